package com.weldetra.android.eve.ui.log;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.databinding.DailyLogItemBinding;
import com.weldetra.android.eve.ui.chart.ChartActivity;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** J14: a tapped item saved with its time is stored as today's data item, and the chart opens. */
@RunWith(RobolectricTestRunner.class)
public class DailyLogActivityTest {

  @Test
  public void savedItemIsStoredAndChartOpens() throws Exception {
    BackendServer.start().reset();
    new AccountManager(RuntimeEnvironment.getApplication()).register("Ann", "ann@example.com", "tok", 77L);
    DailyLogActivity activity = Robolectric.setupActivity(DailyLogActivity.class);
    shadowOf(Looper.getMainLooper()).idle();
    DailyLogItemBinding first = null;
    for (ArrayList<DailyLogItemBinding> row : activity.rows) {
      for (DailyLogItemBinding item : row) {
        first = first == null ? item : first;
      }
    }
    int before = activity.dataItemService.getTodayDataItems().size();
    activity.itemClick(first.getRoot());
    activity.confirm(null);
    shadowOf(Looper.getMainLooper()).idle();
    activity.onSave(DateTime.now());
    Intent chart = shadowOf(activity).getNextStartedActivity();
    assertEquals(ChartActivity.class.getName(), chart.getComponent().getClassName());
    for (int i = 0; i < 100 && activity.dataItemService.getTodayDataItems().size() == before; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals(before + 1, activity.dataItemService.getTodayDataItems().size());
  }
}
