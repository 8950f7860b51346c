/*
 * Error handler for log-in and sign-up requests; it passes the activity and the request code to
 * MFAWebFailAction and itself only closes the progress dialog.
 */
package com.weldetra.android.eve.ui.landing;

import android.app.Activity;
import android.app.ProgressDialog;

import com.weldetra.android.prime.mfa.rest.MFAWebFailAction;

/**
 * Handles a failed log-in or sign-up: the progress closes and the error is shown. A reply that
 * asks for a verification starts it with the request code, so the caller retries on its result.
 */
public class LoginFailAction extends MFAWebFailAction {
  public final ProgressDialog progressDialog;

  public LoginFailAction(Activity activity, ProgressDialog progressDialog, int requestCode) {
    super(activity, requestCode, false, false);
    this.progressDialog = progressDialog;
  }

  @Override public void beforeError(Throwable throwable) {
    // The dialog may be null or already closed; only a dialog that is showing gets dismissed.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override public void onFailure(Throwable throwable) {
  }
}
