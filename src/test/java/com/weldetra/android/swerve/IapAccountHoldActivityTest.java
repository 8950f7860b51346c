/*
 * check runs the hold check on a host activity and returns the next intent the host starts within
 * 1500 ms, or null. The test expects no intent before any hold, and one popup intent after a hold
 * row is put for the user's token. A second check straight after must start nothing, and a tap on
 * the update button of the popup built from that intent must start the subscriptions page.
 */
package com.weldetra.android.swerve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.swerve.rest.IapApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import server.BackendServer;

/**
 * When the server says the user's subscription is on hold (its payment failed), the hold popup
 * opens once per reshow period and sends the user to the Play Store's subscriptions page; with no
 * hold it stays closed. Nothing calls the check yet: it is given the IapApi that the app injects into
 * home, for a user signed up at the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class IapAccountHoldActivityTest {
  private static Intent check(IapApi api, IapAccountHoldActivity host) {
    IapAccountHoldActivity.checkAccountHold(api, host);
    ShadowActivity shadow = shadowOf(host);
    // The wait is capped at 1500 ms, so when nothing is started the method returns null instead of
    // hanging; the no-popup assertions rely on that null.
    AppStart.await(() -> shadow.peekNextStartedActivity() != null, 1500);
    return shadow.getNextStartedActivity();
  }

  @Test
  public void aHeldSubscriptionOpensThePopup() {
    AppStart.server();
    String token = AppStart.logInAnn();
    HomeActivity home = HomeStart.launch();
    BackendServer server = BackendServer.start();
    IapAccountHoldActivity host = Robolectric.buildActivity(IapAccountHoldActivity.class).setup().get();
    assertNull(check(home.iapApi, host));

    Map<String, Object> holds = server.table("account_holds", ConcurrentHashMap::new);
    // The hold row is keyed by the logged-in token, so it applies to the user that home's IapApi
    // speaks for.
    holds.put(token, Map.of("is_account_hold", true, "reshow_duration", 3600));
    Intent popup = check(home.iapApi, host);
    assertEquals(IapAccountHoldActivity.class.getName(), popup.getComponent().getClassName());
    // This check comes at once after the first, inside the reshow period set in the row, so it
    // must start nothing.
    assertNull(check(home.iapApi, host));

    // The popup is built from the captured intent, because Robolectric records started activities
    // without creating them.
    IapAccountHoldActivity shown = Robolectric.buildActivity(IapAccountHoldActivity.class, popup).setup().get();
    AppStart.tap(shown.findViewById(R.id.update_billing_method));
    assertEquals("https://play.google.com/store/account/subscriptions",
        shadowOf(shown).getNextStartedActivity().getDataString());
  }
}
