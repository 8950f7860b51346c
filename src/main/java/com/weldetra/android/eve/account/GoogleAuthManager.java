/*
 * Builds a password credential and hands it to the Play services Credentials client to save.
 * Saving runs asynchronously. A failure the user can resolve is started as a resolution on the
 * given activity, and any other failure is only logged.
 */
package com.weldetra.android.eve.account;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.text.TextUtils;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.common.api.ResolvableApiException;

import timber.log.Timber;

/**
 * Keeps the user's log-in (id and password) in Google's Smart Lock for passwords after a
 * successful sign-in or sign-up.
 */
public class GoogleAuthManager {

  /**
   * Request code the activity's onActivityResult receives after the save resolution.
   */
  private static final int RC_SAVE = 0x5A7E;

  public static Credential createCredential(Context context, String id, String password,
      String name) {
    Credential.Builder builder = new Credential.Builder(id).setPassword(password);
    // A null or empty name leaves the credential without a display name. The context argument is
    // not read.
    if (!TextUtils.isEmpty(name)) {
      builder.setName(name);
    }
    return builder.build();
  }

  /** Saving is best effort: a device without the service keeps nothing. */
  public static void saveCredential(Activity activity, Credential credential) {
    try {
      Credentials.getClient(activity).save(credential)
          .addOnFailureListener(e -> {
            // A resolvable failure, such as a prompt asking the user to confirm the save, is shown
            // instead of being logged.
            if (e instanceof ResolvableApiException) {
              try {
                ((ResolvableApiException) e).startResolutionForResult(activity, RC_SAVE);
                return;
              } catch (IntentSender.SendIntentException ex) {
                Timber.w(ex, "credential not saved");
                return;
              }
            }
            Timber.w(e, "credential not saved");
          });
    } catch (RuntimeException e) {
      Timber.w(e, "credential not saved");
    }
  }
}
