package com.weldetra.android.swerve;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.weldetra.android.freeway.AppStart;
import com.weldetra.android.freeway.premium.RNUserPlanManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;

/**
 * The gates Swerve keeps for the signed-up user: premium (and with it the ad-free switch) only
 * while a premium plan runs by the server's time; and the pricing screens of the legacy Play Store
 * engine (native, web, product and rewards pricing) refuse to open without a licence key, which the
 * app never sets.
 */
@RunWith(RobolectricTestRunner.class)
public class SwerveGatesTest {
  private static void serverPlan(String token, long secondsLeft) {
    Map<String, List<Map<String, Object>>> plans = BackendServer.start().table("user_plans", ConcurrentHashMap::new);
    plans.put(token, List.of(Map.of("plan", "premium",
        "time_expired", System.currentTimeMillis() / 1000 + secondsLeft)));
    RNUserPlanManager planManager = Swerve.getPlanManager();
    planManager.clearCache();
    planManager.fetchUserPlansFromServer().toBlocking().first();
  }

  @Test
  public void premiumAndAdFreeOnlyWhileThePlanRuns() {
    String token = AppStart.signUp();
    AppStart.unpinnedSwerve(token);
    assertFalse(Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM));
    assertFalse(Swerve.getInstance().isAdFree());

    serverPlan(token, -60);
    assertFalse(Swerve.getInstance().isSubscribed());
    assertFalse(Swerve.getInstance().isAdFree());

    serverPlan(token, 3600);
    assertTrue(Swerve.getInstance().isSubscribed());
    assertTrue(Swerve.getInstance().isAdFree());
  }

  @Test
  public void theLegacyPricingScreensNeedALicenceKey() throws ClassNotFoundException {
    assertNull(Swerve.licenseKey);
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    for (Intent pricing : List.of(
        Swerve.createPurchaseIntent(host, Constants.Plans.PREMIUM, "topic"),
        Swerve.createIntent(host, Constants.Plans.PREMIUM, Constants.FeatureTag.MESSAGING, "banner"),
        Swerve.createPricingIntent(host, null, "general", "gem"),
        PremiumRewardsActivity.createIntentWithSource(host, "reward gem"))) {
      Class<? extends Activity> screen =
          Class.forName(pricing.getComponent().getClassName()).asSubclass(Activity.class);
      NullPointerException refused = assertThrows(NullPointerException.class,
          () -> Robolectric.buildActivity(screen, pricing).create());
      assertTrue(Arrays.stream(refused.getStackTrace())
          .anyMatch(frame -> frame.getClassName().equals(IapManager.class.getName())));
    }
  }
}
