/*
 * Collects a new user's name, email or phone number, SMS code, password and birthday across steps
 * that share one layout, then creates the account through UserClient. Each inner step class shows
 * and hides its own views in onEnter and onExit, rewires the shared continue button, writes
 * validated input into the shared SignUpBean, and advances by registering the next step with
 * setPrevious and then calling goBack. The back button and the toolbar arrow call the current
 * step's goNext instead. With a Google account only the password and birthday steps exist, and the
 * birthday step ends the flow by calling signUpAction or signUpWithGoogle. The step chain and form
 * data are saved to the instance state Bundle and rebuilt from it.
 */
package com.weldetra.android.eve.ui.landing;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.account.GoogleAuthManager;
import com.weldetra.android.eve.api.BryoAPI;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivityStepsSignUpBinding;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.utils.AnimateUtils;
import com.weldetra.android.eve.ui.utils.DatePickerFragment;
import com.weldetra.android.eve.ui.widget.EmailAutoCompleteTextViewHelper;
import com.weldetra.android.eve.ui.widget.PermissionChecker;
import com.weldetra.android.eve.ui.widget.PhoneNumberAutoCompleteTextViewHelper;
import com.weldetra.android.eve.util.LinkClickMaker;
import com.weldetra.android.eve.util.NumberDisplayUtil;
import com.weldetra.android.prima.gdpr.GDPRActivity;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.mime.TypedImage;
import com.weldetra.android.prime.security.PasswordUtil;
import com.weldetra.android.prime.utils.DeviceUtil;
import com.weldetra.android.swerve.util.PixelUtils;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.common.base.Preconditions;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/*
  Sign Up flow as follow:
  - STEP_NAME
  - STEP_ACCOUNT
  - STEP_VERIFY_PHONE (phone sign up only)
  - STEP_PASSWORD
  - STEP_BIRTHDAY
  With a Google account only STEP_PASSWORD and STEP_BIRTHDAY are shown.
 */
public class SignUpActivity extends LexieBaseActivity implements DatePickerDialog.OnDateSetListener {

  /**
   * Read and bumped by nextStepId; static initialisers run in textual order, so this is 0 before
   * the first id is handed out.
   */
  public static int stepIdCounter = 0;
  /**
   * Evaluated in this order, the ids are STEP_NAME 10, STEP_BIRTHDAY 20, STEP_ACCOUNT 30,
   * STEP_VERIFY_PHONE 40 and STEP_PASSWORD 50. The declaration order, not the flow order, decides
   * the numbers, which serve as keys in steps and as the values saved in the Bundle.
   */
  public static final int STEP_NAME = nextStepId();
  public static final int STEP_BIRTHDAY = nextStepId();
  public static final int STEP_ACCOUNT = nextStepId();
  public static final int STEP_VERIFY_PHONE = nextStepId();
  public static final int STEP_PASSWORD = nextStepId();

  /**
   * Static, so every instance shares it. TraceableStep.onEnter sets it, and onBackPressed,
   * onOptionsItemSelected, uploadProfilePicture and onSaveInstanceState use it to look up the
   * active Step in steps.
   */
  public static int currentStep = STEP_NAME;
  /**
   * Request code for the image chooser opened by openImagePicker and matched in onActivityResult.
   */
  private static final int REQUEST_IMAGE_GET = 1001;

  public ActivityStepsSignUpBinding binding;

  /**
   * Holds the date chosen in onDateSet; the birthday step validates it, and both sign-up calls
   * send its value.
   */
  public ObservableField<SimpleDate> birthdayField = new ObservableField<>();

  /**
   * Maps step ids to step objects. setupSteps puts five entries here without a Google account and
   * two with one, so a lookup by any other id returns null.
   */
  public Map<Integer, Step> steps = new HashMap<>();

  /**
   * Shared form state that each step fills once its input passes validation; it is parcelled into
   * the saved state and replaced on restore.
   */
  public SignUpBean signUpBean = new SignUpBean();
  /**
   * Chooses between the email and phone inputs in the account step; starts true, and the A/B
   * request in StepInputAccount can change it.
   */
  public boolean emailMode = true;
  public GoogleSignInAccount googleAccount;
  /**
   * Records which sign-up method ran last, so the 9010 result in onActivityResult repeats the same
   * one.
   */
  public boolean signingUpWithGoogle = false;

  public int colorBlack;
  public int colorGreen;
  public int colorRed;
  public Drawable tickIcon;
  public Drawable crossIcon;

  @Inject public UserClient userClient;
  @Inject public UserManager userManager;
  @Inject public AccountManager accountManager;
  @Inject public PeriodService periodService;
  @Inject public HealthProfileService healthProfileService;
  @Inject public SyncManager syncManager;
  @Inject public UserApi userApi;
  @Inject public GroupService groupService;
  @Inject public PhotoStore photoStore;
  @Inject public BryoAPI bryoApi;

  /**
   * Base of every step here: entering a step records its result code as currentStep and logs
   * getName() as an event when it is non-empty.
   */
  public abstract class TraceableStep extends Step {
    @Override public void onEnter() {
      setCurrentStep(getResultCode());
      String eventName = getName();
      if (!TextUtils.isEmpty(eventName)) {
        Blaster.logEvent(eventName);
      }
    }
  }

  @Override public void trackPageImpression() {
    Blaster.logEvent("page_impression_signup");
  }

  // Step ids are handed out in steps of 10
  public static int nextStepId() {
    stepIdCounter += 10;
    return stepIdCounter;
  }

  public static GoogleSignInAccount getGoogleAccount(SignUpActivity activity) {
    return activity.googleAccount;
  }

  public static boolean isEmailMode(SignUpActivity activity) {
    return activity.emailMode;
  }

  public static Map<Integer, Step> getSteps(SignUpActivity activity) {
    return activity.steps;
  }

  public static void setEmailMode(SignUpActivity activity, boolean emailMode) {
    activity.emailMode = emailMode;
  }

  public static int getCurrentStep() {
    return currentStep;
  }

  public static void setCurrentStep(int currentStep) {
    SignUpActivity.currentStep = currentStep;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    // Colours and icons are resolved once here and reused each time renderRules redraws the
    // password rules.
    colorBlack = ContextCompat.getColor(this, R.color.black);
    colorGreen = ContextCompat.getColor(this, R.color.green);
    colorRed = ContextCompat.getColor(this, R.color.red);
    tickIcon = ContextCompat.getDrawable(this, R.drawable.ic_green_tick);
    crossIcon = ContextCompat.getDrawable(this, R.drawable.ic_red_cross);

    // binding must exist before setupSteps, because the step constructors already write to binding
    // views.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_steps_sign_up);
    Toolbar toolbar = binding.toolbar;
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    }

