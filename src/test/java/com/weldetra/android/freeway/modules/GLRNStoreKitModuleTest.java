package com.weldetra.android.freeway.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The RN paywall asks "GLRNStoreKit" for its plans' products and to buy one, as the bridge calls
 * it. No store can sell here (no Play Store, no Galaxy Store), so the products are refused and a
 * purchase fails: nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class GLRNStoreKitModuleTest {

  static class Answers implements Promise {
    final List<String> got = new ArrayList<>();

    @Override public void resolve(Object value) {
      got.add("resolved " + value);
    }

    @Override public void reject(String code, String message) {
      got.add("rejected " + code);
    }

    @Override public void reject(Throwable throwable) {
      got.add("rejected");
    }
  }

  private static void await(List<String> got) {
    for (int i = 0; i < 500 && got.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  @Test
  public void noStoreSellsThePlans() {
    Activity me = Robolectric.buildActivity(Activity.class).setup().get();
    RNPremiumActivity paywall = Robolectric.buildActivity(RNPremiumActivity.class,
        NativeNavigatorUtil.createPremiumHashtagIntent(me, "general", "me")).setup().get();
    GLRNStoreKitModule module = paywall.getReactInstanceManager().getCurrentReactContext()
        .getNativeModule(GLRNStoreKitModule.class);

    WritableMap plan = Arguments.createMap();
    plan.putString("product_id", "premium_monthly");
    plan.putBoolean("renewable", true);
    WritableArray plans = Arguments.createArray();
    plans.pushMap(plan);
    Answers products = new Answers();
    module.requestProducts(plans, products);
    await(products.got);
    assertEquals(List.of("rejected"), products.got);

    Answers bought = new Answers();
    module.buyProduct(plan, bought);
    await(bought.got);
    assertEquals(List.of("rejected 1"), bought.got);
    assertTrue(module.getConstants().containsKey("support_introductory_price"));
  }
}
