package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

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
  public void coldStartLoggedOutOpensWelcome() {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(RootActivity.class.getName(), launch.getComponent().getClassName());
    RootActivity root = Robolectric.buildActivity(RootActivity.class, launch).setup().get();
    Intent next = AppStart.next();
    assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(root.isFinishing());
    Robolectric.buildActivity(WelcomeActivity.class, next).setup();
  }

  @Test
  public void coldStartAfterOnboardingOpensHome() {
    AppStart.server();
    OnBoardingActivity onboarding = // got started: a guest, onboarding in progress
        Robolectric.buildActivity(OnBoardingActivity.class, AppStart.getStarted()).setup().get();
    assertEquals(CycleViewActivity.class.getName(),
        HomeStart.onboard(onboarding, 1).getComponent().getClassName());
    Context context = RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(RootActivity.class,
        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
    assertEquals(HomeActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }
}
