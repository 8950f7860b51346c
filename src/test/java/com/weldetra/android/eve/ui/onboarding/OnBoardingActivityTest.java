package com.weldetra.android.eve.ui.onboarding;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.db.service.HealthProfileService.HealthProfileKey;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J6: a guest who got started taps through the onboarding: the cycle length, the last period
 * picked on the period editor's calendar and the birth control are stored, and Done opens the
 * cycle view.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

  @Test
  public void tappedAnswersAreStoredAndCycleViewOpens() {
    AppStart.server();
    OnBoardingActivity activity =
        Robolectric.buildActivity(OnBoardingActivity.class, AppStart.getStarted()).setup().get();
    Intent next = HomeStart.onboard(activity);

    assertEquals(CycleViewActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(28, activity.healthProfileService.getProfileInt(HealthProfileKey.PERIOD_CYCLE));
    assertEquals(2, activity.healthProfileService.getProfileInt(HealthProfileKey.BIRTH_CONTROL));
    AppStart.await(() -> !activity.periodService.hasNoPeriods());
  }
}
