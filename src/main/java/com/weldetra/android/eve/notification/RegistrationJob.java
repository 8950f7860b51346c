/*
 * Sends this device's FCM token to the server on behalf of the signed-in user. onRunJob first
 * checks for a session token, the AppPrefs registered flag and Google Play services, then calls
 * registerToken. registerToken blocks on a SettableFuture that onTokenTaskComplete completes from
 * Firebase's listener, then posts {"gcm_token": token} through UserApi. On rc 0 it sets the flag,
 * so later daily runs stop early. userApi, accountManager and context must be injected before the
 * job runs.
 */
package com.weldetra.android.eve.notification;

import android.content.Context;
import android.text.TextUtils;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RegistrationJob extends Job {

  public UserApi userApi;
  public AccountManager accountManager;
  public Context context;

  /** Completes the future with the FCM token of the task, or with the task's failure. */
  public static void onTokenTaskComplete(SettableFuture future, Task task) {
    // The future fails with the task's exception, and get() in registerToken rethrows it as
    // ExecutionException, giving RESCHEDULE.
    if (!task.isSuccessful()) {
      Timber.tag("lexie.RegistrationJob").w(task.getException(), "getInstanceId failed");
      future.setException(task.getException());
      return;
    }

    try {
      String token = (String) task.getResult();
      // Only a non-empty token completes the future here.
      if (!TextUtils.isEmpty(token)) {
        Timber.tag("lexie.RegistrationJob").d("The registration id is: %s", token);
        future.set(token);
      }
    } catch (Exception e) {
      future.setException(e);
      Timber.tag("lexie.RegistrationJob").e("Failed to save token: %s", e.toString());
    }
  }

  /** Schedules the FCM token registration job. */
  public static void scheduleRegistration() {
    // The tag identifies the job. It runs only with network, repeats daily, and
    // setUpdateCurrent(true) replaces a pending request with the same tag.
    new JobRequest.Builder("lexie.RegistrationJob")
        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        .setPeriodic(TimeUnit.DAYS.toMillis(1))
        .setUpdateCurrent(true)
        .build()
        .schedule();
  }

  @Override public Result onRunJob(Params params) {

    // With no session token yet, the job asks to be retried later.
    String userToken = accountManager.getAuthToken();
    if (TextUtils.isEmpty(userToken)) {
      Timber.d("User token not ready");
      return Result.RESCHEDULE;
    }

    AppPrefs appPrefs = new AppPrefs(context);
    // Set after a successful server call and cleared by onNewToken, this flag lets periodic runs
    // end without network work.
    if (appPrefs.getIsFcmRegistered()) {
      Timber.d("Fcm already registered");
      return Result.SUCCESS;
    }

    GoogleApiAvailability api = GoogleApiAvailability.getInstance();
    //check Google Play services
    int googlePlayServices = api.isGooglePlayServicesAvailable(context);
    // Without Play services no token can be fetched, so the run ends with FAILURE rather than a
    // retry.
    if (googlePlayServices != ConnectionResult.SUCCESS) {

      Timber.w("Google API is not available. ResultCode: " + googlePlayServices);

      return Result.FAILURE;
    }

    return registerToken(userToken);
  }

  /**
   * Fetches the FCM token and sends it to the server.
   *
   * @param sessionToken the session token of the current user.
   */
  public final Result registerToken(String sessionToken) {
    // Bridges Firebase's asynchronous callback to this blocking job thread. get() waits with no
    // timeout until onTokenTaskComplete sets it.
    final SettableFuture result = SettableFuture.create();
    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
      onTokenTaskComplete(result, task);
    });
    try {
      String token = (String) result.get();
      Timber.i("The registration id is: " + token);
      if (TextUtils.isEmpty(token)) {
        return Result.RESCHEDULE;
      }

      Gson gson = new Gson();
      JsonObject gcmTokenJsonObject = new JsonObject();
      // Request body is {"gcm_token": "<token>"}, with the token added as a JSON string.
      gcmTokenJsonObject.add("gcm_token", gson.toJsonTree(token));

      // Send the token to the server.
      JsonDataResponse response =
          userApi.registerGcmToken(sessionToken, gcmTokenJsonObject)
              .toBlocking()
              .first();

      // rc 0 is treated as success. Any other code keeps the flag false so the next run tries
      // again.
      if (response.getRc() == 0) {
        new AppPrefs(context).setIsFcmRegistered(true);
        return Result.SUCCESS;
      } else {
        Timber.w("Gcm register api returns failure: code=%d, msg=%s", response.getRc(),
            response.getMessage());
        return Result.RESCHEDULE;
      }
    } catch (InterruptedException e) {
      // Both interruption and a failed token fetch end in RESCHEDULE. Errors thrown by the
      // blocking API call are not caught here.
      e.printStackTrace();
      return Result.RESCHEDULE;
    } catch (ExecutionException e) {
      e.printStackTrace();
      return Result.RESCHEDULE;
    }
  }
}
