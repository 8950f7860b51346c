/*
 * Two checks on Swerve's singleton. The first gets a user started, puts a plan for her on the
 * server, opens home and waits for premium, subscribed and ad-free. It then waits up to 20 seconds
 * for the plan to lapse and checks that ad-free goes with it. The second opens a members-only
 * topic and follows its premium button to IapPricingActivity. refused then builds that intent and
 * three others and requires each create() to throw a NullPointerException raised inside
 * IapManager.
 */
package com.weldetra.android.swerve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.weldetra.android.eve.AppStart;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import com.weldetra.android.swerve.widget.PremiumStatusViewTest;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;

/**
 * The gates Swerve keeps for the user who got started at the launcher: premium (and with it the
 * ad-free switch) only while a premium plan runs by the server's time; and the pricing screens of
 * the legacy Play Store engine (native, web, product and rewards pricing) refuse to open without a
 * licence key, which the app never sets.
 */
@RunWith(RobolectricTestRunner.class)
public class SwerveGatesTest {
  /**
   * A plan that the server holds for the user makes her premium, subscribed and ad-free once
   * home has fetched the plans; by the server's time, when the plan has run out, she is neither
   * subscribed nor ad-free.
   */
  @Test
  public void premiumAndAdFreeOnlyWhileThePlanRuns() {
    BackendServer server = AppStart.server();
    Intent onboarding = AppStart.getStarted();
    // Before any plan is known the user must not be ad-free.
    assertFalse(Swerve.getInstance().isAdFree());
    PremiumStatusViewTest.serverPlan(server, 8);
    // Home is opened only after the plan is on the server, so the plans it fetches include it.
    HomeStart.openAfter(onboarding);
    AppStart.await(() -> Swerve.getInstance().isPremium());
    assertTrue(Swerve.getInstance().isSubscribed());
    assertTrue(Swerve.getInstance().isAdFree());

    // The 20000 ms wait is the time allowed for the plan to run out by the server's time; await's
    // result is asserted, so a timeout fails the test.
    assertTrue(AppStart.await(() -> !Swerve.getInstance().isSubscribed(), 20000));
    assertFalse(Swerve.getInstance().isAdFree());
  }

  private static void refused(Intent pricing) throws ClassNotFoundException {
    // The screen class is loaded from the intent's component name, so any pricing intent can be
    // checked without naming its class.
    Class<? extends Activity> screen =
        Class.forName(pricing.getComponent().getClassName()).asSubclass(Activity.class);
    // Only create() is run, so the exception must come from the creation step.
    NullPointerException refused = assertThrows(NullPointerException.class,
        () -> Robolectric.buildActivity(screen, pricing).create());
    // Requiring an IapManager frame in the trace keeps an unrelated null pointer in the screen
    // from passing as the refusal.
    assertTrue(Arrays.stream(refused.getStackTrace())
        .anyMatch(frame -> frame.getClassName().equals(IapManager.class.getName())));
  }

  /**
   * A members-only topic offers premium (the native pricing screen), which is refused in the
   * legacy engine. The web pricing, product pricing and rewards screens have no
   * caller in this version (their hosts, the group discover page and the old home's daily gems, are
   * created by nothing) and are refused the same way.
   */
  @Test
  public void theLegacyPricingScreensNeedALicenceKey() throws Exception {
    // can_access is 0 for this topic, the case in which the premium container is expected to show.
    AppStart.server().<Map<Long, JsonObject>>table("prime.topics", TreeMap::new).put(7L, JsonParser
        .parseString("{id:7,group_id:1,title:'Members only',content:'Hi',can_access:0}").getAsJsonObject());
    HomeActivity home = HomeStart.open();
    // Every refusal below rests on the licence key being null.
    assertNull(Swerve.licenseKey);

    TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
        TopicDetailActivity.createIntent(home, 7L)).setup().get();
    View premium = topic.findViewById(R.id.go_premium_container);
    // The container turns visible only after the topic has loaded, so its visibility is awaited
    // before the tap.
    AppStart.await(() -> premium.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, premium.getVisibility());
    AppStart.tap(premium.findViewById(R.id.go_premium_button));
    Intent plans = AppStart.next();
    assertEquals(IapPricingActivity.class.getName(), plans.getComponent().getClassName());
    refused(plans);

    // These three intents are built directly with their screens' factory methods, since no screen
    // in the app starts them.
    refused(Swerve.createIntent(home, Constants.Plans.PREMIUM, Constants.FeatureTag.MESSAGING, "discover"));
    refused(PremiumRewardsActivity.createIntentWithSource(home, "reward gem"));
    refused(PremiumPricingActivity.createIntent(home, "premium_1", "cycle_chart", "chart"));
  }
}
