package com.weldetra.android.freeway.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.premium.BillingClientWrapper;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.premium.iapclient.GoogleIapClient;
import com.weldetra.android.freeway.premium.iapclient.SamsungIapClient;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The RN paywall asks "GLRNStoreKit" for its plans' products and to buy one, as the bridge calls
 * it. No store can sell here (no Play Store, no Galaxy Store), so the products are refused and a
 * purchase fails: nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
    Application app = RuntimeEnvironment.getApplication();
    IAppInfo appInfo = (IAppInfo) Proxy.newProxyInstance(IAppInfo.class.getClassLoader(),
        new Class<?>[]{IAppInfo.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
    RNApi api = (RNApi) Proxy.newProxyInstance(RNApi.class.getClassLoader(),
        new Class<?>[]{RNApi.class}, (p, m, a) -> null);
    IapAgent.Factory agents = new IapAgent.Factory(app, appInfo, api,
        new GoogleIapClient(app, new BillingClientWrapper(app), appInfo),
        new SamsungIapClient(app, appInfo), new RNUserPlanManager(api, new RNPubSub(app), app));
    ReactApplicationContext context = new ReactApplicationContext(app);
    GLRNStoreKitModule module = new GLRNStoreKitModule.Factory(appInfo, agents).create(context);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    context.onHostResume(activity);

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
