/*
 * Shows an indeterminate progress dialog that the user can't cancel in onPrepare, and dismisses it
 * in onResult or onCancelled. A subclass that overrides these hooks must call super to keep the
 * dialog paired.
 */
package com.weldetra.android.prime.base;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * An activity-bound task that posts something: a progress dialog shows while it runs.
 */
public abstract class BaseAsyncTask<Params, Progress, Result>
    extends ActivityAsyncTask<Params, Progress, Result> {

  private ProgressDialog progressDialog;

  public BaseAsyncTask(Activity activity) {
    super(activity);
  }

  @Override
  protected void onPrepare() {
    // No dialog is created when the activity couldn't be used at start, so the later null checks
    // skip the dismiss.
    progressDialog = ProgressDialog.show(activity, null, null, true, false);
  }

  @Override
  protected void onResult(Result result) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  protected void onCancelled() {
    super.onCancelled();
    if (progressDialog != null && progressDialog.isShowing()
        && SafeAsyncTask.isActivityUsable(activity)) {
      progressDialog.dismiss();
    }
  }
}
