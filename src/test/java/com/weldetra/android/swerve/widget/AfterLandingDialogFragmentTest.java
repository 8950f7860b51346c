/*
 * Drives a signed-in user from onboarding to the cycle screen and checks the one-time premium
 * offer dialog there. Before landing, the server's plan_offers table is seeded under the user's
 * auth token with a silence of zero seconds. The shown helper looks the dialog up by its fragment
 * tag after a wait of up to three seconds, so a null result means it did not appear in that time.
 * The steps run in a fixed order: tutorial taps, a pause and resume, the Unlock tap, then a second
 * cycle screen built from the same landing intent.
 */
package com.weldetra.android.swerve.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.weldetra.android.eve.AppStart;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.prime.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.BackendServer;

/**
 * After landing (onboarding's last step opens the cycle screen with its "popup" intent), the cycle
 * screen offers premium once when the server holds an offer for the user: "unlock" opens the RN
 * paywall; the offer is not shown again. A new user signs up (guests never get the offer) and taps
 * through the onboarding that the sign-up opens, then through the cycle screen's tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterLandingDialogFragmentTest {
  /**
   * Returns the fragment tagged afterLandingDialogFragment once it is attached, or null when three
   * seconds pass without it. The lookup is repeated after the wait because the wait only reports
   * whether the fragment is present.
   */
  private static Fragment shown(CycleViewActivity cycle) {
    AppStart.await(() -> cycle.getSupportFragmentManager().findFragmentByTag("afterLandingDialogFragment") != null, 3000);
    return cycle.getSupportFragmentManager().findFragmentByTag("afterLandingDialogFragment");
  }

  @Test
  public void theOfferIsShownOnceAndUnlockOpensThePaywall() {
    AppStart.server();
    String token = AppStart.logInAnn();
    OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)).setup().get();
    // The offer is keyed by the token that logInAnn returned, so the log-in must come first.
    BackendServer.start().<Map<String, Map<String, Object>>>table("plan_offers", ConcurrentHashMap::new)
        .put(token, Map.of("onboarding_popup_silence_seconds", 0));
    // The landing intent is kept so that the same launch can be replayed at the end.
    Intent landing = HomeStart.onboard(onboarding, 1);
    ActivityController<CycleViewActivity> opened =
        Robolectric.buildActivity(CycleViewActivity.class, landing).setup().visible();
    CycleViewActivity cycle = opened.get();
    // the tutorial comes first: she taps through it; the offer shows when she comes back
    View tutorial = cycle.findViewById(R.id.tutorialOverlay);
    // At most three taps, stopping as soon as the overlay is no longer visible, so a shorter
    // tutorial does not get a hidden view tapped.
    for (int i = 0; i < 3 && tutorial.getVisibility() == View.VISIBLE; i++) {
      AppStart.tap(tutorial);
    }
    // Right after the tutorial no dialog is expected, so this check spends the whole three-second
    // wait.
    assertNull(shown(cycle));
    // The pause and resume is the return to the screen, and the dialog is expected only after it.
    opened.pause().resume();
    Fragment dialog = shown(cycle);
    ImageView image = dialog.requireView().findViewById(R.id.after_landing_image);
    // isShown needs the image and all its ancestors visible, and a drawable must be set on it.
    assertTrue(image.isShown() && image.getDrawable() != null);
    AppStart.tap(AppStart.withWords(dialog.requireView(), "Unlock Premium"));
    // getNextStartedActivity takes the intent off the shadow's queue, so this is the first
    // activity the cycle screen started.
    Intent paywall = shadowOf(cycle).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    assertEquals("/premium/home", paywall.getBundleExtra("initialProps").getString("url"));
    // Main-looper tasks queued by the tap are run before the second screen is built.
    shadowOf(Looper.getMainLooper()).idle();

    // A fresh screen from the same intent must show no offer, and shown waits its full three
    // seconds here.
    CycleViewActivity again = Robolectric.buildActivity(CycleViewActivity.class, landing).setup().get();
    assertNull(shown(again));
  }
}
