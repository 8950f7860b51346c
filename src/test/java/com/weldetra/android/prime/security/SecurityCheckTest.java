/*
 * Seeds the server's prime.config or prime.agreements table, then signs in and opens
 * MFACheckActivity and waits for the AlertDialog that the screen shows. Each test then taps the
 * dialog's positive button and checks the result: an activity opened in the app, or the account's
 * record of agreements on the server.
 */
package com.weldetra.android.prime.security;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.BackendServer;
import server.PrimeRoutes;

/**
 * Every app screen checks the server's config for a forced upgrade, and shows a new
 * agreement until the user accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCheckTest {
  /**
   * Set in setup; tests write to its tables before the screen opens.
   */
  private BackendServer server;
  /**
   * Assigned only when the helper signs in, and read afterwards to find the account.
   */
  private String token;

  /**
   * Only the server starts here; sign-in waits for the helper, so each test can seed the config or
   * agreements first.
   */
  @Before public void setUp() {
    server = AppStart.server();
  }

  /**
   * Tables must be seeded before calling, because the check runs when the screen is set up.
   */
  private AlertDialog openScreenAndAwaitDialog() {
    token = AppStart.logInAnn();
    Robolectric.buildActivity(MFACheckActivity.class).setup();
    // The sign-in's progress dialog (not this AlertDialog) is the latest till the screen's own shows.
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  @Test public void aForcedUpgradeBlocksTheScreenAndPointsToTheStore() {
    Map<String, Object> config = server.table("prime.config", ConcurrentHashMap::new);
    // A force_upgrade value of 2 in the config is enough to make the screen show its blocking
    // dialog.
    config.put("force_upgrade", 2);
    AlertDialog dialog = openScreenAndAwaitDialog();
    assertTrue(dialog.isShowing());
    AppStart.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    // The dialog stays up after the tap, so the screen remains blocked while the store opens.
    assertTrue(dialog.isShowing());
    // The activity is started from the application, not the screen, and its data is a Play Store
    // details link.
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString()
        .startsWith("https://play.google.com/store/apps/details?id="));
  }

  @Test public void aNewAgreementIsMarkedShownAndAccepted() {
    Map<String, JsonObject> agreements = server.table("prime.agreements", ConcurrentHashMap::new);
    JsonObject agreement = new JsonObject();
    agreement.addProperty("id", "tos-2");
    agreement.addProperty("title", "Our terms changed");
    agreement.addProperty("updated_content", "<p>Read them</p>");
    JsonArray ctas = new JsonArray();
    JsonObject accept = new JsonObject();
    accept.addProperty("action", "accept");
    accept.addProperty("text", "Accept");
    ctas.add(accept);
    agreement.add("ctas", ctas);
    agreements.put("tos-2", agreement);

    AlertDialog dialog = openScreenAndAwaitDialog();
    Map<String, PrimeRoutes.Account> accounts = server.table("prime.accounts", ConcurrentHashMap::new);
    // Being shown is recorded on the server before any tap, and the next line confirms that
    // showing alone does not count as accepting.
    await(() -> accounts.get(token) != null && accounts.get(token).shownAgreements.contains("tos-2"));
    assertFalse(accounts.get(token).acceptedAgreements.contains("tos-2"));
    // The positive button carries the agreement's single "accept" action, and accepting is then
    // recorded on the server asynchronously.
    AppStart.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    await(() -> accounts.get(token).acceptedAgreements.contains("tos-2"));
  }

}
