/*
 * Creates the Authenticator in onCreate and hands out its binder in onBind; the platform calls
 * onCreate first, so authenticator is set by then.
 */
package com.weldetra.android.prima;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A bound service hosting the AccountAuthenticator. The Android account system finds and binds to
 * the service and communicates with the Authenticator’s AbstractAccountAuthenticator instance
 * through a transport medium that at some level deals in Binders.
 */
public class AuthenticatorService extends Service {
  public Authenticator authenticator;

  @Override public IBinder onBind(Intent intent) {
    return authenticator.getIBinder();
  }

  @Override public void onCreate() {
    authenticator = new Authenticator(this);
  }
}
