package com.weldetra.android.eve.ui.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15: home's cycle thumbnail opens the cycle view, which shows the forecast. */
@RunWith(RobolectricTestRunner.class)
public class CycleViewActivityTest {
  @Test public void thumbnailOpensTheForecast() throws Exception {
    HomeStart.server();
    HomeActivity home = HomeStart.open();
    home.findViewById(R.id.cycleThumbnail).performClick();
    Intent intent = HomeStart.next(home);
    assertEquals(CycleViewActivity.class.getName(), intent.getComponent().getClassName());
    CycleViewActivity cycle = Robolectric.buildActivity(CycleViewActivity.class, intent).setup().get();
    HomeStart.until(
        () -> cycle.getSupportFragmentManager().findFragmentById(R.id.forecastContainer) != null);
    assertNotNull(cycle.getSupportFragmentManager().findFragmentById(R.id.forecastContainer));
  }
}
