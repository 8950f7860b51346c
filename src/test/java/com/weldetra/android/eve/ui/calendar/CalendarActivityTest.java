package com.weldetra.android.eve.ui.calendar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J5, W1: home's calendar icon opens the calendar over the logged period and its predictions; a
 * range selected on it and saved becomes a stored period.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

  @Test
  public void opensWithAPeriodAndStoresASavedRange() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    AppStart.tap(home.findViewById(R.id.entryIconCalendar));
    CalendarActivity activity =
        Robolectric.buildActivity(CalendarActivity.class, AppStart.next()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    CalendarView calendar = activity.findViewById(R.id.calendar_view);
    calendar.selectRange(SimpleDate.now().plusDays(-40), SimpleDate.now().plusDays(-36));
    shadowOf(Looper.getMainLooper()).idle();
    AppStart.tap(activity.findViewById(R.id.saveButton));
    String start = SimpleDate.now().plusDays(-40).toString();
    boolean stored = false;
    for (int i = 0; i < 100 && !stored; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
      for (Period period : activity.periodService.getAllPeriods()) {
        stored |= start.equals(period.getPb());
      }
    }
    assertTrue(stored);
  }
}
