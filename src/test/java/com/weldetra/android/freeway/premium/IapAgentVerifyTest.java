/*
 * Checks that a store purchase grants premium only after the backend verifies it. An IapAgent from
 * the application's iapAgentFactory reports each verification result through its listener, which
 * here records only the success flag. A token the backend has no store record for is refused. The
 * token recorded under "google:token-1" is accepted, which marks it verified in PurchasePrefs and
 * caches an active premium plan.
 */
package com.weldetra.android.freeway.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.LexieApplication;

import com.weldetra.android.freeway.premium.model.IapProduct;
import com.weldetra.android.freeway.premium.model.IapPurchase;
import com.weldetra.android.freeway.premium.prefs.PurchasePrefs;
import com.weldetra.android.swerve.Swerve;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.PremiumRoutes;

/**
 * A store purchase counts only once the server has verified it: one that the store made (the test
 * records it as the store would) gives the user the plan's months of premium; one the store never
 * made is refused and gives nothing. The agent comes from the factory that the app's component
 * gave the application, for a user who got started at the launcher; the plans are the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class IapAgentVerifyTest {
  /**
   * Builds a monthly subscription purchase of the given token. Every other field is fixed,
   * including order id "order-1", which matches the store record put later.
   */
  private static IapPurchase purchase(String token) {
    return new IapPurchase(token, "premium_monthly", 0, "order-1", null, false, false,
        IapProduct.Companion.getTypeSubs(), IapProduct.Companion.getStoreGoogle());
  }

  @Test
  public void onlyAPurchaseTheStoreMadeGivesPremium() {
    BackendServer server = AppStart.server();
    // The plan manager and the agent are taken only after the user has been started at the
    // launcher.
    AppStart.getStarted();
    RNUserPlanManager planManager = Swerve.getPlanManager();
    IapAgent agent = ((LexieApplication) RuntimeEnvironment.getApplication()).iapAgentFactory.create();
    List<Boolean> verified = new ArrayList<>();
    agent.setListener(new IapAgentEventListener() {
      // Only onVerified matters to this test; every other callback is left empty.
      @Override public void onVerified(boolean success, String cause, List<IapPurchase> a, List<IapPurchase> b) {
        verified.add(success);
      }

      @Override public void onPlanUpdated(boolean premium, String plans) {}

      @Override public void onIapClientReady(boolean support, boolean subscription) {}

      @Override public void onPurchased(boolean s, String m, int c, IapPurchase p, IapProduct pr) {}

      @Override public void onAcknowledged(boolean s, String m, List<IapPurchase> a, List<IapPurchase> b) {}

      @Override public void onConsumed(boolean s, String m, List<IapPurchase> a, List<IapPurchase> b) {}
    });
    // Maps the product id to a 30-day premium plan on the backend, so an accepted purchase has a
    // plan to grant.
    PremiumRoutes.planProducts(server).put("premium_monthly", Map.of("plan", "premium", "days", 30));

    // token-2 has no store record, so the backend must refuse it and the plan cache must stay
    // without premium.
    agent.verifyPurchase(false, purchase("token-2"));
    AppStart.await(() -> !verified.isEmpty());
    assertEquals(List.of(false), verified);
    assertFalse(new PurchasePrefs(RuntimeEnvironment.getApplication()).isVerified("token-2"));
    assertFalse(planManager.hasActivePlanCached(Constants.Plans.PREMIUM));

    // The key joins the store prefix and the purchase token; the product id and order id match
    // those set in purchase().
    PremiumRoutes.storePurchases(server)
        .put("google:token-1", Map.of("product_id", "premium_monthly", "order_id", "order-1"));
    agent.verifyPurchase(false, purchase("token-1"));
    // The plan cache may update after the listener fires, so both conditions are polled together.
    AppStart.await(() -> verified.size() == 2 && planManager.hasActivePlanCached(Constants.Plans.PREMIUM));
    assertEquals(List.of(false, true), verified);
    assertTrue(new PurchasePrefs(RuntimeEnvironment.getApplication()).isVerified("token-1"));
  }
}
