package com.weldetra.android.eve.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * J17 and J18: home's trends icon opens the chart, drawn under the unlock mask for a free user; its
 * download item opens the preview, locked.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
  @Test public void trendsOpenTheChartAndItsDownload() throws Exception {
    HomeStart.server();
    HomeActivity home = HomeStart.open();
    home.findViewById(R.id.entryIconTrends).performClick();
    Intent intent = HomeStart.next(home);
    assertEquals(ChartActivity.class.getName(), intent.getComponent().getClassName());
    ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
    HomeStart.until(() -> chart.findViewById(R.id.premiumMask) != null
        && chart.findViewById(R.id.premiumMask).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, chart.findViewById(R.id.premiumMask).getVisibility());

    chart.onOptionsItemSelected(new RoboMenuItem(R.id.download));
    HomeStart.until(
        () -> chart.getSupportFragmentManager().findFragmentByTag("chart download preview") != null);
    assertNotNull(chart.getSupportFragmentManager().findFragmentByTag("chart download preview"));
    // a free user gets the unlock offer, not the download
    assertEquals(View.GONE, chart.getSupportFragmentManager()
        .findFragmentByTag("chart download preview").requireView()
        .findViewById(R.id.downloadImageButton).getVisibility());
  }
}
