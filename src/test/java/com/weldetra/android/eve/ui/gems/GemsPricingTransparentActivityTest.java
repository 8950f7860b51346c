package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** G11: buying a paid gem as a guest asks her to sign up first, before any purchase. */
@RunWith(RobolectricTestRunner.class)
public class GemsPricingTransparentActivityTest {
  @Test public void guestBuyingAGemIsSentToSignUp() {
    GemDetailActivity detail = GemDetailActivityTest.openPaidGem();
    GemProductDetailFragment page = fragment(detail, GemProductDetailFragment.class);
    // the purchase options are bound once the gem's product is in: "Buy now" shows
    String buyNow = detail.getString(com.weldetra.android.eve.R.string.gem_buy_now);
    AppStart.await(() -> buyNow.contentEquals(page.productBinding.firstButton.titleText.getText()));
    AppStart.tap(page.productBinding.firstButton.button);
    Intent buy = AppStart.next();
    assertEquals(GemsPricingTransparentActivity.class.getName(), buy.getComponent().getClassName());

    Robolectric.buildActivity(GemsPricingTransparentActivity.class, buy).setup();
    assertEquals(NewSignUpActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }
}
