/*
 * Runs a fact-or-fiction quiz. onCreate restores the saved state and choice, then puts either the
 * question or the result fragment into R.id.container. The question fragment reports a yes or no
 * tap through onYesClicked or onNoClicked. Each of these sets state to RESULT and passes whether
 * the tap matched isFact. state and correctChoice are the shared state; onSaveInstanceState saves
 * them under "state" and "choice" so a recreated activity shows the same screen. gemsManager must
 * be injected before onCreate reads it.
 */
package com.weldetra.android.eve.ui.fact;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityFactBinding;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.log.Blaster;

import dagger.android.AndroidInjection;

import timber.log.Timber;

public class FactActivity extends LexieBaseActivity
    implements FactQuestionFragment.FOFClickListener {

  ActivityFactBinding binding;

  GemsManager gemsManager;

  /**
   * Decides which fragment showStateFragment builds; it starts at QUESTION and becomes RESULT
   * after either answer.
   */
  STATE state = STATE.QUESTION;
  enum STATE { QUESTION, RESULT }

  /**
   * Whether the user's answer was right; it only matters in RESULT state and stays true until an
   * answer or a restore sets it.
   */
  boolean correctChoice = true;

  @Override protected void logPageImpression() {
    Blaster.logEvent("page_impression_cycle_fact_or_fiction");
  }

  @Override public void onBackPressed() {
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection comes first because gemsManager is read further down in this method.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_fact);
    ToolbarUtil.setupToolbar(this, binding.toolbar,
        R.color.white);

    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("state")) {
        state = (STATE) savedInstanceState.getSerializable("state");
      }
      correctChoice = savedInstanceState.getBoolean("choice", true);
    }

    // Without fact-or-fiction data neither fragment can be built, so the activity shows a network
    // error toast and closes.
    if (gemsManager.getFactOrFiction() == null) {
      Timber.e("GemsManager##getFoF should not null");
      Toast.makeText(this, getString(R.string.common_network_error), Toast.LENGTH_SHORT).show();
      finish();
    } else {
      // After a restore the isCorrectChoice value is the one saved from the user's earlier pick.
      showStateFragment(correctChoice);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("state", state);
    outState.putBoolean("choice", correctChoice);
  }

  @Override public void onYesClicked() {
    state = STATE.RESULT;
    // Yes is correct exactly when the item is a fact; for example, isFact() false gives a
    // wrong-answer result.
    showStateFragment(gemsManager.getFactOrFiction().isFact());
  }

  @Override public void onNoClicked() {
    state = STATE.RESULT;
    // No is correct exactly when the item is not a fact, so the flag is the inverse of the yes
    // case.
    showStateFragment(!gemsManager.getFactOrFiction().isFact());
  }

  /**
   * Show fragment of corresponding state
   *
   * @param isCorrectChoice for the RESULT state
   */
  void showStateFragment(boolean isCorrectChoice) {
    // Stored before the switch so a later save keeps the latest choice whichever fragment is
    // shown.
    correctChoice = isCorrectChoice;
    switch (state) {
      case QUESTION:
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        FactQuestionFragment questionFragment = new FactQuestionFragment();
        questionFragment.setClickListener(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("fact or fiction", gemsManager.getFactOrFiction());
        questionFragment.setArguments(bundle);

        transaction.replace(R.id.container, questionFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        break;
      case RESULT:
        final FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();

        Fragment factResultFragment = new FactResultFragment();
        bundle = new Bundle();
        bundle.putBoolean("choice", isCorrectChoice);
        bundle.putSerializable("fact or fiction", gemsManager.getFactOrFiction());
        factResultFragment.setArguments(bundle);

        transaction2.replace(R.id.container, factResultFragment);
        transaction2.addToBackStack(null);
        transaction2.commit();
        break;
    }
  }
}
