/*
 * In a German locale, a logged-in user who has not consented is sent to the consent screen, and
 * accepting it is stored on the server and returns to the starting screen. The test builds the
 * consent API from the app component's module and HTTP client, so its requests reach the test
 * server. It checks three things: the start of GDPRActivity, the accepted flag stored for the
 * token, and the result returning to MFACheckActivity.
 */
package com.weldetra.android.prima;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prima.gdpr.GDPRActivity;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.di.PrimaModule_ProvideGDPRApiFactory;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.BackendServer;
import server.PrimeRoutes;

/**
 * In an EU locale a user who has not consented is sent to the consent page; accepting it
 * is stored on the server and brings back the screen she came from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class GDPRActivityTest {

  @Test public void consentIsAskedForAndReturnsToTheScreen() {
    BackendServer server = AppStart.server();
    String token = AppStart.logInAnn();
    DaggerAppComponent app = AppStart.component();
    MFACheckActivity from = Robolectric.buildActivity(MFACheckActivity.class).setup().get();
    // The check asks the server; for this user it starts the consent screen and finishes the
    // activity it was given.
    GDPRActivity.requestGdprIfNeeded(PrimaModule_ProvideGDPRApiFactory.provideGdprApi(
        app.primaModule, app.okHttpClientProvider.get()), from);
    // The answer arrives off the main thread, so the test waits on the screen finishing rather
    // than asserting at once.
    await(from::isFinishing);
    Intent consent = shadowOf(from).getNextStartedActivity();
    assertEquals(GDPRActivity.class.getName(), consent.getComponent().getClassName());

    GDPRActivity gdpr = Robolectric.buildActivity(GDPRActivity.class, consent).setup().get();
    AppStart.tap(gdpr.findViewById(R.id.accept_button));
    await(gdpr::isFinishing);
    // The server keeps accounts keyed by login token, so the accepting user's record is read by
    // that token.
    Map<String, PrimeRoutes.Account> accounts =
        server.table("prime.accounts", ConcurrentHashMap::new);
    assertTrue(accounts.get(token).gdprAccepted);
    // The consent screen's next start is the screen the flow began on.
    assertEquals(MFACheckActivity.class.getName(),
        shadowOf(gdpr).getNextStartedActivity().getComponent().getClassName());
  }
}
