package com.weldetra.android.prime.base;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.weldetra.android.prime.community.ui.customizeview.LoadingFragment;

/*
 * A SafeAsyncTask that shows a loading fragment while the background task runs.
 * Call .execute as usual when attempting to run your background task.
 *
 * Subclasses must override doInBackground to perform background work as usual.
 * However, the return value of doInBackground will then be passed to:
 * onResultReady(Result result) to update the host
 */

public abstract class SafeLoadingAsyncTask<Params, Progress, Result>
    extends SafeAsyncTask<Params, Progress, Result> {

  public LoadingFragment loadingFragment;

  public SafeLoadingAsyncTask(FragmentActivity activity) {
    super(activity);
  }

  @Override
  public void onResultReady(Result result) {
    // Cleared after dismissal so a second call does nothing.
    if (loadingFragment != null) {
      loadingFragment.dismissAllowingStateLoss();
      loadingFragment = null;
    }
  }

  @Override
  public void onCancelled(Result result) {
    super.onCancelled(result);
    // The loading fragment is dismissed on cancel whether or not it is visible yet.
    if (loadingFragment != null) {
      loadingFragment.dismissAllowingStateLoss();
      loadingFragment = null;
    }
  }

  @Override
  public void onPrepare() {
    FragmentManager fm = null;
    // The activity's manager is preferred; the fragment's child manager is used only when activity
    // is null.
    if (activity != null) {
      fm = activity.getSupportFragmentManager();
    } else if (fragment != null) {
      fm = fragment.getChildFragmentManager();
    }

    if (fm != null) {
      loadingFragment = new LoadingFragment();
      // Adds the loading fragment under the tag "LoadingFragment" and commits. Nothing is shown
      // when neither host is set.
      fm.beginTransaction().add(loadingFragment, "LoadingFragment").commit();
    }
  }
}
