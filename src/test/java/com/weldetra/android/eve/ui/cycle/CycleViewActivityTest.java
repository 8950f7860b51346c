package com.weldetra.android.eve.ui.cycle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J15: home's cycle thumbnail opens the cycle view, whose forecast shows the next cycle as
 * predicted from the period logged at the start (3 days ago; cycles of 28 days by default).
 */
@RunWith(RobolectricTestRunner.class)
public class CycleViewActivityTest {
  @Test public void thumbnailOpensTheForecast() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    AppStart.tap(home.findViewById(R.id.cycleThumbnail));
    Intent intent = AppStart.next();
    assertEquals(CycleViewActivity.class.getName(), intent.getComponent().getClassName());
    CycleViewActivity cycle = Robolectric.buildActivity(CycleViewActivity.class, intent).setup().get();
    SimpleDate next = SimpleDate.now().plusDays(25);
    String dates = cycle.getString(R.string.cycle_info_dates,
        next.formatPattern("MMM d"), next.plusDays(27).formatPattern("MMM d"));
    AppStart.await(() -> cycle.findViewById(R.id.cycle_info_dates) != null);
    assertEquals(dates, ((TextView) cycle.findViewById(R.id.cycle_info_dates)).getText().toString());
  }
}
