package com.weldetra.android.freeway.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.weldetra.android.prime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The premium debug page lists the stores' purchases and redeems them with the server; no store
 * answers here, so it says so and redeeming fails.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugPremiumStatusTest {
  private static String message(DebugPremiumStatus page, String start) {
    TextView text = page.requireViewById(R.id.i2);
    long end = System.currentTimeMillis() + 10000;
    while (!text.getText().toString().startsWith(start) && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    return text.getText().toString();
  }

  @Test
  public void withNoStoreNothingIsListedOrRedeemed() {
    DebugPremiumStatus page = Robolectric.buildActivity(DebugPremiumStatus.class).setup().get();
    assertEquals(page.getPackageName(), ((TextView) page.requireViewById(R.id.D5)).getText().toString());
    assertTrue(message(page, "Failed").startsWith("Failed to get your purchases."));

    page.requireViewById(R.id.f0).performClick();
    assertTrue(message(page, "Redeem").startsWith("Redeem failed."));
  }
}
