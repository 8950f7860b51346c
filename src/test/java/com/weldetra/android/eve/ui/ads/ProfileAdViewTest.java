/*
 * Follows Me's ad slot from a free user to a premium one. The server's ad_units entry gives the
 * slot its unit id; with no ad served, the slot keeps an id to load and stays hidden. A one-year
 * plan is then put on the server, and the paywall's store module is told the server answered. Once
 * the plan manager reports premium, a new home's slot asks for nothing.
 */
package com.weldetra.android.eve.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.freeway.modules.GLRNStoreKitModule;
import com.weldetra.android.freeway.modules.GLRNStoreKitModuleTest;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.widget.PremiumStatusViewTest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Me's ad slot, from the launcher: for a free user it takes its unit from the server and asks the
 * ad server for an ad; none is served, so the slot stays hidden. Once the server holds a running
 * plan for her and the app has fetched it, Me asks for no ad at all the next time it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAdViewTest {
  @Test public void noAdIsServedAndAPremiumUsersSlotAsksForNone() {
    BackendServer server = AppStart.server();
    // The "/eve/profile" unit maps to ad unit id "/1/eve_profile".
    server.<Map<String, Object>>table("ad_units", ConcurrentHashMap::new).put("/eve/profile",
        Map.of("ad_unit", "/eve/profile", "ad_unit_id", "/1/eve_profile"));
    AppStart.logInAnn();
    HomeActivity home = HomeStart.launch();
    ProfileAdView slot = (ProfileAdView) HomeStart.meRow(home, R.id.me_ad_view);
    AppStart.await(() -> slot.getUuidToLoad() != null);
    // The id to load is "profile_", then the unit id, then "_" and a suffix.
    assertTrue(slot.getUuidToLoad().startsWith("profile_/1/eve_profile_"));
    // Nothing has been loaded into the slot, so it stays hidden.
    assertNull(slot.getUuidLoaded());
    assertEquals(View.GONE, slot.getVisibility());

    // She takes premium on the ad-free paywall: the server holds her plan, and the paywall's store
    // module fetches her plans once JS has the server's answer.
    PremiumStatusViewTest.serverPlan(server, 365 * 86400);
    RNPremiumActivity paywall = Robolectric.buildActivity(RNPremiumActivity.class,
        NativeNavigatorUtil.createPremiumHashtagIntent(home, "adfree", "profile card")).setup().get();
    GLRNStoreKitModuleTest.serverAnswered(paywall.getReactInstanceManager().getCurrentReactContext()
        .getNativeModule(GLRNStoreKitModule.class));
    // Home is opened again only after the plan manager reports premium, so Me is rebuilt with that
    // state.
    AppStart.await(() -> Swerve.getPlanManager().isPremium());

    HomeActivity again = HomeStart.launch();
    ProfileAdView premiumSlot = (ProfileAdView) HomeStart.meRow(again, R.id.me_ad_view);
    // The premium badge showing confirms Me has premium state before the slot is checked.
    AppStart.await(() -> again.findViewById(R.id.premium).getVisibility() == View.VISIBLE);
    assertNull(premiumSlot.getUuidToLoad());
    assertEquals(View.GONE, premiumSlot.getVisibility());
  }
}
