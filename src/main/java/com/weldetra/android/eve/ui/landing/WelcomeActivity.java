/*
 * Shows four buttons and uses three: get started, log in (which opens SignInActivity) and sign up
 * (which opens NewSignUpActivity with the landing_page source). Get started either returns a
 * logged-in user to onboarding or creates a guest account. In the second case the reply goes to
 * LoginSuccessAction or LoginFailAction, and both share this screen's progress dialog. The
 * injected fields are filled in onCreate before super runs.
 */
package com.weldetra.android.eve.ui.landing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.BryoAPI;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivityWelcomeBinding;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.AppPersistPrefs;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.log.Blaster;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Landing screen for users who are logged out or who have not finished onboarding. "Get started"
 * creates a guest account and opens the cycle onboarding; the others open log-in and sign-up.
 */
public class WelcomeActivity extends LexieBaseActivity {
  @Inject public UserManager userManager;
  @Inject public UserClient userClient;
  @Inject public UserApi userApi;
  @Inject public SyncManager syncManager;
  @Inject public AccountManager accountManager;
  @Inject public PredictionEngine predictionEngine;
  @Inject public LoggerManager loggerManager;
  @Inject public BryoAPI bryoApi;
  @Inject public PeriodService periodService;
  @Inject public HealthProfileService healthProfileService;
  @Inject public RNPubSub pubSub;
  @Inject public RNUserPlanManager userPlanManager;

  public ActivityWelcomeBinding binding;
  public ProgressDialog progressDialog;

  /**
   * Overrides the base class's impression hook with this screen's own event.
   */
  @Override protected void trackPageImpression() {
    Blaster.logEvent("page_impression_landing");
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
    // HTextView.animateText only sets the text, so the title appears at once.
    binding.titleView.animateText(getString(R.string.welcome_title));
    binding.primaryButton.setText(R.string.welcome_get_started);
    binding.primaryButton.setOnClickListener(v -> getStarted());
    binding.secondaryButton.setText(R.string.welcome_log_in);
    binding.secondaryButton.setOnClickListener(
        v -> startActivity(new Intent(this, SignInActivity.class)));
    binding.tertiaryButton.setText(R.string.welcome_sign_up);
    binding.tertiaryButton.setOnClickListener(
        v -> startActivity(NewSignUpActivity.createIntent(this, "landing_page")));
    binding.quaternaryButton.setVisibility(View.GONE);
  }

  /**
   * A user who logged in but left the onboarding goes back to it; otherwise a guest account is
   * created first, with onboarding marked as in progress until it is finished.
   */
  public void getStarted() {
    Blaster.logEvent("button_click_landing_get_started");
    // A logged-in user keeps her account: no request is sent and no progress dialog is shown.
    if (userManager.isLoggedIn()) {
      startActivity(new Intent(this, OnBoardingActivity.class));
      return;
    }
    // The progress dialog is kept in a field and handed to both actions, so whichever action runs
    // closes it.
    progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));
    new AppPersistPrefs(this).setOnboardingInProgress(true);
    final Gson gson = new Gson();
    // The guest reply is written to JSON and read back as JsonDataResponse<JsonObject>, the type
    // LoginSuccessAction takes; the anonymous TypeToken keeps the generic type for Gson. The
    // request and the conversion run on io, and both actions run on the main thread. Because
    // isSignUp is false and the credential is null, the guest goes to onboarding unless the synced
    // data already holds periods. Failures go to LoginFailAction with request code 9006.
    subscribe(userClient.signUpGuest()
            .map(response -> gson.<JsonDataResponse<JsonObject>>fromJson(gson.toJson(response),
                new TypeToken<JsonDataResponse<JsonObject>>() {}.getType()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()),
        new LoginSuccessAction(this, progressDialog, false, null),
        new LoginFailAction(this, progressDialog, 9006));
  }
}
