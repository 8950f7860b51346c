package com.weldetra.android.eve.ui.ads;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.weldetra.android.ads.rest.DFPAdUnitIdResponse;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.LexieBaseActivity;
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
import org.robolectric.shadows.ShadowLooper;
import server.BackendServer;

/**
 * A1: Me's ad slot takes its unit from the server and asks the ad server for an ad; none is served,
 * so the slot stays hidden. Once the server holds a running plan for the user and the app has
 * fetched it, the slot asks for no ad at all.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAdViewTest {
  @Test public void noAdIsServedAndAPremiumUsersSlotAsksForNone() {
    BackendServer server = AppStart.server();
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

    // She takes premium on the ad-free paywall: the server holds her plan, and the paywall's store
    // module fetches her plans once JS has the server's answer.
    PremiumStatusViewTest.serverPlan(server, 365 * 86400);
    RNPremiumActivity paywall = Robolectric.buildActivity(RNPremiumActivity.class,
        NativeNavigatorUtil.createPremiumHashtagIntent(me, "adfree", "profile card")).setup().get();
    GLRNStoreKitModuleTest.serverAnswered(paywall.getReactInstanceManager().getCurrentReactContext()
        .getNativeModule(GLRNStoreKitModule.class));
    AppStart.await(() -> Swerve.getPlanManager().isPremium());
    slot.setData(unit.createAdRequestConfig("profile_2", false));
    assertNull(slot.getUuidToLoad());
    assertEquals(View.GONE, slot.getVisibility());
  }
}
