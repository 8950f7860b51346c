package com.weldetra.android.prime.base;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/*
 * A simple class that extends AsyncTask and checks whether the host of the
 * background task is still alive.
 *
 * Subclasses must override doInBackground to perform background work as usual.
 * However, the return value of doInBackground will then be passed to:
 * onResultReady to update the host
 */

public abstract class SafeAsyncTask<Params, Progress, Result>
    extends AsyncTask<Params, Progress, Result> {

  /**
   * Either host may be set; a visible fragment takes precedence over the activity in isHostAlive.
   */
  public FragmentActivity activity;
  public Fragment fragment;

  public SafeAsyncTask(FragmentActivity activity) {
    this.activity = activity;
  }

  // To be implemented by subclasses, called before doInBackground
  public abstract void onPrepare();

  // To be implemented by subclasses, called with the result after doInBackground
  public abstract void onResultReady(Result result);

  @Override
  public final void onPreExecute() {
    super.onPreExecute();
    // If the host is gone, onPrepare is skipped, but doInBackground still runs.
    if (!isHostAlive()) {
      return;
    }

    onPrepare();
  }

  @Override
  public final void onPostExecute(Result result) {
    // Results arriving after the host has died are dropped, so onResultReady never touches a dead
    // UI.
    if (!isHostAlive()) {
      return;
    }

    onResultReady(result);
  }

  public final boolean isHostAlive() {
    // A fragment that is not visible falls through to the activity check instead of failing at
    // once.
    if (fragment != null && fragment.isVisible()) {
      return true;
    } else if (activity != null) {
      return isActivityUsable(activity);
    }
    return false;
  }

  public static boolean isActivityUsable(Activity activity) {
    // isDestroyed exists only from API 17; older versions use current focus as the liveness test
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return !activity.isDestroyed();
    } else {
      return activity.getCurrentFocus() != null;
    }
  }
}
