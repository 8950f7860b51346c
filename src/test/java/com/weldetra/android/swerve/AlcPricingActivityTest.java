package com.weldetra.android.swerve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying an a-la-carte pack: the headless pricing screen asks the stores for the product; no store
 * can sell here, so the purchase is called off and nothing is bought or verified.
 */
@RunWith(RobolectricTestRunner.class)
public class AlcPricingActivityTest {
  @Test
  public void noStoreSellsThePackSoNothingIsBought() {
    Activity pack = Robolectric.buildActivity(Activity.class).setup().get();
    AlcPricingActivity pricing = Robolectric.buildActivity(AlcPricingActivity.class,
        Swerve.createPurchaseIntent(pack, "pack_week_1", "account-1", "pack")).setup().get();
    long end = System.currentTimeMillis() + 10000;
    while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("Fetch item detail failed, purchase canceled", ShadowToast.getTextOfLatestToast());
    assertNotEquals(Activity.RESULT_OK, shadowOf(pricing).getResultCode());
  }
}
