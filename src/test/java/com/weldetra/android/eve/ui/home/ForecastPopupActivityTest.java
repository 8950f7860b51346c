/*
 * Opens home on the in-process server, taps through its tutorial, and checks that the intent left
 * at the end is the forecast popup. The popup is built from that intent, and its "Explore your
 * forecast" must start CycleViewActivity.
 */
package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Once home's tutorial is done, the forecast intro pops up, and "Explore your forecast" opens
 * the cycle.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastPopupActivityTest {
  @Test public void popsUpAfterTheTutorialAndExplores() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    Intent popup = HomeStart.tapThroughTutorial(home);
    // The helper returns the intent started when the tutorial ends.
    assertEquals(ForecastPopupActivity.class.getName(), popup.getComponent().getClassName());

    ForecastPopupActivity activity =
        Robolectric.buildActivity(ForecastPopupActivity.class, popup).setup().get();
    AppStart.tap(AppStart.withWords(activity.getWindow().getDecorView(), "Explore your forecast"));
    assertEquals(CycleViewActivity.class.getName(),
        AppStart.next().getComponent().getClassName());
  }
}
