package com.weldetra.android.swerve.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.weldetra.android.eve.AppStart;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.prime.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

/**
 * After landing (onboarding's last step opens the cycle screen with its "popup" intent), the cycle
 * screen offers premium once when the server holds an offer for the user: "unlock" opens the RN
 * paywall; the offer is not shown again. The user has signed up at the app's start; the test opens
 * the cycle screen by that intent, as onboarding's Done button has no wiring yet (issue 16).
 */
@RunWith(RobolectricTestRunner.class)
public class AfterLandingDialogFragmentTest {
  private static Fragment shown(CycleViewActivity cycle) {
    AppStart.await(() -> cycle.getSupportFragmentManager().findFragmentByTag("afterLandingDialogFragment") != null, 3000);
    return cycle.getSupportFragmentManager().findFragmentByTag("afterLandingDialogFragment");
  }

  @Test
  public void theOfferIsShownOnceAndUnlockOpensThePaywall() {
    AppStart.server();
    String token = AppStart.signUp();
    BackendServer.start().<Map<String, Map<String, Object>>>table("plan_offers", ConcurrentHashMap::new)
        .put(token, Map.of("onboarding_popup_silence_seconds", 0));
    Intent landing =
        new Intent(RuntimeEnvironment.getApplication(), CycleViewActivity.class).putExtra("popup", true);
    CycleViewActivity cycle = Robolectric.buildActivity(CycleViewActivity.class, landing).setup().get();
    Fragment dialog = shown(cycle);
    dialog.requireView().findViewById(R.id.after_landing_unlock).performClick();
    Intent paywall = shadowOf(cycle).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    assertEquals("/premium/home", paywall.getBundleExtra("initialProps").getString("url"));
    shadowOf(Looper.getMainLooper()).idle();

    CycleViewActivity again = Robolectric.buildActivity(CycleViewActivity.class, landing).setup().get();
    assertNull(shown(again));
  }
}
