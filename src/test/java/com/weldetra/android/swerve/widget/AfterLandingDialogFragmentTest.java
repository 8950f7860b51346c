package com.weldetra.android.swerve.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.weldetra.android.freeway.PremiumTestApplication;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.prime.R;
import com.weldetra.android.trion.base.BaseActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.BackendServer;

/**
 * After landing, the cycle screen offers premium once when the server says to: "unlock" opens the
 * RN paywall; the offer is not shown again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PremiumTestApplication.class)
public class AfterLandingDialogFragmentTest {
  private static Fragment shown(BaseActivity cycle) {
    long end = System.currentTimeMillis() + 3000;
    Fragment dialog;
    while ((dialog = cycle.getSupportFragmentManager().findFragmentByTag("afterLandingDialogFragment")) == null
        && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    return dialog;
  }

  @Test
  public void theOfferIsShownOnceAndUnlockOpensThePaywall() {
    BackendServer server = BackendServer.start();
    server.reset();
    server.<Map<String, Map<String, Object>>>table("plan_offers", ConcurrentHashMap::new)
        .put(PremiumTestApplication.TOKEN, Map.of("show_onboarding_popup", true, "onboarding_popup_silence_seconds", 0));
    BaseActivity cycle = Robolectric.buildActivity(BaseActivity.class).setup().get();

    AfterLandingDialogFragment.showDefault(cycle);
    Fragment dialog = shown(cycle);
    dialog.requireView().findViewById(R.id.after_landing_unlock).performClick();
    Intent paywall = shadowOf(cycle).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    assertEquals("/premium/home", paywall.getBundleExtra("initialProps").getString("url"));
    shadowOf(Looper.getMainLooper()).idle();

    AfterLandingDialogFragment.showDefault(cycle);
    assertNull(shown(cycle));
  }
}
