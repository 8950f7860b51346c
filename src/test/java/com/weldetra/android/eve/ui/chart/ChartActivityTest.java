package com.weldetra.android.eve.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J17 and J18: home's trends icon opens the chart (with no cycle to choose for a user with no period
 * yet), drawn under the unlock mask for a free user; its download item opens the preview, locked,
 * with the demo chart captured into its image.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
  @Test public void trendsOpenTheChartAndItsDownload() throws Exception {
    AppStart.server();
    AppStart.signUp(); // signed up, with no period logged: no cycle to choose
    ActivityController<ChartActivity> opened = openChart(HomeStart.launch());
    ChartViewModel model = new ViewModelProvider(opened.get()).get(ChartViewModel.class);
    AppStart.await(() -> model.getCycles().getValue() != null);
    assertEquals(0, ((Spinner) opened.get().findViewById(R.id.cycleSpinner)).getCount());
    opened.pause().stop().destroy();

    opened = openChart(HomeStart.open());
    ChartActivity chart = opened.get();
    AppStart.await(() -> chart.findViewById(R.id.premiumMask) != null
        && chart.findViewById(R.id.premiumMask).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, chart.findViewById(R.id.premiumMask).getVisibility());

    AppStart.tapMenuItem(chart, R.id.download);
    AppStart.await(
        () -> chart.getSupportFragmentManager().findFragmentByTag("chart download preview") != null);
    assertNotNull(chart.getSupportFragmentManager().findFragmentByTag("chart download preview"));
    View preview = chart.getSupportFragmentManager()
        .findFragmentByTag("chart download preview").requireView();
    // a free user gets the unlock offer, not the download
    assertEquals(View.GONE, preview.findViewById(R.id.downloadImageButton).getVisibility());
    // the demo chart and its summary are captured into the preview image
    AppStart.await(() -> ((ImageView) preview.findViewById(R.id.chartDownloadImage)).getDrawable() != null);
    // Closed, so that its cycle observers do not outlive the test (the engine stays on Train).
    opened.pause().stop().destroy();
  }

  private static ActivityController<ChartActivity> openChart(HomeActivity home) {
    AppStart.tap(home.findViewById(R.id.entryIconTrends));
    Intent intent = AppStart.next();
    assertEquals(ChartActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(ChartActivity.class, intent).setup();
  }
}
