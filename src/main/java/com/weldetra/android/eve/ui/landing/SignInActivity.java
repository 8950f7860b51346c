/*
 * Signs a user in with an email or a phone number plus a password. The emailMode flag picks which
 * input is shown and which UserClient login call attemptSignIn makes; switchInput flips it and
 * updateInputFields redraws. attemptSignIn validates the fields, shows a shared progress dialog
 * and subscribes LoginSuccessAction and LoginFailAction to the login call. The fail action carries
 * request code 9005, which onActivityResult uses to retry. A remember-me switch requests
 * GET_ACCOUNTS so the email field can be pre-filled, and an account passed in the intent overrides
 * that fill.
 */
package com.weldetra.android.eve.ui.landing;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.account.GoogleAuthManager;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivitySignInBinding;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.ui.widget.EmailAutoCompleteTextViewHelper;
import com.weldetra.android.eve.ui.widget.PermissionChecker;
import com.weldetra.android.eve.ui.widget.PhoneNumberAutoCompleteTextViewHelper;
import com.weldetra.android.eve.util.DeviceUtil;
import com.weldetra.log.Blaster;
import com.google.android.gms.auth.api.credentials.Credential;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInActivity extends LexieBaseActivity {
  /**
   * Used both for the remember-me request and for the denied-permission hint, and matched in
   * onRequestPermissionsResult.
   */
  private static final int REQUEST_PERMISSION_ACCOUNT = 100;
  public boolean emailMode = true;
  public ActivitySignInBinding binding;
  @Inject public UserManager userManager;
  @Inject public UserClient userClient;
  @Inject public SyncManager syncManager;
  @Inject public AccountManager accountManager;
  @Inject public PeriodService periodService;

  @Inject public HealthProfileService healthProfileService;
  public LoginSuccessAction loginSuccessAction;
  public LoginFailAction loginFailAction;
  /**
   * Kept across attempts so that repeated sign-ins reuse one dialog; onPause dismisses it and sets
   * it to null.
   */
  public ProgressDialog progressDialog;
  public String googleAccount;

  public static Intent newIntent(Context context, @Nullable String googleAccount) {
    Intent intent = new Intent(context, SignInActivity.class);
    intent.putExtra("google_account", googleAccount);
    return intent;
  }

  private void onAccountsPermissionToggled(CompoundButton compoundButton, boolean isChecked) {
    // Unchecking the switch does nothing, so a permission already granted stays granted.
    if (isChecked) {
      PermissionChecker.requestPermission(REQUEST_PERMISSION_ACCOUNT,
          Manifest.permission.GET_ACCOUNTS, this);
    }
  }

  private void onSignInClicked(View signInButton) {
    attemptSignIn();
  }

  @Override
  public void trackPageImpression() {
    Blaster.logEvent("page_impression_login");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);

    // Before Android 6.0, permissions are granted at install time, so the runtime request behind
    // this switch has no role and the switch is hidden.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      binding.rememberMe.setVisibility(View.GONE);
    }

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) ==
        PackageManager.PERMISSION_GRANTED) {
      binding.rememberMe.setChecked(true);
    }

    // The listener is attached after setChecked(true), so pre-checking for an already granted
    // permission does not fire a new request.
    binding.rememberMe.setOnCheckedChangeListener((compoundButton, isChecked) ->
        onAccountsPermissionToggled(compoundButton, isChecked));
    EmailAutoCompleteTextViewHelper.create(this, binding.emailInput)
        .fillWithFirstEmail();
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
        PackageManager.PERMISSION_GRANTED) {
      // binding.email is the phone-number field (attemptSignIn reads phoneNumber from it). It is
      // pre-filled only when READ_PHONE_STATE is already granted; this screen never requests that
      // permission.
      PhoneNumberAutoCompleteTextViewHelper.create(this, binding.email)
          .fillWithFirstNumber();
    }

    binding.signInButton.setOnClickListener(view -> onSignInClicked(view));
    ToolbarUtil.setupToolbarWithCloseIcon(this, binding.toolbar, R.color.black);

    // Read after the email field is pre-filled, so updateInputFields can overwrite that fill with
    // this account; a missing extra gives null, which is skipped as empty.
    googleAccount = getIntent().getStringExtra("google_account");

    updateInputFields();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      // Nulling it makes the next attempt create a fresh dialog with ProgressDialog.show instead
      // of reusing a dismissed one.
      progressDialog = null;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public final void updateInputFields() {
    binding.emailLayout.setVisibility(emailMode ? View.GONE : View.VISIBLE);
    binding.emailInputLayout.setVisibility(emailMode ? View.VISIBLE : View.GONE);
    // The switch link names the other mode: in email mode it mentions "phone number", in phone
    // mode "email".
    binding.forgotPassword.setText(getString(R.string.sign_in_switch, emailMode ? "phone " +
        "number" : "email"));
    (emailMode ? binding.emailInput : binding.email).requestFocus();
    // Also runs on every mode switch, so the passed account is written back into the email field
    // each time.
    if (!TextUtils.isEmpty(googleAccount)) {
      binding.emailInput.setText(googleAccount);
    }
  }

  public void attemptSignIn() {
    // Checks run in order (email or phone, then password) and stop at the first failure, setting
    // the error on that field.
    if (emailMode &&
        (TextUtils.isEmpty(binding.emailInput.getText()) || !android.util.Patterns.EMAIL_ADDRESS
            .matcher(binding.emailInput.getText()).matches())) {
      binding.emailInput.setError(getString(R.string.sign_in_error_email_invalid));
      return;
    }
    if (!emailMode &&
        (TextUtils.isEmpty(binding.email.getText()) || !android.util.Patterns.PHONE
            .matcher(binding.email.getText()).matches())) {
      binding.email.setError(getString(R.string.sign_in_phone_number_invalid));
      return;
    }
    // Passwords shorter than 6 characters fail: "abc12" (5) is rejected and "abc123" passes. No
    // upper bound is checked.
    if (TextUtils.isEmpty(binding.password.getText()) ||
        binding.password.getText().length() < 6) {
      binding.password.setError(getString(R.string.sign_in_pass_too_short));
      return;
    }
    DeviceUtil.hideKeyboard(this);

    if (progressDialog == null) {
      progressDialog =
          ProgressDialog.show(this, "", getString(R.string.sign_in_loading));
    } else if (!progressDialog.isShowing()) {
      progressDialog.show();
    }

    // All four fields are read in both modes; only the ones that match emailMode go into the login
    // call.
    String email = binding.emailInput.getText().toString();
    String countryCode = binding.countryCodePicker.getSelectedCountryNameCode();
    String phoneNumber = binding.email.getText().toString();
    String password = binding.password.getText().toString();

    loginFailAction = new LoginFailAction(this, progressDialog, 9005);
    Credential credential = null;
    // A credential is built whenever the email field has text, even in phone mode; with an empty
    // email it stays null and the success action gets null.
    if (!TextUtils.isEmpty(email)) {
      credential = GoogleAuthManager.createCredential(this, email, password, "");
    }
    // New actions replace the fields on each attempt, so each one holds the current progress
    // dialog.
    loginSuccessAction = new LoginSuccessAction(this, progressDialog, false, credential);

    subscribeWithActions((emailMode
            ? userClient.loginGuestWithEmail(email, password)
            : userClient.loginGuestWithPhone(countryCode, phoneNumber, password))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
        loginSuccessAction, loginFailAction);
  }

  public void forgetPassword(View view) {
    ResetPasswordDialogFragment resetPassword = new ResetPasswordDialogFragment();
    resetPassword.showIfNotShown(getSupportFragmentManager(), "forgetPassword");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A 9005 result with RESULT_OK reruns attemptSignIn from the start, so the fields are
    // validated again and new actions are built. Other results are ignored.
    if (requestCode == 9005 && resultCode == Activity.RESULT_OK) {
      attemptSignIn();
    }
  }

  public void switchInput(View view) {
    emailMode = !emailMode;
    updateInputFields();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    if (requestCode == REQUEST_PERMISSION_ACCOUNT) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        EmailAutoCompleteTextViewHelper.create(this, binding.emailInput)
            .fillWithFirstEmail();
        // fill account from google account intent first
        if (!TextUtils.isEmpty(googleAccount)) {
          binding.emailInput.setText(googleAccount);
        }
      } else {
        // This returns false once the user has chosen not to be asked again, and only then is the
        // hint shown; otherwise the denial passes silently.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
            Manifest.permission.GET_ACCOUNTS)) {
          PermissionChecker.showPermissionDeniedHint(binding.getRoot(),
              getText(R.string.need_get_accounts_permission),
              REQUEST_PERMISSION_ACCOUNT, this);
        }
      }
    }
    // super runs for every request code, after this activity's own handling.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
