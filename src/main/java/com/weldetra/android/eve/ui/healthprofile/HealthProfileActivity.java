/*
 * Lists the health profile rows in a RecyclerView. The rows come from a HealthProfileAdapter built
 * with this activity, and they are rebuilt every time the activity resumes.
 */
package com.weldetra.android.eve.ui.healthprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityHealthProfileBinding;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.ui.LexieBaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/** The Me page's "health profile": the list of profile rows ({@link HealthProfileAdapter}). */
public class HealthProfileActivity extends LexieBaseActivity {
  @Inject public HealthProfileService service;
  public ActivityHealthProfileBinding binding;
  public HealthProfileAdapter adapter;

  public static Intent newIntent(Context context) {
    return new Intent(context, HealthProfileActivity.class);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so service is set before the rest of onCreate runs.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_health_profile);
    setTitle(R.string.hp_title);
    enableHomeAsUp(true);
    // The adapter is created in onCreate, which always runs before onResume, so the refresh below
    // never sees a null adapter.
    adapter = new HealthProfileAdapter(this);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setAdapter(adapter);
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, including the first one after onCreate, so the rows are rebuilt
    // whenever the page comes back into view.
    adapter.refreshItems();
  }
}
