package com.weldetra.android.eve.notification;

import com.weldetra.android.eve.pref.AppPrefs;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class LexieInstanceIdListenerService extends FirebaseInstanceIdService {

  /**
   * Called when the InstanceID token is refreshed. Marks the device as not registered
   * and starts a new registration with the server.
   */
  @Override
  public void onTokenRefresh() {
    super.onTokenRefresh();
    AppPrefs appPrefs = new AppPrefs(this);
    // The flag must be cleared before starting registration, because the service returns early
    // while it is set and would never send the new token.
    appPrefs.setIsFcmRegistered(false);

    RegistrationService.startRegistration(this);
  }
}
