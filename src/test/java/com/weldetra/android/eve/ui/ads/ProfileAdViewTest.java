package com.weldetra.android.eve.ui.ads;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.weldetra.android.ads.rest.DFPAdUnitIdResponse;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.freeway.premium.model.UserPlans;
import com.weldetra.android.freeway.premium.prefs.UserPlanPrefs;
import com.weldetra.android.swerve.Swerve;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.BackendServer;

/**
 * A1: Me's ad slot takes its unit from the server and asks the ad server for an ad; none is served,
 * so the slot stays hidden. Once the user has a running plan, the slot asks for no ad at all.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAdViewTest {
  @Test public void noAdIsServedAndAPremiumUsersSlotAsksForNone() {
    BackendServer server = AppStart.server();
    AppStart.server();
    AppStart.signUp();
    server.<Map<String, Object>>table("ad_units", ConcurrentHashMap::new).put("/eve/profile",
        Map.of("ad_unit", "/eve/profile", "ad_unit_id", "/1/eve_profile"));
    LexieBaseActivity me = Robolectric.buildActivity(LexieBaseActivity.class).setup().get();
    ProfileAdView slot = new ProfileAdView(me, null);
    me.setContentView(slot);
    DFPAdUnitIdResponse unit = slot.dfpAdsManager
        .loadAdUnit(DFPAdsManager.AdUnit.ME_PAGE.getAdName()).toBlocking().first();
    assertEquals("/1/eve_profile", unit.getAdUnitId());

    slot.setData(unit.createAdRequestConfig("profile_1", false));
    ShadowLooper.idleMainLooper();
    assertEquals("profile_1", slot.getUuidToLoad());
    assertNull(slot.getUuidLoaded());
    assertEquals(View.GONE, slot.getVisibility());

    // a running plan, stored as the plan reply stores it (the plan server's pin does not let the
    // app reach the stand-in)
    new UserPlanPrefs(me).setUserPlans(new Gson().fromJson("{\"time\": " + System.currentTimeMillis() / 1000
        + ", \"plans\": [{\"plan\": \"premium\", \"time_expired\": 4102444800}]}", UserPlans.class));
    Swerve.getPlanManager().refreshPremiumStatus();
    AppStart.await(() -> Swerve.getPlanManager().isPremium());
    slot.setData(unit.createAdRequestConfig("profile_2", false));
    assertNull(slot.getUuidToLoad());
    assertEquals(View.GONE, slot.getVisibility());
  }
}
