/*
 * Stores the paid product PAID under id 60, opens its detail through a gem intent and walks its
 * buttons. Refer starts the invite with the gem id. A guest's buy now goes to sign up. After
 * log-in, buy now starts pricing for a result, with the Android product id. A cancelled pricing
 * result must finish the transparent activity with no new toast. paidGem waits until the bottom
 * layout shows, and buyNow waits until the first button reads buy now before it taps.
 */
package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.swerve.AlcPricingActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * A gem link opens a paid gem, which shows its buy, refer and
 * trial panel; a guest's "Buy now" asks her to sign up first, before any purchase; a member's
 * hands the gem's purchase to its pricing, and a purchase left unpaid only closes the hand-off.
 */
@RunWith(RobolectricTestRunner.class)
public class GemDetailActivityTest {
  /**
   * Shared with AddMoreGemsFragmentTest. Its id 60 is the key the tests store it under and the id
   * the invite carries; gem_60 is the product id that pricing receives.
   */
  static final String PAID = "{\"id\":60,\"name\":\"Fertility 101\",\"display_name\":\"Fertility 101\","
      + "\"price\":\"$1.99\",\"_product_id_android_eve\":\"gem_60\",\"alc_glow_id\":\"alc_60\","
      + "\"preview\":{\"html\":\"<p>What fertile days are</p>\"}}";

  @Test public void paidGemShowsItsPurchaseOptions() {
    AppStart.server();
    AppStart.getStarted();
    Map<Long, Object> products = BackendServer.start().table("gem_products", java.util.concurrent.ConcurrentHashMap::new);
    products.put(60L, JsonParser.parseString(PAID).getAsJsonObject());
    GemDetailActivity activity = paidGem();
    GemProductDetailFragment page = fragment(activity, GemProductDetailFragment.class);
    assertTrue(GemsStart.shows(activity, activity.getString(com.weldetra.android.eve.R.string.gem_refer_friends)));

    AppStart.tap(page.productBinding.secondButton.button);
    Intent invite = AppStart.next();
    assertEquals(InviteForGemsActivity.class.getName(), invite.getComponent().getClassName());
    assertEquals(60L, invite.getLongExtra("key_gem_id", 0));

    // This is still the guest, so the transparent activity sends her to sign up instead of
    // starting pricing.
    Robolectric.buildActivity(GemsPricingTransparentActivity.class, buyNow(activity)).setup();
    assertEquals(NewSignUpActivity.class.getName(), AppStart.next().getComponent().getClassName());

    AppStart.logInAnn();
    // Toast count taken before the member's purchase; the same count after the cancel means the
    // cancel showed none.
    int toasts = ShadowToast.shownToastCount();
    GemsPricingTransparentActivity member = Robolectric.buildActivity(
        GemsPricingTransparentActivity.class, buyNow(paidGem())).setup().get();
    Intent pricing = shadowOf(member).getNextStartedActivityForResult().intent;
    assertEquals(AlcPricingActivity.class.getName(), pricing.getComponent().getClassName());
    assertEquals("gem_60", pricing.getStringExtra("product_id"));
    // Hands a cancelled result back, as a pricing screen closed without payment does.
    shadowOf(member).receiveResult(pricing, Activity.RESULT_CANCELED, null);
    assertTrue(member.isFinishing());
    assertEquals(toasts, ShadowToast.shownToastCount());
  }

  private static GemDetailActivity paidGem() {
    GemDetailActivity activity = Robolectric.buildActivity(GemDetailActivity.class, GemDetailActivity.newGemIntent(
        RuntimeEnvironment.getApplication(), 60, -1L, "link dispatcher")).setup().get();
    GemProductDetailFragment page = fragment(activity, GemProductDetailFragment.class);
    // Buttons are tapped only after this wait, once the bottom layout has turned visible.
    AppStart.await(() -> page.productBinding.bottomLayout.getVisibility() == View.VISIBLE);
    return activity;
  }

  /** Her tap on "Buy now", once the gem's product is in and binds it; returns what it opens. */
  private static Intent buyNow(GemDetailActivity activity) {
    GemProductDetailFragment page = fragment(activity, GemProductDetailFragment.class);
    String buyNow = activity.getString(com.weldetra.android.eve.R.string.gem_buy_now);
    // The first button's title reads buy now only once the product has bound it; a tap before that
    // could reach an unbound button.
    AppStart.await(() -> buyNow.contentEquals(page.productBinding.firstButton.titleText.getText()));
    AppStart.tap(page.productBinding.firstButton.button);
    Intent buy = AppStart.next();
    assertEquals(GemsPricingTransparentActivity.class.getName(), buy.getComponent().getClassName());
    return buy;
  }
}
