/*
 * Dialog for changing the account password. The Done handler reads the current, new and
 * confirmation fields, checks their length and match, and calls updatePassword. updatePassword
 * sends the change through UserClient off the main thread. A successful response may carry a new
 * token, which goes to AccountManager before the dialog closes. A failure goes to MFAWebFailAction
 * with request code 9004, and onActivityResult re-runs updatePassword, reading the fields again,
 * when that request returns RESULT_OK.
 */
package com.weldetra.android.eve.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentUpdatePasswordBinding;
import com.weldetra.android.prime.mfa.rest.MFAWebFailAction;
import com.weldetra.android.prime.mfa.rest.MFAWebSuccessAction;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.google.gson.JsonObject;

import dagger.android.support.AndroidSupportInjection;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePasswordFragment extends LexieDialogFragment {

  /**
   * Shared by MFAWebFailAction and onActivityResult; both must use the same value for the retry to
   * happen.
   */
  private static final int REQUEST_CODE_VERIFY_CREDENTIAL = 9004;

  public UserClient userClient;
  public AccountManager accountManager;
  public FragmentUpdatePasswordBinding binding;

  public UpdatePasswordFragment() {
  }

  /**
   * The request runs on the io scheduler and its result is delivered on the main thread, where the
   * token update and dismiss run.
   */
  public void updatePassword() {
    // On success, store the new token returned by the server, if any
    userClient.updatePassword(binding.autoCompleteTwo.getText().toString(),
            binding.autoCompleteOne.getText().toString())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MFAWebSuccessAction<JsonDataResponse<JsonObject>>() {
          @Override public void onValidResponse(JsonDataResponse<JsonObject> response) {
            JsonObject jsonObj = response.getData();
            if (jsonObj.has("encrypted_token")) {
              String token = jsonObj.get("encrypted_token").getAsString();
              // An empty token is ignored, and the stored one is left as it was.
              if (!TextUtils.isEmpty(token)) {
                accountManager.updateToken(token);
              }
            }
            // Closes whether or not a token came back.
            dismiss();
          }
        }, new MFAWebFailAction(this, REQUEST_CODE_VERIFY_CREDENTIAL, false, false) {
          @Override public void onFailure(Throwable throwable) {
          }
        });
  }

  /**
   * Checks length only: 6 characters pass, 5 fail, and null fails.
   */
  public boolean isValidPassword(String password) {
    return password != null && password.length() >= 6;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes and non-OK results do nothing here beyond the superclass call.
    if (requestCode == REQUEST_CODE_VERIFY_CREDENTIAL && resultCode == Activity.RESULT_OK) {
      // Credentials verified, retry the update.
      updatePassword();
    }
  }

  @Override public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
        R.layout.fragment_update_password, null, false);
    builder.setTitle(R.string.update_password_fragment_title);
    // Cancel keeps the default behavior and closes the dialog.
    builder.setNegativeButton(R.string.dialog_cancel, null);
    // This empty listener is replaced in onShow. The replacement skips the automatic dismiss, so
    // Done leaves the dialog open on invalid input and only the success path closes it.
    builder.setPositiveButton(R.string.common_done, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
      }
    });
    builder.setView(binding.getRoot());
    final AlertDialog dialog = builder.create();
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View view) {
                String currentPassword =
                    binding.autoCompleteTwo.getText().toString();
                String newPassword =
                    binding.autoCompleteOne.getText().toString();
                String confirmNewPassword =
                    binding.autoCompleteThree.getText().toString();

                // Checks run in order: for example, a 5-character new password shows the too-short
                // toast even if the confirmation differs. Only two valid lengths reach the match
                // check.
                if (!isValidPassword(currentPassword)
                    || !isValidPassword(newPassword)) {
                  showToast(R.string.error_password_too_short,
                      Toast.LENGTH_SHORT);
                } else if (!TextUtils.equals(newPassword, confirmNewPassword)) {
                  // The confirmation is compared exactly and its length is not checked on its own;
                  // a match means it equals the already-validated new password.
                  showToast(R.string.error_two_new_password_different,
                      Toast.LENGTH_SHORT);
                } else {
                  updatePassword();
                }
              }
            });
      }
    });
    return dialog;
  }
}
