/*
 * Shows a dialog that takes an email address or phone number and asks the server, through
 * UserClient.forgetPassword, to start a password reset. A positive-button click validates the
 * text, stores it in the account field and calls sendResetRequest, which runs the call on an I/O
 * thread and handles the reply on the main thread. The failure action is built with request code
 * 9007, the same code onActivityResult checks, so an OK result for that code resends the request
 * for the stored account.
 */
package com.weldetra.android.eve.ui.landing;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentResetPasswordBinding;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.ui.utils.LexieDialogFragment;
import com.weldetra.android.prime.mfa.rest.MFAFailAction;
import com.weldetra.android.prime.mfa.rest.MFASuccessAction;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordDialogFragment extends LexieDialogFragment {
  @Inject public UserClient userClient;
  /**
   * Last account accepted by the click handler; onActivityResult reads it to resend, then clears
   * it after every 9007 result, OK or not.
   */
  public String account = null;

  public void sendResetRequest(final String account) {

    // Not cancelable (last argument false); both the success and the error path dismiss it,
    // checking isShowing first so a second dismiss is skipped.
    final ProgressDialog progressDialog = ProgressDialog.show(
        getActivity(), null, getString(R.string.common_loading_server), false);

    userClient.forgetPassword(account)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MFASuccessAction<JsonDataResponse<JsonObject>>() {
          @Override
          public void onSuccess(JsonDataResponse<JsonObject> response) {
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
            // An rc of 0 means success; any other rc shows the server's own message and leaves the
            // dialog open so the account can be corrected.
            if (response.getRc() == 0) {
              // success
              if (Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
                showToast(R.string.forgot_password_recovery_password_success_by_email,
                    Toast.LENGTH_SHORT);
              } else if (Patterns.PHONE.matcher(account).matches()) {
                showToast(R.string.forgot_password_recovery_password_success_by_phone,
                    Toast.LENGTH_SHORT);
              }
              dismiss();
            } else {
              // failure
              Toast.makeText(getContext(), response.getMessage(),
                  Toast.LENGTH_SHORT).show();
            }
          }
        }, new MFAFailAction(this, 9007) {
          @Override
          public void beforeError(Throwable e) {
            if (progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }

          @Override
          public void onError(Throwable e) {
            // Every error that reaches this point gets the same generic network toast, whatever
            // its cause.
            showToast(R.string.network_error_tip, Toast.LENGTH_SHORT);
          }
        });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 9007) {
      if (resultCode == Activity.RESULT_OK && account != null) {
        sendResetRequest(account);
      }
      account = null;
    }
  }

  @Override
  public void onAttach(Context context) {
    // Injects userClient before super.onAttach, so the field is set before any later lifecycle
    // step can use it.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    new UserPref(getContext().getApplicationContext());

    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.reset_password_title);
    final FragmentResetPasswordBinding binding =
        DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_reset_password,
            null, false);
    builder.setView(binding.getRoot());
    builder.setNegativeButton(R.string.reset_password_negative_button, null);
    // Both buttons get null listeners here. The positive one gets its click listener in onShow
    // because getButton returns null until the dialog is shown, and a listener set on the button
    // view keeps a click from closing the dialog, so an invalid entry leaves it open.
    builder.setPositiveButton(R.string.reset_password_positive_button, null);
    final AlertDialog dialog = builder.create();
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface) {
        Button reset = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        reset.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            account = binding.autoCompleteTextView.getText().toString();

            if (Patterns.EMAIL_ADDRESS.matcher(account).matches() || Patterns.PHONE
                .matcher(account).matches()) {
              sendResetRequest(account);
            } else {
              showToast(R.string.error_invalid_account, Toast.LENGTH_SHORT);
            }
          }
        });
      }
    });
    return dialog;
  }
}