    if (getIntent().getBooleanExtra("guest_sign_up", false)) {
      Toast.makeText(getApplicationContext(), R.string.guest_toast, Toast.LENGTH_SHORT).show();
    }

    // A Google account extra makes setupSteps build the short two-step flow.
    googleAccount = getIntent().getParcelableExtra("google_account");

    setupSteps();
  }

  /**
   * Without a Google account it creates all five steps and starts STEP_NAME. With one it creates
   * only the password and birthday steps, starts STEP_PASSWORD, and hides errorText, which
   * StepInputName uses as a skip link, along with the photo view.
   */
  public void setupSteps() {
    if (googleAccount == null) {
      steps.put(STEP_NAME, new StepInputName());
      steps.put(STEP_BIRTHDAY, new StepInputBirthday());
      steps.put(STEP_ACCOUNT, new StepInputAccount());
      steps.put(STEP_VERIFY_PHONE, new StepVerifyPhoneNum());
      steps.put(STEP_PASSWORD, new StepInputPassword());
      steps.get(STEP_NAME).start();
    } else {
      steps.put(STEP_PASSWORD, new StepInputPassword());
      steps.put(STEP_BIRTHDAY, new StepInputBirthday());
      steps.get(STEP_PASSWORD).start();
      binding.errorText.setVisibility(View.GONE);
      binding.photoView.setVisibility(View.GONE);
    }

    Timber.i("currentStep = %d", currentStep);
  }


  /**
   * Creates the account from signUpBean and birthdayField; the view argument is unused, and
   * callers pass null. The fail action gets request code 9010, and onActivityResult repeats this
   * call when that request returns RESULT_OK. A credential is built only when an email exists, so
   * a phone sign-up, whose email is null, hands null to LoginSuccessAction.
   */
  public void signUpAction(View view) {
    Blaster.logEvent("button_click_sign_up_page_sign_up_button");
    showProgress();
    LoginFailAction loginFailAction = new LoginFailAction(this, progressDialog, 9010);

    String email = signUpBean.email;
    Credential credential = null;
    if (!TextUtils.isEmpty(email)) {
      credential =
          GoogleAuthManager.createCredential(this, signUpBean.email, signUpBean.password, signUpBean.name);
    }
    LoginSuccessAction loginSuccessAction =
        new LoginSuccessAction(this, progressDialog, true, credential);

    // Cleared so that a 9010 retry in onActivityResult calls this method rather than
    // signUpWithGoogle.
    signingUpWithGoogle = false;
    // The request runs on the io scheduler and delivers on the main thread, where the success and
    // fail actions touch the progress dialog and views.
    subscribe(userClient
        .signUp(signUpBean.name, signUpBean.email, signUpBean.countryCode, signUpBean.phone, signUpBean.verificationCode,
            signUpBean.password, birthdayField.get())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()), loginSuccessAction, loginFailAction);
  }

  /**
   * Creates the account from the Google account's email and display name plus the password and
   * birthday collected here. Country code, phone and verification code are sent as null, and the
   * final argument is true.
   */
  public void signUpWithGoogle() {
    Blaster.logEvent("button_click_sign_up_page_sign_up_button");
    showProgress();
     LoginFailAction loginFailAction = new LoginFailAction(this, progressDialog, 9010);
    // checkNotNull fails fast if the Google account has no value from getEmail(), before any progress
    // work reaches the server.
    String email = Preconditions.checkNotNull(googleAccount.getEmail());
    // A null or empty display name becomes "" for the credential only; the server call still
    // receives displayName as it is.
    final String displayName = googleAccount.getDisplayName();
    Credential credential =
        GoogleAuthManager.createCredential(this, email, signUpBean.password, !TextUtils.isEmpty(displayName) ? displayName : "");
    LoginSuccessAction loginSuccessAction =
        new LoginSuccessAction(this, progressDialog, true, credential);

    // Set so that a 9010 retry repeats the Google path.
    signingUpWithGoogle = true;
    subscribe(userClient.signUpWithOptions(displayName,email, null,null,
        null, signUpBean.password,birthdayField.get(), true).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()), loginSuccessAction, loginFailAction);
  }

  /**
   * First step of the flow without Google: asks for a name, which binding.emailInput holds on this
   * step, and moves on to STEP_ACCOUNT.
   */
  public class StepInputName extends TraceableStep {

    @Override public String getName() {
      return "page_impression_signup_name";
    }

    @Override public void onEnter() {
      super.onEnter();

      AnimateUtils.show(binding.errorText);
      AnimateUtils.show(binding.heightContainer);

      binding.weightText.setText(
          getString(R.string.sign_up_add_your_name, NumberDisplayUtil.codePointToString(128129)));
      // Skip link: a guest sign-up just finishes back to the caller. Any other start opens
      // HomeActivity with NEW_TASK and CLEAR_TASK, so the old back stack is gone, and then
      // finishes.
      binding.errorText.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (getIntent().getBooleanExtra("guest_sign_up", false)) {
            finish();
          } else {
            Intent goHome = new Intent(SignUpActivity.this, HomeActivity.class);
            goHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(goHome);
            finish();
            Blaster.logEvent("button_click_signup_skip");
          }
        }
      });

      // Refilled from signUpBean, so a name typed earlier reappears when the user returns to this
      // step.
      binding.emailInput.setText(signUpBean.name);
      binding.emailInput.requestFocus();

      binding.progressContainer.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Blaster.logEvent("button_click_signup_continue", "source", "signup page name");
          String name = binding.emailInput.getText().toString();
          if (TextUtils.isEmpty(name)) {
            binding.emailInput.setError(getString(R.string.sign_up_error_name_null));
            return;
          }
          signUpBean.name = name;
          // Registering the next step with setPrevious and then calling goBack is how a step
          // advances in this activity; every step uses the same pair.
          setPrevious(steps.get(STEP_ACCOUNT));
          goBack();
        }
      });
    }

    @Override public void onExit() {
      super.onExit();

      AnimateUtils.hide(binding.heightContainer);
      AnimateUtils.hide(binding.errorText);
    }

    @Override public int getResultCode() {
      return STEP_NAME;
    }

    /**
     * goNext is what onBackPressed and the toolbar arrow call; on this first step it closes the
     * activity after the base behaviour.
     */
    @Override public void goNext() {
      super.goNext();

      finish();
    }
  }

  /**
   * Last step of both flows: validates birthdayField and submits the sign-up.
   */
  public class StepInputBirthday extends TraceableStep {

    /**
     * The title text is set once here rather than on each entry.
     */
    public StepInputBirthday() {
      binding.birthdayText.setText(getString(R.string.sign_up_add_your_birthday,
          NumberDisplayUtil.codePointToString(127874)));
    }

    @Override public String getName() {
      return "page_impression_signup_birthday";
    }

    @Override public void onEnter() {
      super.onEnter();

      AnimateUtils.show(binding.birthdayContainer);
      // A birthday already held in signUpBean, for example after a restore, is copied back into
      // birthdayField so continue can validate it without reopening the picker.
      if (signUpBean.birthday != null) {
        birthdayField.set(signUpBean.birthday);
        binding.titleText.setText(signUpBean.birthday.toString());
      }
      // The shared button shows the sign-up label only while this step is visible; onExit puts the
      // continue label back.
      binding.stepText.setText(getString(R.string.sign_up_sign_up_button));
      binding.titleText.requestFocus();
      // The keyboard is hidden because the birthday comes from a date dialog, not typing.
      DeviceUtil.hideKeyboard(SignUpActivity.this);

      binding.progressContainer.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Blaster.logEvent("button_click_signup_continue", "source", "signup page birthday");
          SimpleDate birthday = birthdayField.get();
          // A missing or future birthday sets the error and keeps the user here.
          if (birthday == null || birthday.isAfter(SimpleDate.now())) {
            binding.titleText.setError(v.getContext().getString(R.string.sign_up_invalid_birthday));
            return;
          }

          // Only calendar years are compared: a year difference of 16 passes whatever the month
          // and day, while 15 is rejected with a fixed message.
          if (SimpleDate.now().getYear() - birthday.getYear() < 16) {
            binding.titleText.setError("You must be over 16 to use Eve. Sorry :(");
            return;
          }

          signUpBean.birthday = birthday;

          // Without a Google account the regular sign-up runs; otherwise signUpWithGoogle, whose
          // email comes from the account.
          if (getGoogleAccount(SignUpActivity.this) == null) {
            signUpAction(null);
          } else {
            signUpWithGoogle();
          }
        }
      });
    }

    @Override public void onExit() {
      super.onExit();

      AnimateUtils.hide(binding.birthdayContainer);
      binding.stepText.setText(getString(R.string.on_boarding_continue));
    }

    @Override public int getResultCode() {
      return STEP_BIRTHDAY;
    }
  }

  /**
   * Asks for an email address or a phone number, depending on emailMode. The constructor runs once
   * inside setupSteps, before this step is entered, and starts the A/B request there.
   */
  public class StepInputAccount extends TraceableStep {

    public StepInputAccount() {
      // The GET_ACCOUNTS checkbox is hidden below Android M, where runtime permission requests do
      // not exist.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        binding.accountsPermissionBox.setVisibility(View.GONE);
      }
      // Starts ticked when the permission is already granted.
      if (ContextCompat.checkSelfPermission(SignUpActivity.this, Manifest.permission.GET_ACCOUNTS)
          == PackageManager.PERMISSION_GRANTED) {
        binding.accountsPermissionBox.setChecked(true);
      }
      // Ticking the box requests GET_ACCOUNTS with code 100, after which
      // onRequestPermissionsResult prefills the email; unticking does nothing.
      binding.accountsPermissionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if (isChecked) {
            PermissionChecker.requestPermission(100, Manifest.permission.GET_ACCOUNTS, SignUpActivity.this);
          }
        }
      });
      // the A/B test result decides between email (0) and phone sign up
      userApi.getAbTestForEmailPhone().compose(RXUtils.applySchedulers()).subscribe(new Subscriber<JsonDataResponse<String>>() {
        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
          e.printStackTrace();
        }

        @Override public void onNext(JsonDataResponse<String> response) {
          // The response data is parsed as an integer. On a failed request emailMode keeps its
          // default of true. A changed mode only shows in the inputs when refreshInputMode next
          // runs, which happens on entering this step.
          emailMode = Integer.parseInt(response.getData()) == 0;
          Blaster.logEvent("client_received_ab_test_result", "ab_test_type", "sign up", "result",
              response.getData());
        }
      });
    }

    /**
     * Returning null means TraceableStep logs nothing on entry; refreshInputMode logs an email or
     * phone impression instead.
     */
    @Override public String getName() {
      return null;
    }

    @Override public void onEnter() {
      super.onEnter();

      AnimateUtils.show(binding.genderContainer);

      // Restores the phone number and country chosen earlier, so returning to this step shows
      // them.
      binding.countryInput.setText(signUpBean.phone);
      if (signUpBean.countryCode != null) {
        binding.phonePicker.setCountryForNameCode(signUpBean.countryCode);
      }

      refreshInputMode();

      binding.progressContainer.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (emailMode) {
            Blaster.logEvent("button_click_signup_continue", "source", "signup page email");
            String email = binding.nameInput.getText().toString();
            // The email must be non-empty and match the platform email pattern before the server
            // is asked.
            if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
              binding.nameInput.setError(getString(R.string.sign_up_error_email_invalid));
              return;
            }
            // The server decides whether the address is free, and onEmailChecked handles the
            // reply. Errors are only printed, which leaves the user on this step.
            userApi.signUpEmail(email).compose(RXUtils.applySchedulers())
                .subscribe(response -> onEmailChecked(email, response), Throwable::printStackTrace);
          } else {
            Blaster.logEvent("button_click_signup_continue", "source", "signup page phone");
            String phoneNum = binding.countryInput.getText().toString();
            if (TextUtils.isEmpty(phoneNum) || !Patterns.PHONE.matcher(phoneNum).matches()) {
              binding.countryInput.setError(getString(R.string.sign_up_phone_number_invalid));
              return;
            }
            // Phone mode stores the number and country and clears email, so signUpAction later
            // builds no credential and sends the phone fields.
            signUpBean.phone = phoneNum;
            signUpBean.email = null;
            signUpBean.countryCode = binding.phonePicker.getSelectedCountryNameCode();
            showProgress();
            // The progress dialog is dismissed after the request ends, whether it succeeds or
            // fails. Null or false data puts the server message on the input, and true advances to
            // STEP_VERIFY_PHONE.
            userApi.sendVerifySms(signUpBean.countryCode, signUpBean.phone)
                .compose(RXUtils.applySchedulers())
                .doAfterTerminate(new Action0() {
                  @Override public void call() {
                    dismissProgress();
                  }
                })
                .subscribe(new Action1<JsonDataResponse<Boolean>>() {
                  @Override public void call(JsonDataResponse<Boolean> response) {
                    if (response.getData() == null
                        || !response.getData()) {
                      binding.countryInput.setError(response.getMessage());
                      return;
                    }
                    setPrevious(steps.get(STEP_VERIFY_PHONE));
                    goBack();
                  }
                }, new WebFailAction(SignUpActivity.this));
          }
        }

        // Expects the response data to be a JsonObject with an integer "valid". A value of 1
        // stores the email, clears the phone and goes straight to STEP_PASSWORD without SMS
        // verification; any other value opens the address-in-use dialog.
        private void onEmailChecked(final String email, JsonDataResponse response) {
          JsonObject data = (JsonObject) response.getData();
          if (data.get("valid").getAsInt() == 1) {
            signUpBean.email = email;
            signUpBean.phone = null;
            setPrevious(steps.get(STEP_PASSWORD));
            goBack();
          } else {
            showEmailExists(email, "onboarding_email_page");
          }
        }
      });
    }

    @Override public void onExit() {
      super.onExit();

      AnimateUtils.hide(binding.genderContainer);
    }

    @Override public int getResultCode() {
      return STEP_ACCOUNT;
    }

    /**
     * Sets the input title and the switch hint for the current mode; the hint names the other
     * mode, "phone" in email mode and "email" otherwise.
     */
    public final void updateHints() {
      if (emailMode) {
        binding.inputTitle.setText(getString(R.string.sign_up_input_email,
            NumberDisplayUtil.codePointToString(128231)));
            binding.reminderText.setText(getString(R.string.sign_up_switch_hint, "phone"));
      } else {
        binding.inputTitle.setText(getString(R.string.sign_up_input_phone_num,
            NumberDisplayUtil.codePointToString(128222)));
            binding.reminderText.setText(getString(R.string.sign_up_switch_hint, "email"));
      }
    }

    /**
     * Shows the input for the current mode. Both inputs are cleared first and then refilled, from
     * signUpBean when it holds a value and otherwise from a prefill helper, so nothing stale from
     * the other mode remains.
     */
    public final void refreshInputMode() {
      Blaster.logEvent(emailMode ? "page_impression_signup_email" : "page_impression_signup_phone");
      binding.nameInput.setVisibility(emailMode ? View.VISIBLE : View.GONE);
      binding.phoneContainer.setVisibility(emailMode ? View.GONE : View.VISIBLE);
      // The accounts checkbox only belongs to email mode, and only from Android M on.
      binding.accountsPermissionBox.setVisibility(emailMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
          ? View.VISIBLE : View.GONE);
      // clear old data
      binding.nameInput.setText("");
      binding.countryInput.setText("");

      final View inputView = emailMode ? binding.nameInput : binding.countryInput;
      inputView.requestFocus();
      // Focus comes before showSoftInput so the keyboard opens for the active mode's input.
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
          INPUT_METHOD_SERVICE);
      inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);

      updateHints();

      if (signUpBean.email != null) {
        binding.nameInput.setText(signUpBean.email);
      } else {
        prefillEmail();
      }

      if (!TextUtils.isEmpty(signUpBean.phone)) {
        binding.countryInput.setText(signUpBean.phone);
      } else {
        prefillPhone();
      }
    }

    /**
     * Fills the first known phone number only when READ_PHONE_STATE is granted and the phone input
     * is visible and empty; in email mode that input is hidden, so nothing is filled.
     */
    public final void prefillPhone() {
      boolean prefillPhoneNumberEnabled =
          ContextCompat.checkSelfPermission(SignUpActivity.this, Manifest.permission.READ_PHONE_STATE)
              == PackageManager.PERMISSION_GRANTED
              && binding.countryInput.getVisibility() == View.VISIBLE
              && TextUtils.isEmpty(binding.countryInput.getText());
      if (prefillPhoneNumberEnabled) {
        PhoneNumberAutoCompleteTextViewHelper.create(SignUpActivity.this, binding.countryInput)
            .fillWithFirstNumber();
      }
    }

    /**
     * Same idea for email, without a permission check here: the email input must be visible and
     * empty.
     */
    public final void prefillEmail() {
      boolean prefillEmailEnabled =
          binding.nameInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(
              binding.nameInput.getText());
      if (prefillEmailEnabled) {
        EmailAutoCompleteTextViewHelper.create(SignUpActivity.this, binding.nameInput)
            .fillWithFirstEmail();
      }
    }

    /**
     * The dialog appears only while the activity is resumed. Both button handlers receive the same
     * event map and add a "type" key before logging it.
     */
    public final void showEmailExists(String email, String pageSource) {
      if (SignUpActivity.this.isResumed()) {
        HashMap<String, String> event = new HashMap<>();
        event.put("page_source", pageSource);
        Blaster.logEvent("page_impression_onboarding_email_existing", event);
        new AlertDialog.Builder(SignUpActivity.this).setMessage(R.string.email_already_in_use_content)
            .setCancelable(true)
            .setNegativeButton(R.string.email_already_in_use_sign_in_button,
                (d, which) -> onSignInExisting(event, d, which))
            .setPositiveButton(R.string.email_already_in_use_try_again_button, (d, which) -> onUseAnotherEmail(event, d, which))
            .show();
      }
    }

    /**
     * The sign-in button goes through jumpToSignIn, which opens SignInActivity and finishes this
     * screen.
     */
    private void onSignInExisting(HashMap<String, String> event, DialogInterface dialog, int which) {
      event.put("type", "log_in");
      Blaster.logEvent("button_click_onboarding_email_existing", event);
      jumpToSignIn(null);
    }

    /**
     * Only logs; the dialog closes and the user stays on the account step to enter another
     * address.
     */
    public void onUseAnotherEmail(HashMap<String, String> event, DialogInterface dialog, int which) {
      event.put("type", "use_another_email");
      Blaster.logEvent("button_click_onboarding_email_existing", event);
    }
  }

  /**
   * Checks the SMS code sent from the account step and offers a resend link that a 40-second
   * countdown throttles.
   */
  public class StepVerifyPhoneNum extends TraceableStep {

    /**
     * Kept so that startCountdown(true) can cancel a running countdown before starting a new one.
     */
    public Subscription countdownSubscription;
    public int resendCountdown = 40;
    /**
     * True while a countdown runs; it blocks resend clicks and startCountdown(false).
     */
    public boolean resending = false;

    public StepVerifyPhoneNum() {

      // A resend click is ignored while a countdown runs. Otherwise it starts a new countdown and
      // sends the SMS again to the number stored in signUpBean; a non-zero rc or false data shows
      // the server message as a toast.
      binding.nextText.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (resending) return;

          startCountdown(false);

          showProgress();
          userApi.sendVerifySms(signUpBean.countryCode, signUpBean.phone)
                .compose(RXUtils.applySchedulers())
              .doAfterTerminate(new Action0() {
            @Override public void call() {
              dismissProgress();
            }
          })
              .subscribe(new Action1<JsonDataResponse<Boolean>>() {
            @Override public void call(JsonDataResponse<Boolean> response) {
              if (response.getRc() != 0 || !response.getData()) {
                Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT) .show();
              }
            }
          }, new WebFailAction(SignUpActivity.this));
        }
      });
    }

    @Override public void onEnter() {
      super.onEnter();

      AnimateUtils.show(binding.reminderContainer);
      AnimateUtils.show(binding.nextText);

      // Entering the step always restarts the countdown and cancels any previous one.
      startCountdown(true);

      binding.notesInput.setText(signUpBean.verificationCode);
      binding.notesInput.requestFocus();
      // The phone number is appended to the prompt in grey HTML markup.
      binding.notesHint.setText(Html.fromHtml(getString(R.string.sign_up_input_confirm_code) + " <font color='#bdbdbd'>"
          + signUpBean.phone + "</font>"));

      // Registered on entry, so a successful verification, which calls goBack, moves on to
      // STEP_PASSWORD.
      setPrevious(steps.get(STEP_PASSWORD));

      binding.progressContainer.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Blaster.logEvent("button_click_signup_continue", "source", "signup page sms");
          final String code = binding.notesInput.getText().toString();
          if (TextUtils.isEmpty(code)) {
            binding.notesInput.setError(getString(R.string.sign_up_verify_code_invalid));
            return;
          }

          showProgress();
          userApi.verifyPhoneNumber(signUpBean.countryCode, signUpBean.phone, code)
              .compose(RXUtils.applySchedulers())
              .doAfterTerminate(new Action0() {
                @Override public void call() {
                  dismissProgress();
                }
              })
              .subscribe(new Action1<JsonDataResponse<Boolean>>() {
                @Override public void call(JsonDataResponse<Boolean> response) {
                  Boolean isVerified = response.getData();
                  // Null or false sets the invalid-code error. Only true stores the code in
                  // signUpBean for the final sign-up call and advances.
                  if (isVerified != null && isVerified) {
                    signUpBean.verificationCode = code;
                    goBack();
                  } else {
                    binding.notesInput.setError(getString(R.string.sign_up_verify_code_invalid));
                  }
                }
              }, new WebFailAction(SignUpActivity.this));
        }
      });
    }

    /**
     * Updates the resend link once per second. With continueCountingFlag false it does nothing
     * while a countdown runs; with true it cancels a running countdown and starts over.
     */
    public final void startCountdown(boolean continueCountingFlag) {

      if (this.resending && !continueCountingFlag) return;

      if (continueCountingFlag && countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
        countdownSubscription.unsubscribe();
      }

      final int grayColor = ContextCompat.getColor(SignUpActivity.this, R.color.gray_bd);
      final String prefix = getString(R.string.sign_up_resend_code);

      // interval emits 0, 1, 2 and so on, starting at once. map turns these into 40, 39 and so on,
      // and take(41) ends the stream after the value 0, so the link counts from 40 down to 0 and
      // then resets.
      countdownSubscription =
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RXUtils.applySchedulers())
          .compose(SignUpActivity.this.<Long>bindUntilEvent(ActivityLifeCycleEvent.STOP))
          .doOnSubscribe(new Action0() {
            @Override public void call() {
              // Set on subscription and cleared in doAfterTerminate, so it spans exactly one
              // countdown run.
              resending = true;
            }
          })
          .map(new Func1<Long, Integer>() {
            @Override public Integer call(Long timePast) {
              return resendCountdown - timePast.intValue();
            }
          })
          .take(resendCountdown + 1)
          .doAfterTerminate(new Action0() {
            @Override public void call() {
              // When the stream ends, by completion or by the STOP binding, the link goes back to
              // the plain resend text in the active colour and accepts clicks again.
              resending = false;
              binding.nextText.setText(prefix);
              binding.nextText.setTextColor(ContextCompat.getColor(SignUpActivity.this,
                  R.color.dark_periwinkle_blue));
            }
          })
          .subscribe(new
            Subscriber<Integer>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
              binding.notesInput.setError(getString(R.string.sign_up_verify_code_invalid));
            }

            @Override public void onNext(Integer countdown) {
              binding.nextText.setTextColor(grayColor);
              // Each tick shows the resend text followed by the formatted remaining seconds in
              // grey.
              StringBuilder resendString =
                  new StringBuilder(prefix.length() + 8).append(prefix)
                      .append(getString(R.string.sign_up_time_countdown, countdown.toString()));
              binding.nextText.setText(resendString);
            }
          });
    }

    @Override public void onExit() {
      super.onExit();

      AnimateUtils.hide(binding.reminderContainer);
      AnimateUtils.hide(binding.nextText);
    }

    @Override public int getResultCode() {
      return STEP_VERIFY_PHONE;
    }

    @Override public String getName() {
      return "page_impression_signup_sms";
    }
  }

  /**
   * Asks for a password, shows live rule feedback and consent checkboxes, and moves on to
   * STEP_BIRTHDAY; in the Google flow it is the first step.
   */
  public class StepInputPassword extends TraceableStep {
    public String pageSource = "onboarding_password_page";
    /**
     * Logs a privacy or terms event when the clicked link contains "privacy" or "tos", then opens
     * every clicked link in the browser.
     */
    public LinkClickMaker linkClickHandler = new LinkClickMaker() {
      @Override public void onLinkClick(String link) {
        if (link.contains("privacy")) {
          Blaster.logEvent("button_click_onboarding_privacy_policy_view_detail", "page_source", pageSource, "topic_type", "privacy_policy");
        } else if (link.contains("tos")) {
          Blaster.logEvent("button_click_onboarding_privacy_policy_view_detail", "page_source", pageSource, "topic_type", "terms");
        }
        LinkDispatcher.openUriInBrowser(SignUpActivity.this, Uri.parse(link));
      }
    };

    public StepInputPassword() {
      // Tapping the photo opens the image chooser; onActivityResult imports and uploads the pick.
      binding.photoView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          openImagePicker();
        }
      });

      // Each consent text gets clickable links, and LinkMovementMethod lets taps reach those link
      // spans.
      linkClickHandler.bindLinkText(binding.reminderBox,
          getString(R.string.sign_up_agree_tos_and_policy));
      binding.reminderBox.setMovementMethod(LinkMovementMethod.getInstance());

      linkClickHandler.bindLinkText(binding.agreeCheckBox,
          getString(R.string.sign_up_agree_tos));
      binding.agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

      linkClickHandler.bindLinkText(binding.privacyCheckBox,
          getString(R.string.sign_up_agree_privacy));
      binding.privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

      String hintText = getString(R.string.sign_up_turn_on_mfa);
      SpannableString linkText = new SpannableString(hintText);

      // The span covers the phrase "Multi-factor Authentication" inside the hint string, so that
      // string resource must contain the phrase; otherwise indexOf gives -1 as the span start.
      // Tapping the phrase opens a dialog about MFA.
      linkText.setSpan(new ClickableSpan() {
        @Override public void onClick(View view) {
          Blaster.logEvent("button_click_onboarding_privacy_policy_view_detail", "topic_type",
              "mfa", "page_source", "onboarding_signup_page");
          new AlertDialog.Builder(SignUpActivity.this).setTitle(R.string.what_is_mfa)
              .setMessage(R.string.what_is_mfa_content)
              .create()
              .show();
        }
      }, hintText.indexOf("Multi-factor Authentication"),
          hintText.indexOf("Multi-factor Authentication") + "Multi-factor Authentication".length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      binding.hintText.setText(linkText);
      binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override public void onEnter() {
      super.onEnter();

      loadProfilePhoto();

      // In the EU region a container with separate terms and privacy checkboxes is shown;
      // elsewhere a single reminderBox checkbox. The continue handler checks the same set.
      if (GDPRActivity.isInEuRegion(SignUpActivity.this)) {
        AnimateUtils.show(binding.gdprContainer);
      } else {
        AnimateUtils.show(binding.reminderBox);
      }

      AnimateUtils.show(binding.goalContainer);
      AnimateUtils.show(binding.hintText);
      AnimateUtils.hide(binding.avatarImage);

      // setCompoundDrawables draws a drawable with its current bounds, so the icons get their
      // intrinsic size here before renderRules uses them.
      tickIcon.setBounds(0, 0, tickIcon.getIntrinsicWidth(), tickIcon.getIntrinsicHeight());
      crossIcon.setBounds(0, 0, crossIcon.getIntrinsicWidth(), crossIcon.getIntrinsicHeight());

      binding.passwordInput.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        // While typing, rules already met turn green and the rest stay black; the empty error list
        // means red crosses appear only after continue is tapped.
        @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
          final String password = charSequence.toString();
          Pair<List<String>, List<String>> pair = PasswordUtil.INSTANCE.checkPassword(password);
          renderRules(new ArrayList<>(), pair.getSecond());
        }

        @Override public void afterTextChanged(Editable editable) {
        }
      });

      binding.dateText.setText(getString(R.string.sign_up_create_your_password,
          NumberDisplayUtil.codePointToString(128274)));
      binding.passwordInput.requestFocus();

      binding.progressContainer.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Blaster.logEvent("button_click_signup_continue", "source", "signup page password");
          // In the EU both boxes must be ticked, checked terms first and then privacy; elsewhere
          // reminderBox must be ticked. Old errors are cleared first, so a box flagged earlier
          // loses its error once ticked, and each failure sets an error, shows a toast and stops.
          if (GDPRActivity.isInEuRegion(SignUpActivity.this)) {
            binding.agreeCheckBox.setError(null);
            binding.privacyCheckBox.setError(null);
            if (!binding.agreeCheckBox.isChecked()) {
              binding.agreeCheckBox.setError(getString(R.string.sign_up_tos_not_accept));
              Toast.makeText(SignUpActivity.this, R.string.sign_up_tos_not_accept, Toast.LENGTH_SHORT).show();
              return;
            }

            if (!binding.privacyCheckBox.isChecked()) {
              binding.privacyCheckBox.setError(getString(R.string.sign_up_tos_not_accept));
              Toast.makeText(SignUpActivity.this, R.string.sign_up_tos_not_accept, Toast.LENGTH_SHORT).show();
              return;
            }
          } else {
            binding.reminderBox.setError(null);
            if (!binding.reminderBox.isChecked()) {
              binding.reminderBox.setError(getString(R.string.sign_up_tos_not_accept));
              Toast.makeText(SignUpActivity.this, R.string.sign_up_tos_not_accept, Toast.LENGTH_SHORT).show();
              return;
            }
          }

          final String password = binding.passwordInput.getText().toString();

          // The pair's first list holds the rules the password fails and its second list the rules
          // it meets. The event reports success when none fail, with the failed rule numbers from
          // buildReasonText.
          Pair<List<String>, List<String>> pair = PasswordUtil.INSTANCE.checkPassword(password);
          Blaster.logEvent("button_click_onboarding_password", "success",
              String.valueOf(pair.getFirst().isEmpty()), "reason", buildReasonText(pair.getFirst()));
          // Failed rules are redrawn in red and the user stays here; otherwise the password is
          // stored and STEP_BIRTHDAY follows.
          if (!pair.getFirst().isEmpty()) {
            renderRules(pair.getFirst(), pair.getSecond());
          } else {
            signUpBean.password = password;
            setPrevious(steps.get(STEP_BIRTHDAY));
            goBack();
          }
        }
      });
    }

    @Override public void onExit() {
      super.onExit();

      AnimateUtils.hide(binding.goalContainer);
      AnimateUtils.hide(binding.reminderBox);
      AnimateUtils.show(binding.avatarImage);
      AnimateUtils.hide(binding.gdprContainer);
      AnimateUtils.hide(binding.hintText);
    }

    @Override public int getResultCode() {
      return STEP_PASSWORD;
    }

    @Override public String getName() {
      return "page_impression_signup_password";
    }

    /**
     * In the Google flow this is the first step, so back closes the activity after the base
     * behaviour.
     */
    @Override public void goNext() {
      super.goNext();

      if (getGoogleAccount(SignUpActivity.this) != null) {
        finish();
      }
    }

    /**
     * Shows the stored profile image, or a res URI whose path is the default drawable's resource
     * id when nothing is stored.
     */
    public void loadProfilePhoto() {
      final String profileImage = new UserPref(getApplicationContext()).getProfileImage();
      final Uri uri;
      if (TextUtils.isEmpty(profileImage)) {
        uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.ic_glow_default_user_image))
                .build();
      } else {
        uri = Uri.parse(profileImage);
      }

      binding.photoView.setImageURI(uri);
    }

    /**
     * Turns failed rules into their 1-based positions in the PasswordUtil rule list, joined by
     * commas: failing the first and third rules gives "1,3". A single failure at the second rule
     * gives "2" once the trailing comma is removed, and no failures give "".
     */
    public final String buildReasonText(List<String> failedRules) {
      StringBuilder stringBuilder = new StringBuilder();
      for (String rule : failedRules) {
        stringBuilder.append(PasswordUtil.INSTANCE.getRules().indexOf(rule) + 1);
        stringBuilder.append(",");
      }
      if (stringBuilder.length() > 1) {
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
      }
      return stringBuilder.toString();
    }

    /**
     * Rebuilds the rule list from scratch, with one TextView per rule in PasswordUtil order: red
     * with a cross when the rule is in errorRules, else green with a tick when it is in
     * correctRules, else black without an icon. A rule in both lists is shown as an error.
     */
    public final void renderRules(List<String> errorRules, final List<String> correctRules) {
      final List<String> rules = PasswordUtil.INSTANCE.getRules();

      binding.dateContainer.removeAllViews();
      for (String rule : rules) {
        TextView ruleTextView = new TextView(SignUpActivity.this);
        // Drops the rule's last character and capitalises the first, so a rule text "xyz." shows
        // as "Xyz"; each rule therefore needs at least two characters.
        String ruleText = rule.substring(0, rule.length() - 1);
        ruleTextView.setText(String.format("%s%s", ruleText.substring(0, 1).toUpperCase(), ruleText.substring(1)));
        // Puts 5dp, converted to pixels, between the icon and the text.
        ruleTextView.setCompoundDrawablePadding(
            Math.round(PixelUtils.dpToPixels(5, getResources())));

        if (errorRules.contains(rule)) {
          ruleTextView.setTextColor(colorRed);
          ruleTextView.setCompoundDrawables(crossIcon, null, null, null);
        } else if (correctRules.contains(rule)) {
          ruleTextView.setTextColor(colorGreen);
          ruleTextView.setCompoundDrawables(tickIcon, null, null, null);
        } else {
          ruleTextView.setTextColor(colorBlack);
          ruleTextView.setCompoundDrawables(null, null, null, null);
        }
        binding.dateContainer.addView(ruleTextView);
      }
    }
  }

  /**
   * Form data for one sign-up attempt, parcelled so onSaveInstanceState can keep it across
   * recreation.
   */
  public static class SignUpBean implements Parcelable {

    public String name;
    public String email;
    public String phone;
    public String password;
    public String countryCode;
    public String verificationCode;
    public SimpleDate birthday;

    @Override public int describeContents() {
      return 0;
    }

    /**
     * writeToParcel and the Parcel constructor must keep the same field order (name, password,
     * email, phone, countryCode, verificationCode, birthday), which differs from the declaration
     * order. Changing one without the other shifts values into the wrong fields.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.name);
      dest.writeString(this.password);
      dest.writeString(this.email);
      dest.writeString(this.phone);
      dest.writeString(this.countryCode);
      dest.writeString(this.verificationCode);
      dest.writeParcelable(this.birthday, flags);
    }

    public SignUpBean() {
    }

    public SignUpBean(Parcel in) {
      this.name = in.readString();
      this.password = in.readString();
      this.email = in.readString();
      this.phone = in.readString();
      this.countryCode = in.readString();
      this.verificationCode = in.readString();
      this.birthday = in.readParcelable(SimpleDate.class.getClassLoader());
    }

    /**
     * getParcelable rebuilds a SignUpBean through this CREATOR when the state is restored.
     */
    public static final Parcelable.Creator<SignUpBean> CREATOR =
        new Parcelable.Creator<SignUpBean>() {
          @Override public SignUpBean createFromParcel(Parcel source) {
            return new SignUpBean(source);
          }

          @Override public SignUpBean[] newArray(int size) {
            return new SignUpBean[size];
          }
        };
  }

  /**
   * Hides the keyboard and dismisses the progress dialog so neither stays up while the activity is
   * paused.
   */
  @Override public void onPause() {
    DeviceUtil.hideKeyboard(this);

    super.onPause();

    dismissProgress();
  }

  /**
   * REQUEST_IMAGE_GET imports the chosen image, passing 1024, and then uploads it. 9010 with
   * RESULT_OK repeats whichever sign-up ran last, as signingUpWithGoogle records. Every result
   * also reaches super.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
    if (requestCode == REQUEST_IMAGE_GET) {
      if (resultData != null) {
        final Uri uri = resultData.getData();
        if (uri != null) {
          // Import failures are only logged, and the photo stays unchanged.
          photoStore.importPhoto(uri, 1024)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action1<PhotoStore.PhotoInfo>() {
                @Override public void call(PhotoStore.PhotoInfo photoInfo) {
                  uploadProfilePicture(photoInfo.getUri());
                }
              }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                  Timber.e(throwable.toString());
                }
              });
        }
      }
    } else if (requestCode == 9010) {
      if (resultCode == RESULT_OK) {
        if (signingUpWithGoogle) {
          signUpWithGoogle();
        } else {
          signUpAction(null);
        }
      }
    }

    super.onActivityResult(requestCode, resultCode, resultData);
  }

  /**
   * Opens a chooser for any image type; the pick comes back in onActivityResult under
   * REQUEST_IMAGE_GET.
   */
  public void openImagePicker() {
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(
        Intent.createChooser(intent, getString(R.string.select_picture)), REQUEST_IMAGE_GET);
  }

  /**
   * Uploads the chosen image with the progress dialog shown around the request, and the request is
   * tied to STOP. Success needs rc 0 and a non-empty URL: the URL is stored in UserPref, a sync
   * starts, and the photo view is updated only when the password step is current, the step that
   * shows the photo.
   */
  public void uploadProfilePicture(Uri uri) {
    final String profileImage = uri.toString();
    userClient.uploadImage(new TypedImage(Picasso.with(SignUpActivity.this), profileImage))
        .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .compose(RXUtils.applySchedulers())
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            showProgress();
          }
        })
        .doAfterTerminate(new Action0() {
          @Override public void call() {
            dismissProgress();
          }
        })
        .subscribe(new Action1<JsonDataResponse<String>>() {
          @Override public void call(JsonDataResponse<String> response) {
            if (response.getRc() == 0 && !TextUtils.isEmpty(response.getData())) {
              new UserPref(SignUpActivity.this.getApplicationContext()).setProfileImage(response
                  .getData());

              SyncService.startSyncFromContext(SignUpActivity.this);

              Step currentStep = steps.get(getCurrentStep());
              if (currentStep != null && currentStep instanceof StepInputPassword) {
                binding.photoView.setImageURI(response.getData());
              }
            }
          }
        }, new WebFailAction(getApplicationContext()));
  }

  /**
   * Back goes to the current step's goNext, and super is not called, so the activity closes only
   * when a step's goNext finishes it: the name step, or the password step in the Google flow. With
   * no step stored for currentStep, back does nothing.
   */
  @Override public void onBackPressed() {
    Step currentStep = steps.get(getCurrentStep());
    if (currentStep != null) {
      currentStep.goNext();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      // 100 is the code used by the GET_ACCOUNTS request in StepInputAccount.
      case 100:
        // The length check makes an empty result count as a denial.
        if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          EmailAutoCompleteTextViewHelper
              .create(this, binding.nameInput)
              .fillWithFirstEmail();
        } else {
          // When no rationale is expected after a denial, PermissionChecker shows the denied
          // message with the same request code 100.
          if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.GET_ACCOUNTS)) {
            PermissionChecker.showPermissionDeniedMessage(
                binding.getRoot(),
                getText(R.string.need_get_accounts_permission),
                100,
                this);
          }
        }
        break;
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Opens the date picker unless it is already showing. The initial date is the chosen birthday,
   * or 20 years before today when none is chosen, and the further dates passed are 16 and 60 years
   * back; the pick arrives in onDateSet.
   */
  public void pickDate(View view) {
    if (datePickerFragment != null && datePickerFragment.isDialogShowing()) {
      return;
    }

    datePickerFragment =
        DatePickerFragment.newInstance(null,
            birthdayField.get() != null ? birthdayField.get() : SimpleDate.now().plusYears(-20),
            SimpleDate.now().plusYears(-16),
            SimpleDate.now().plusYears(-60));
    datePickerFragment.showIfNotShown(getSupportFragmentManager(), "datePicker");
  }

  /**
   * Stores the picked date and clears any earlier validation error; the birthday step checks the
   * value again on continue.
   */
  @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    SimpleDate birthday = new SimpleDate(year, monthOfYear, dayOfMonth);
    birthdayField.set(birthday);
    binding.titleText.setText(birthday.formatPattern("MM/dd/YYYY"));
    binding.titleText.setError(null);
  }

  public DatePickerFragment datePickerFragment;
  public ProgressDialog progressDialog;

  /**
   * Creates the dialog on first use and reuses it afterwards, so all requests share one dialog,
   * the same instance LoginSuccessAction and LoginFailAction receive.
   */
  public void showProgress() {
    if (progressDialog == null) {
      this.progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));
    } else {
      progressDialog.show();
    }
  }

  /**
   * Does nothing when no dialog exists yet or it is already hidden, so it may be called after
   * every request and in onPause.
   */
  public void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * Saves the current step id, the chain of step ids leading to it, the form bean and the Google
   * account. The walk starts at the first step and follows getPrevious, which holds the next step
   * that setPrevious registered, adding each id until the current step. For example, the email
   * flow at the birthday step goes NAME, ACCOUNT (30), PASSWORD (50), BIRTHDAY (20) and saves [30,
   * 50, 20]; the first step itself is not listed.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    final ArrayList<Integer> stepResults = new ArrayList<>();
    // The chain starts at STEP_NAME (10) without a Google account and at STEP_PASSWORD (50) with
    // one, matching setupSteps.
    int stepResult = (googleAccount == null) ? STEP_NAME : STEP_PASSWORD;
    // Integer.MIN_VALUE marks the end of the step chain
    while (stepResult != getCurrentStep() && stepResult != Integer.MIN_VALUE) {
      Step step = steps.get(stepResult);
      if (step == null) {
        continue;
      }
      Step previousStep = step.getPrevious();
      if (previousStep == null) {
        break;
      }
      stepResult = previousStep.getResultCode();
      stepResults.add(stepResult);
    }

    outState.putInt("step", getCurrentStep());
    outState.putIntegerArrayList("steps", stepResults);
    outState.putParcelable("bean", signUpBean);
    outState.putParcelable("google_account", googleAccount);
  }

  /**
   * Restores the bean and the Google account, relinks the steps with setPrevious from the first
   * step in the saved order, then advances with goBack until the saved current step is reached.
   * The "steps" list must be present, otherwise checkNotNull throws.
   */
  @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    if (savedInstanceState != null) {
      GoogleSignInAccount googleAccount =
          savedInstanceState.getParcelable("google_account");
      // A missing "step" value falls back to STEP_NAME.
      int currentStep = savedInstanceState.getInt("step", STEP_NAME);
      SignUpBean bundleBean = savedInstanceState.getParcelable(
          "bean");
      if (bundleBean != null) {
        signUpBean = bundleBean;
      }
      final ArrayList<Integer> stepIds =
          savedInstanceState.getIntegerArrayList(
              "steps");

      int firstStep = STEP_NAME;
      if (googleAccount != null) {
        firstStep = STEP_PASSWORD;
        this.googleAccount = googleAccount;
      }

      Step startingPage = steps.get(firstStep);
      Step previousPage = startingPage;
      for (Integer stepId : Preconditions.checkNotNull(stepIds)) {
        final Step step = steps.get(stepId);
        previousPage.setPrevious(step);
        previousPage = step;
      }

      // walk the restored chain until the saved step is reached
      int stepNow = firstStep;
      // Each goBack return value is taken as the next step id to visit, and the loop also stops on
      // Integer.MIN_VALUE.
      while (stepNow != currentStep
          && stepNow != Integer.MIN_VALUE) {
        stepNow = steps.get(stepNow).goBack();
      }
    }
  }

  /**
   * The toolbar home arrow behaves like back and calls the current step's goNext.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        steps.get(currentStep).goNext();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Opens the sign-in screen and finishes this one; the view argument is unused, and the
   * address-in-use dialog passes null.
   */
  public void jumpToSignIn(View view) {
    Blaster.logEvent("button_click_sign_up_page_log_in_button");
    Intent signIn = new Intent(SignUpActivity.this, SignInActivity.class);
    startActivity(signIn);
    finish();
  }
}
