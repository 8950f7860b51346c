/*
 * The two steps of binding a phone number share one AlertDialog and turn on the codeSent flag.
 * While the flag is false, a positive tap asks for an SMS code. Once that request succeeds, the
 * flag flips, the code field appears and the button label changes to verify. Every later tap sends
 * the country, the phone number and the code to bindPhone.
 */
package com.weldetra.android.eve.ui.landing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentBindPhoneNumBinding;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.User;
import com.weldetra.android.eve.ui.utils.LexieDialogFragment;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.utils.RXUtils;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Binds a phone number to the account (settings "phone"): the first tap sends a code by SMS to
 * the number, the second sends the code back; the bound number is stored on the user.
 */
public class BindPhoneNumDialogFragment extends LexieDialogFragment {
  public interface UpDatedCallback {
    void onPhoneBound(String phoneNum);
  }

  @Inject public UserApi userApi;
  @Inject public UserClient userClient;
  @Inject public UserService userService;
  /**
   * Optional; when it is null, a successful bind only updates the stored user and closes the
   * dialog.
   */
  public UpDatedCallback callback;
  public FragmentBindPhoneNumBinding binding;
  /**
   * Stays false until a send succeeds, and nothing here sets it back, so getting a second code
   * needs a new dialog.
   */
  public boolean codeSent;

  public void setCallback(UpDatedCallback callback) {
    this.callback = callback;
  }

  @Override public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(),
        R.layout.fragment_bind_phone_num, null, false);
    binding.verificationInput.setVisibility(View.GONE);
    AlertDialog dialog = new AlertDialog.Builder(requireContext())
        .setTitle(R.string.sign_in_phone_num_hint)
        .setView(binding.getRoot())
        .setNegativeButton(R.string.dialog_cancel, null)
        .setPositiveButton(R.string.bind_phone_send_code, null)
        .create();
    // The positive listener is attached once the dialog is shown and replaces the builder's null
    // one, so a tap no longer closes the dialog by default; only dismiss() closes it.
    dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setOnClickListener(v -> onPositiveClick(dialog)));
    return dialog;
  }

  public void onPositiveClick(AlertDialog dialog) {
    // The country and the number are read on every tap, so if the number is edited after the code
    // was sent, the new number goes out with that code.
    final String country = binding.countryCodePicker.getSelectedCountryNameCode();
    final String phone = binding.phoneInput.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      return;
    }
    if (!codeSent) {
      userApi.sendVerifySms(country, phone)
          .compose(RXUtils.<JsonDataResponse<Boolean>>applySchedulers())
          .subscribe(rsp -> {
            // A non-zero rc shows the server's message and leaves codeSent false, so the next tap
            // asks for a code again.
            if (rsp.getRc() != 0) {
              Toast.makeText(getContext(), rsp.getMessage(), Toast.LENGTH_SHORT).show();
              return;
            }
            codeSent = true;
            binding.verificationInput.setVisibility(View.VISIBLE);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.bind_phone_verify);
          }, e -> showToast(R.string.network_error_tip, Toast.LENGTH_SHORT));
      return;
    }
    // The code is not checked for emptiness here; an empty code is sent and left to the server to
    // judge.
    String code = binding.verificationInput.getText().toString().trim();
    userClient.bindPhone(country, phone, code)
        .compose(RXUtils.<JsonDataResponse<User>>applySchedulers())
        .subscribe(rsp -> {
          if (rsp.getRc() != 0) {
            Toast.makeText(getContext(), rsp.getMessage(), Toast.LENGTH_SHORT).show();
            return;
          }
          // Only after rc 0 is the local user updated; then the callback runs, and then the dialog
          // closes.
          userService.updateUserFieldAsync("phone_num", phone);
          if (callback != null) {
            callback.onPhoneBound(phone);
          }
          dismiss();
        }, e -> showToast(R.string.network_error_tip, Toast.LENGTH_SHORT));
  }
}
