/*
 * Hosts a GroupDetailFragment for the group id passed in the launching intent and gives that
 * fragment the first chance to handle back presses. createIntent and onCreate must agree on the
 * "keyGroupId" extra. The activity finishes when the id is not positive, or when a
 * DisclaimerCancelEvent reaches onEvent.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.event.DisclaimerCancelEvent;

public class GroupDetailActivity extends PrimeBaseActivity {

  GroupDetailFragment detailFragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.community_empty_container);
    setHomeAsUpEnabled(true);

    // The fragment is added only on first creation; after recreation the fragment manager restores
    // it, and detailFragment is looked up again.
    if (savedInstanceState == null) {

      // A missing extra reads as 0, so it is treated like any non-positive id.
      long groupId = getIntent().getLongExtra("keyGroupId", 0);

      if (groupId <= 0) {
        // No fragment is added in this case, so detailFragment stays null and onBackPressed falls
        // through to the default.
        finish();
      } else {
        detailFragment = GroupDetailFragment.newInstance(groupId, null, this);
        getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.container, detailFragment)
            .commit();
      }
    } else {
      detailFragment = (GroupDetailFragment) getSupportFragmentManager()
          .findFragmentById(R.id.container);
    }
  }

  @Override
  public void onBackPressed() {
    // Back is passed to the fragment only while resumed and only if a fragment exists; if
    // handleBackPressed returns true, the default back action is skipped.
    if (!isResumedState() || detailFragment == null || !detailFragment.handleBackPressed()) {
      super.onBackPressed();
    }
  }

  public static Intent createIntent(Context context, long groupId) {
    Intent intent = new Intent(context, GroupDetailActivity.class);
    // Must use the same key that onCreate reads.
    intent.putExtra("keyGroupId", groupId);
    return intent;
  }

  public void onEvent(DisclaimerCancelEvent event) {
    finish();
  }
}
