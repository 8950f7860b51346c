package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * G9 (with G8's lock) and G11: a gem link opens a paid gem, which shows its buy, refer and trial
 * panel; a guest's "Buy now" asks her to sign up first, before any purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class GemDetailActivityTest {
  static final String PAID = "{\"id\":60,\"name\":\"Fertility 101\",\"display_name\":\"Fertility 101\","
      + "\"price\":\"$1.99\",\"_product_id_android_eve\":\"gem_60\",\"alc_glow_id\":\"alc_60\","
      + "\"preview\":{\"html\":\"<p>What fertile days are</p>\"}}";

  @Test public void paidGemShowsItsPurchaseOptions() {
    AppStart.server();
    AppStart.getStarted();
    Map<Long, Object> products = BackendServer.start().table("gem_products", java.util.concurrent.ConcurrentHashMap::new);
    products.put(60L, JsonParser.parseString(PAID).getAsJsonObject());
    GemDetailActivity activity = Robolectric.buildActivity(GemDetailActivity.class, GemDetailActivity.newGemIntent(
        RuntimeEnvironment.getApplication(), 60, -1L, "link dispatcher")).setup().get();
    GemProductDetailFragment page = fragment(activity, GemProductDetailFragment.class);
    AppStart.await(() -> page.productBinding.bottomLayout.getVisibility() == View.VISIBLE);
    assertTrue(GemsStart.shows(activity, activity.getString(com.weldetra.android.eve.R.string.gem_refer_friends)));

    AppStart.tap(page.productBinding.secondButton.button);
    Intent invite = AppStart.next();
    assertEquals(InviteForGemsActivity.class.getName(), invite.getComponent().getClassName());
    assertEquals(60L, invite.getLongExtra("key_gem_id", 0));

    // the purchase options are bound once the gem's product is in: "Buy now" shows
    String buyNow = activity.getString(com.weldetra.android.eve.R.string.gem_buy_now);
    AppStart.await(() -> buyNow.contentEquals(page.productBinding.firstButton.titleText.getText()));
    AppStart.tap(page.productBinding.firstButton.button);
    Intent buy = AppStart.next();
    assertEquals(GemsPricingTransparentActivity.class.getName(), buy.getComponent().getClassName());
    Robolectric.buildActivity(GemsPricingTransparentActivity.class, buy).setup();
    assertEquals(NewSignUpActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }
}
