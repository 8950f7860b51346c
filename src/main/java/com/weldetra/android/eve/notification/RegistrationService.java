/*
 * Registers this device for push messages with the backend. startRegistration starts the
 * IntentService, and onHandleIntent then runs on a worker thread. It checks for a user auth token,
 * then for an existing registered flag in AppPrefs, then for Google Play services. After that it
 * fetches the Firebase token and sends it as a "gcm_token" JSON field. Only a response code of 0
 * sets the registered flag, so every other outcome leaves it false and a later start tries again.
 */
package com.weldetra.android.eve.notification;

import com.weldetra.log.ErrorLogger;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Sends the device's Firebase registration token to the server once a user token is
 * available, and remembers a successful registration in {@link AppPrefs}.
 */
public class RegistrationService extends IntentService {
  @Inject UserApi userPushClient;
  @Inject UserManager userManager;
  @Inject AccountManager accountManager;

  public RegistrationService() {
    super("RegistrationService");
  }

  @Override public void onCreate() {
    super.onCreate();
    // Injection has to happen here, before onHandleIntent reads accountManager and userPushClient,
    // or those fields would still be null.
    LexieApplication.getComponent(this).inject(this);
  }

  @Override
  protected void onHandleIntent(Intent intent) {

      // A null or empty auth token means no user token exists yet. The method returns without
      // scheduling a retry, so something must call startRegistration again later.
      String mToken = accountManager.getAuthToken();
      if (TextUtils.isEmpty(mToken)) {
          ErrorLogger.debug("User token not ready");
          return;
      }

      AppPrefs prefs = new AppPrefs(this);
      // Skips registration while the flag is set. LexieInstanceIdListenerService clears the flag
      // on token refresh, so a new token gets registered.
      if(prefs.getIsFcmRegistered()) {
          ErrorLogger.debug("Fcm already registered");
          return;
      }

      GoogleApiAvailability google = GoogleApiAvailability.getInstance();
      int resultCode = google.isGooglePlayServicesAvailable(this);
      if (resultCode != ConnectionResult.SUCCESS) {
          ErrorLogger.warn("Google API is not available. ResultCode: " + resultCode);
          return;
      }
      try {
          // An empty or null token returns early without setting the flag, leaving the device
          // unregistered for the next attempt.
          String registerationToken = FirebaseInstanceId.getInstance().getToken();
          ErrorLogger.info("The registration id is: " + registerationToken);

          if(TextUtils.isEmpty(registerationToken)) {
              return;
          }

          Gson gson = new Gson();
          JsonObject object = new JsonObject();
          // toJsonTree turns the string into a JSON string primitive, so the body sent is
          // {"gcm_token": "<token>"}.
          JsonElement element = gson.toJsonTree(registerationToken);
          object.add("gcm_token", element);

          // Blocks until the server answers the registration request
          JsonDataResponse<JsonObject> response = userPushClient.registerGcmToken(mToken, object).toBlocking().first();
          if(response.getRc() == 0) {
              prefs.setIsFcmRegistered(true);
          } else {
              // Any nonzero code is only logged, so the flag stays false.
              ErrorLogger.warn("Gcm register api returns failure: code=%d, msg=%s", response.getRc(), response.getMessage());
          }
      } catch (Exception e) {
          // Exceptions from the token fetch or the blocking request are logged and swallowed, and
          // the flag stays false.
          ErrorLogger.logException(e, "Failed to get token: " + e.toString());
      }
  }

  /**
   * Sends an intent that carries no extras, because onHandleIntent never reads the intent; each
   * call simply reruns the whole check sequence.
   */
  public static void startRegistration(Context context) {
    Intent intent = new Intent(context, RegistrationService.class);
    context.startService(intent);
  }
}
