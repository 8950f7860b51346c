package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9: once home's tutorial is done, the forecast intro pops up, and "explore" opens the cycle. */
@RunWith(RobolectricTestRunner.class)
public class ForecastPopupActivityTest {
  @Test public void popsUpAfterTheTutorialAndExplores() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    HomeFragment3ViewModel model = new ViewModelProvider((HomeFragment3) home
        .getSupportFragmentManager().findFragmentByTag("home_tab_" + R.id.nav_home))
        .get(HomeFragment3ViewModel.class);
    Intent[] popup = new Intent[1];
    for (int step = 0; step < 10 && popup[0] == null; step++) { // a tap on the overlay ends a step
      HomeTutorialFragment.TutorialStep current = model.getCurrentStep();
      ((HomeTutorialFragment) home.getSupportFragmentManager()
          .findFragmentByTag("home tutorial fragment")).requireView().performClick();
      AppStart.await(() -> (popup[0] = shadowOf(home).getNextStartedActivity()) != null
          || model.getCurrentStep() != current, 5000);
    }
    assertEquals(ForecastPopupActivity.class.getName(), popup[0].getComponent().getClassName());

    ForecastPopupActivity activity =
        Robolectric.buildActivity(ForecastPopupActivity.class, popup[0]).setup().get();
    activity.findViewById(R.id.exploreButton).performClick();
    assertEquals(CycleViewActivity.class.getName(),
        AppStart.next().getComponent().getClassName());
  }
}
