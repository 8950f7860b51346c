/*
 * Seals AsyncTask's main-thread hooks: the final onPreExecute and onPostExecute forward to
 * onPrepare and onResult only when SafeAsyncTask.isActivityUsable accepts the held activity.
 * Subclasses override those two hooks and doInBackground.
 */
package com.weldetra.android.prime.base;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * An AsyncTask bound to an activity: onPrepare and onResult run only while the activity is
 * still usable, so a late result never touches a destroyed screen.
 */
public abstract class ActivityAsyncTask<Params, Progress, Result>
    extends AsyncTask<Params, Progress, Result> {

  protected final Activity activity;

  public ActivityAsyncTask(Activity activity) {
    this.activity = activity;
  }

  /** Called on the main thread before doInBackground. */
  protected void onPrepare() {
  }

  /** Called on the main thread with doInBackground's result. */
  protected void onResult(Result result) {
  }

  @Override
  protected final void onPreExecute() {
    // If the activity can't be used when the task starts, onPrepare is skipped, but doInBackground
    // still runs.
    if (SafeAsyncTask.isActivityUsable(activity)) {
      onPrepare();
    }
  }

  @Override
  protected final void onPostExecute(Result result) {
    if (SafeAsyncTask.isActivityUsable(activity)) {
      onResult(result);
    }
  }
}
