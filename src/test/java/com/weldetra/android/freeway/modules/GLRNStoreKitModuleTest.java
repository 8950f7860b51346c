/*
 * Reaches the GLRNStoreKit native module through the paywall RN screen opened from the home
 * settings row, then calls it as JS would. Answers is a Promise that records each outcome in
 * order, as the resolved value, "rejected <code>" or "rejected"; other module tests reuse it.
 * serverAnswered hands updatePlansFromResponse a reply with rc 0 and status 0. One test puts a
 * 30-day plan on the backend and waits until Swerve reports the user as premium and subscribed.
 * The other checks that every purchase path fails: the product request, the buy, the a-la-carte
 * pricing activity and the debug premium page.
 */
package com.weldetra.android.freeway.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.freeway.premium.DebugPremiumStatus;
import com.weldetra.android.prime.R;
import com.weldetra.android.swerve.AlcPricingActivity;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.widget.PremiumStatusViewTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/**
 * The RN paywall that a free user opens from the settings' subscription row (after she got
 * started at the launcher) talks to "GLRNStoreKit" as the bridge calls it. When JS reports the
 * server's answer (rc 0, status 0), the module fetches her plans again, and the plan that the server
 * now holds makes her premium. No store can sell here (no Play Store, no Galaxy Store), so the
 * paywall's products are refused and a purchase fails, as do the a-la-carte purchase and the
 * premium debug page's listing and redeeming: nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class GLRNStoreKitModuleTest {

  /** A JS promise: what it was resolved with, or "rejected" and the code. */
  public static class Answers implements Promise {
    /**
     * Public so tests in other packages can read the outcomes in the order the promise was
     * settled.
     */
    public final List<Object> got = new ArrayList<>();

    @Override public void resolve(Object value) {
      got.add(value);
    }

    @Override public void reject(String code, String message) {
      // The two reject overloads record different strings, so a test can tell a rejection with a
      // code ("rejected 1") from one with a throwable ("rejected").
      got.add("rejected " + code);
    }

    @Override public void reject(Throwable throwable) {
      got.add("rejected");
    }
  }

  /** JS has the server's answer (rc 0, status 0) and tells the paywall's store module. */
  public static void serverAnswered(GLRNStoreKitModule storeKit) {
    WritableMap answer = Arguments.createMap();
    answer.putInt("rc", 0);
    answer.putInt("status", 0);
    storeKit.updatePlansFromResponse(answer);
  }

  /**
   * Opens home, taps the subscription row to open the paywall, and takes the store module from the
   * paywall's current React context.
   */
  private static GLRNStoreKitModule storeKit() {
    return PremiumStatusViewTest.paywall(PremiumStatusViewTest.row(HomeStart.open()))
        .getReactInstanceManager().getCurrentReactContext().getNativeModule(GLRNStoreKitModule.class);
  }

  @Test
  public void thePaywallFetchesThePlansTheServerHolds() {
    BackendServer server = AppStart.server();
    GLRNStoreKitModule storeKit = storeKit();
    assertFalse(Swerve.getInstance().isSubscribed());

    // 30 * 86400 is 30 days in seconds: the length of the plan the server now holds.
    PremiumStatusViewTest.serverPlan(server, 30 * 86400);
    serverAnswered(storeKit);
    // The plan fetch completes asynchronously, so the test polls until the user is premium before
    // it checks the subscription.
    AppStart.await(() -> Swerve.getInstance().isPremium());
    assertTrue(Swerve.getInstance().isSubscribed());
  }

  /**
   * Polls until the TextView's text starts with the prefix; requireViewById throws if the id is
   * missing.
   */
  private static void shows(Activity page, int id, String start) {
    TextView text = page.requireViewById(id);
    AppStart.await(() -> text.getText().toString().startsWith(start));
  }

  @Test
  public void noStoreSells() {
    // Only starts the backend; no plan is put on it.
    AppStart.server();
    GLRNStoreKitModule storeKit = storeKit();
    WritableMap plan = Arguments.createMap();
    plan.putString("product_id", "premium_monthly");
    plan.putBoolean("renewable", true);
    WritableArray plans = Arguments.createArray();
    plans.pushMap(plan);
    Answers products = new Answers();
    storeKit.requestProducts(plans, products);
    AppStart.await(() -> !products.got.isEmpty());
    // The product request is refused with a throwable, which records a bare "rejected", while
    // buyProduct below rejects with code 1.
    assertEquals(List.of("rejected"), products.got);
    Answers bought = new Answers();
    storeKit.buyProduct(plan, bought);
    AppStart.await(() -> !bought.got.isEmpty());
    assertEquals(List.of("rejected 1"), bought.got);

    Context app = RuntimeEnvironment.getApplication();
    // The pricing activity gets a purchase intent for a one-week pack; it must show the canceled
    // toast and must not finish with RESULT_OK.
    AlcPricingActivity pack = Robolectric.buildActivity(AlcPricingActivity.class,
        Swerve.createPurchaseIntent(app, "pack_week_1", "account-1", "pack")).setup().get();
    String canceled = "Fetch item detail failed, purchase canceled";
    AppStart.await(() -> canceled.equals(ShadowToast.getTextOfLatestToast()));
    assertNotEquals(Activity.RESULT_OK, shadowOf(pack).getResultCode());

    DebugPremiumStatus debug = Robolectric.buildActivity(DebugPremiumStatus.class).setup().get();
    assertEquals(app.getPackageName(), ((TextView) debug.requireViewById(R.id.D5)).getText().toString());
    shows(debug, R.id.i2, "Failed to get your purchases.");
    // After the tap, the same status view must change from the listing failure to the redeem
    // failure.
    AppStart.tap(debug.requireViewById(R.id.f0));
    shows(debug, R.id.i2, "Redeem failed.");
  }
}
