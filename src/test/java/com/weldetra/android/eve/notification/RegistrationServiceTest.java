/*
 * Follows the token-refresh path: the refresh clears the registered flag and asks for the
 * registration service, which the test then runs by hand.
 */
package com.weldetra.android.eve.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.pref.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/**
 * The legacy path: a refreshed token marks the device unregistered and starts the
 * registration service, which for a signed-in user stops where Play services are missing (none on
 * this machine), so no token is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationServiceTest {
  @Test public void tokenRefreshStartsTheServiceWhichNeedsPlayServices() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    Application app = RuntimeEnvironment.getApplication();
    // The flag is set first so that the refresh can be seen to clear it.
    new AppPrefs(app).setIsFcmRegistered(true);
    Robolectric.buildService(LexieInstanceIdListenerService.class).create().get().onTokenRefresh();
    assertFalse(new AppPrefs(app).getIsFcmRegistered());

    Intent started = shadowOf(app).getAllStartedServices().stream().filter(intent -> intent.getComponent() != null
        && intent.getComponent().getClassName().equals(RegistrationService.class.getName())).findFirst().get();
    // The started service is only recorded, so it is run here synchronously; it must leave the
    // flag cleared and send no token.
    Robolectric.buildIntentService(RegistrationService.class, started).create().handleIntent();
    assertFalse(new AppPrefs(app).getIsFcmRegistered());
    assertNull(CoreRoutes.accounts(BackendServer.start()).get(0).gcmToken);
  }
}
