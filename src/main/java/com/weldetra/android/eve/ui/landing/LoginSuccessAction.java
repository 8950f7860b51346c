/*
 * Runs after a log-in or sign-up reply in three stages. onSuccess rejects a non-zero rc. Then, on
 * the io scheduler, it clears the local data, stores the user and syncs. Finally, on the main
 * thread, it opens the next screen. The activity, progress dialog, sign-up flag and credential are
 * fixed at construction. Any failure while clearing, storing or syncing goes to onStoreFailed,
 * which logs it and leaves the user on the current screen.
 */
package com.weldetra.android.eve.ui.landing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.account.GoogleAuthManager;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.mfa.rest.MFASuccessAction;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Handles the reply of a log-in or sign-up: the data of the reply is the user with its token.
 * The local data of any earlier user is cleared, the account and its token are stored, the user
 * is synced, and the next screen opens: home after a sign-up or when the user has periods,
 * otherwise the cycle onboarding.
 */
public class LoginSuccessAction extends MFASuccessAction<JsonDataResponse<JsonObject>> {
  @Inject public UserManager userManager;
  @Inject public AccountManager accountManager;
  @Inject public PeriodService periodService;
  @Inject public SyncManager syncManager;
  @Inject public HealthProfileService healthProfileService;
  @Inject public PredictionEngine predictionEngine;
  @Inject public LoggerManager loggerManager;
  @Inject public RNUserPlanManager rnUserPlanManager;
  @Inject public RNPubSub rnPubSub;

  public final Activity activity;
  public final ProgressDialog progressDialog;
  public final boolean isSignUp;
  public final Credential credential;

  public LoginSuccessAction(Activity activity, ProgressDialog progressDialog, boolean isSignUp,
      Credential credential) {
    this.activity = activity;
    this.progressDialog = progressDialog;
    this.isSignUp = isSignUp;
    this.credential = credential;
    // Injection must be complete here, before onSuccess, because the chain uses the @Inject fields
    // without null checks.
    Injection.Companion.inject(activity, this);
  }

  @Override public void onSuccess(JsonDataResponse<JsonObject> response) {
    // An error reply (a wrong password, an unknown user) goes to the fail action with the
    // server's message; the signed-in user and her data stay.
    if (response.getRc() != 0) {
      throw new ResponseCodeError(response.getRc(), response.getMessage());
    }
    final JsonObject user = response.getData();
    // Clearing comes first so that the new account, stored in the map step, is not wiped along
    // with the old data; the map runs on the io thread, as the clear does.
    userManager.clearAllData(syncManager, healthProfileService, predictionEngine, loggerManager,
        rnUserPlanManager, rnPubSub)
        .subscribeOn(Schedulers.io())
        .map(cleared -> {
          storeUser(user);
          return syncManager.sync();
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(synced -> openNextScreen(), this::onStoreFailed);
  }

  /** Stores the account with its token, then the user's fields. */
  public final void storeUser(JsonObject user) {
    String firstName = optString(user, "first_name");
    String lastName = optString(user, "last_name");
    // For example, first_name Ann with no last_name gives "Ann ", which is trimmed to Ann; with
    // neither name, the account name is empty.
    String name = (firstName + " " + lastName).trim();
    accountManager.register(name, optString(user, "email"), optString(user, "encrypted_token"),
        user.has("id") ? user.get("id").getAsLong() : 0);
    try {
      // The Gson object is turned into org.json through its string form; a parse error becomes an
      // IllegalStateException, which the Rx chain hands to onStoreFailed.
      userManager.updateFromJson(new JSONObject(user.toString()));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public final void openNextScreen() {
    dismissProgress();
    if (credential != null) {
      // The credential is saved only when one was given; the guest path in WelcomeActivity passes
      // null.
      GoogleAuthManager.saveCredential(activity, credential);
    }
    // A sign-up always goes home; a log-in goes home only when the user has periods, and otherwise
    // goes to onboarding.
    Intent intent = isSignUp || !periodService.hasNoPeriods()
        ? new Intent(activity, HomeActivity.class)
        : new Intent(activity, OnBoardingActivity.class);
    // Because the task is cleared, the back button does not return to the landing or log-in
    // screens.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
    activity.finish();
  }

  public final void onStoreFailed(Throwable throwable) {
    Timber.e(throwable, "Storing the logged-in user failed");
    dismissProgress();
  }

  public final void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  private static String optString(JsonObject object, String key) {
    // A missing key or a JSON null gives an empty string, so the name and the email are never
    // null.
    return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
  }
}
