package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1: the launcher opens the welcome screen for a user who is not logged in, and home for one who
 * has got started and finished the onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

  @Test
  public void coldStartLoggedOutOpensWelcome() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(RootActivity.class.getName(), launch.getComponent().getClassName());
    RootActivity root = Robolectric.buildActivity(RootActivity.class, launch).setup().get();
    Intent next = null;
    for (int i = 0; i < 100 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(root).getNextStartedActivity();
      if (next == null) {
        Thread.sleep(50);
      }
    }
    assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(root.isFinishing());
    Robolectric.buildActivity(WelcomeActivity.class, next).setup();
  }

  @Test
  public void coldStartAfterOnboardingOpensHome() throws Exception {
    AppStart.server();
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Robolectric.buildActivity(RootActivity.class, launch).setup();
    WelcomeActivity welcome =
        Robolectric.buildActivity(WelcomeActivity.class, AppStart.next()).setup().get();
    welcome.binding.primaryButton.performClick(); // get started: a guest, onboarding in progress
    OnBoardingActivity onboarding =
        Robolectric.buildActivity(OnBoardingActivity.class, AppStart.next()).setup().get();
    assertEquals(CycleViewActivity.class.getName(),
        HomeStart.onboard(onboarding).getComponent().getClassName());
    Robolectric.buildActivity(RootActivity.class, launch).setup();
    assertEquals(HomeActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }
}
