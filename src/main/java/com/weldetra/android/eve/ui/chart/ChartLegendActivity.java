/*
 * Shows a fixed legend layout under its title with an up button; nothing is loaded or kept, so
 * recreating the activity just inflates the same layout again.
 */
package com.weldetra.android.eve.ui.chart;

import android.os.Bundle;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.LexieBaseActivity;

/** The chart's "how to read it" page: what the chart's colours and icons stand for. */
public class ChartLegendActivity extends LexieBaseActivity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chart_legend);
    setTitle(R.string.chart_legend_title);
    enableHomeAsUp(true);
  }
}
