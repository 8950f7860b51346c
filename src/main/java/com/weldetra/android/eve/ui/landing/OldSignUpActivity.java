/*
 * Sign-up screen that collects name, email, password and birthday and submits them through the
 * user client. onCreate registers the activity as text watcher on all four inputs, so each edit
 * re-runs updateSignUpButton, which styles the button from isFormValid. The birthday comes from a
 * date picker whose callback stores a date in selectedDate before writing the field text.
 * signUpAction checks the form again, shows a progress dialog shared by the success and failure
 * actions, and subscribes to the sign-up call. A checkbox requests contacts access, and a grant
 * sets up email autocomplete again.
 */
package com.weldetra.android.eve.ui.landing;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivitySignUpBinding;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.BaseActivity2;
import com.weldetra.android.eve.ui.utils.DatePickerFragment;
import com.weldetra.android.eve.ui.widget.EmailAutoCompleteTextViewHelper;
import com.weldetra.android.eve.ui.widget.PermissionChecker;
import com.weldetra.android.trion.data.SimpleDate;

public class OldSignUpActivity extends BaseActivity2 implements
    DatePickerDialog.OnDateSetListener, TextWatcher {

  ActivitySignUpBinding binding;

  UserClient userClient;
  UserManager userManager;
  AccountManager accountManager;
  PeriodService periodService;
  HealthProfileService healthProfileService;
  SyncManager syncManager;

  ProgressDialog progressDialog;
  DatePickerFragment datePickerFragment;
  /**
   * Holds the chosen birthday. It stays null until onDateSet runs, and while it is null
   * isFormValid returns false.
   */
  ObservableField<SimpleDate> selectedDate = new ObservableField<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before the layout is set, so the injected fields are filled before any
    // listener can fire.
    LexieApplication.getComponent(this).inject(this);
    binding = (ActivitySignUpBinding) DataBindingUtil.setContentView(this, 2130968638);

    binding.email.addTextChangedListener(this);
    binding.password.addTextChangedListener(this);
    binding.name.addTextChangedListener(this);
    binding.birthday.addTextChangedListener(this);
    binding.signUp.setClickable(false);

    Toolbar toolbar = binding.toolbar;
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().b(true);
      // The extra picks which back icon the toolbar shows, and it defaults to false when absent.
      if (getIntent().getBooleanExtra("from on boarding", false)) {
        toolbar.setNavigationIcon(2130837980);
      } else {
        toolbar.setNavigationIcon(com.layer.atlas.R.drawable.ic_arrow_back_white_24dp);
      }
    }

    binding.terms.setMovementMethod(LinkMovementMethod.getInstance());
    // Below API 23 permissions are granted at install time, so the checkbox is hidden there.
    if (android.os.Build.VERSION.SDK_INT < 23) {
      binding.contactsPermission.setVisibility(View.GONE);
    }
    // Zero equals PackageManager.PERMISSION_GRANTED, so the box starts checked when access is
    // already held.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == 0) {
      binding.contactsPermission.setChecked(true);
    }
    binding.contactsPermission.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking the box asks for permission, and unchecking does nothing; request code 100
        // is matched in onRequestPermissionsResult.
        if (isChecked) {
          PermissionChecker.requestPermission(100, Manifest.permission.READ_CONTACTS, OldSignUpActivity.this);
        }
      }
    });
    EmailAutoCompleteTextViewHelper.create(this, binding.email).setUp();
  }

  @Override protected void trackPageImpression() {
    Blaster.logEvent("page_impression_signup");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The home (up) button closes the screen.
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onDateSet(DatePicker view, int year, int month, int day) {
    // The date is stored before the text is set because setText fires the text watcher, and
    // isFormValid must then see the new date.
    SimpleDate date = new SimpleDate(year, month, day);
    selectedDate.set(date);
    binding.birthday.setText(date.toString());
  }

  public void pickDate(View view) {
    // A new picker fragment is built and shown only when none exists or the check on the existing
    // one fails.
    if (datePickerFragment == null || !datePickerFragment.l_()) {
      // The picker opens on the stored birthday or, when none is set, on the date 20 years before
      // today; the dates 13 and 60 years back are passed as well.
      datePickerFragment = DatePickerFragment
          .newInstance(null, selectedDate.get() != null ? selectedDate.get()
              : SimpleDate.now().addYears(-20), SimpleDate.now().addYears(-13),
              SimpleDate.now().addYears(-60));
      datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }
  }

  /**
   * All three TextWatcher callbacks re-run the same check, so the button updates on every edit of
   * any watched field.
   */
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    updateSignUpButton();
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    updateSignUpButton();
  }

  @Override public void afterTextChanged(Editable s) {
    updateSignUpButton();
  }

  public void updateSignUpButton() {
    if (isFormValid()) {
      binding.signUp.setTextColor(Color.WHITE);
      binding.signUp.setClickable(true);
    } else {
      binding.signUp.setTextColor(ContextCompat.getColor(this, 2131755404));
      binding.signUp.setClickable(true);
    }
  }

  /**
   * Checks run in the order email, name, password, birthday and return false at the first failure.
   * Example: a valid email and name with password "abc12" fail at the length test, since 5 is
   * under 6.
   */
  boolean isFormValid() {
    SimpleDate date = selectedDate.get();
    String name = binding.name.getText().toString();
    String emailString = binding.email.getText().toString();
    String password = binding.password.getText().toString();

    if (TextUtils.isEmpty(emailString) || !Patterns.EMAIL_ADDRESS.matcher(emailString).matches()) {
      return false;
    }

    if (TextUtils.isEmpty(name)) {
      return false;
    }

    if (TextUtils.isEmpty(password) || password.length() < 6) {
      return false;
    }

    // The birthday must not be in the future.
    return date != null && !date.isAfter(SimpleDate.now());
  }

  public void signUpAction(View view) {
    Blaster.logEvent("button_click_sign_up_page_sign_up_button");
    // Validity is checked again here, so a tap on an invalid form only logs the click.
    if (isFormValid()) {
      // A dialog that is already visible is reused rather than stacked, and both actions below
      // receive that same instance.
      if (progressDialog == null || !progressDialog.isShowing()) {
        progressDialog = ProgressDialog.show(this, "", getString(2131428402));
      }

      LoginFailAction failAction = new LoginFailAction(this, progressDialog);
      LoginSuccessAction successAction = new LoginSuccessAction(this, progressDialog, true);

      subscribe(userClient.signUp(binding.name.getText().toString(),
          binding.email.getText().toString(), null, null, null, binding.password.getText().toString(),
          selectedDate.get())
          .b(rx.d.a_2.b()).a(rx.a.a.a_2.a()), successAction, failAction);
    }
  }

  public void jumpToSignIn(View view) {
    Blaster.logEvent("button_click_sign_up_page_log_in_button");
    startActivity(new Intent(this, SignInActivity.class));
    // Finishing removes this screen, so going back from sign-in does not return here.
    finish();
  }

  /**
   * TargetApi(M) covers shouldShowRequestPermissionRationale, an Activity method added in API 23.
   */
  @TargetApi(Build.VERSION_CODES.M)
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      case 100: {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // On a grant the email autocomplete helper is set up again now that contacts access is
          // held.
          EmailAutoCompleteTextViewHelper.create(this, binding.email).setUp();
        } else {
          // When the system would not show a rationale, a permission message is shown on the root
          // view instead.
          if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            PermissionChecker.showPermissionMessage(binding.getRoot(), "Eve need CONTACTS permission", 100, this);
          }
        }
        break;
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
