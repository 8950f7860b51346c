package com.weldetra.android.eve.ui.log;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.DailyLogItemBinding;
import com.weldetra.android.eve.ui.chart.ChartActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J14: home's add button opens the log; an item tapped, Next, and Save in the time dialog store it
 * as today's data item, and the chart opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyLogActivityTest {

  @Test
  public void savedItemIsStoredAndChartOpens() {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    AppStart.tap(home.findViewById(R.id.addLogFab));
    DailyLogActivity activity =
        Robolectric.buildActivity(DailyLogActivity.class, AppStart.next()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // the first row's items stand side by side: its second item shows beside the first
    DailyLogItemBinding second = null;
    for (ArrayList<DailyLogItemBinding> row : activity.rows) {
      if (second == null && row.size() > 1 && row.get(1).getRoot().isShown()) second = row.get(1);
    }
    int before = activity.dataItemService.getTodayDataItems().size();
    AppStart.tap(second.getRoot());
    AppStart.tap(activity.binding.titleText);
    AppStart.tap(((AlertDialog) activity.timeFragment.getDialog())
        .getButton(AlertDialog.BUTTON_POSITIVE));
    Intent chart = AppStart.next();
    assertEquals(ChartActivity.class.getName(), chart.getComponent().getClassName());
    AppStart.await(() -> activity.dataItemService.getTodayDataItems().size() == before + 1);
  }
}
