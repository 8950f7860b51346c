package com.weldetra.android.eve.ui.calendar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** J13: a range selected on the calendar and saved becomes a stored period. */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

  @Test
  public void savedRangeIsStoredAsPeriod() throws Exception {
    BackendServer.start().reset();
    new AccountManager(RuntimeEnvironment.getApplication()).register("Ann", "ann@example.com", "tok", 77L);
    CalendarActivity activity = Robolectric.setupActivity(CalendarActivity.class);
    shadowOf(Looper.getMainLooper()).idle();
    CalendarView calendar = activity.findViewById(R.id.calendar_view);
    calendar.selectRange(SimpleDate.now().plusDays(-12), SimpleDate.now().plusDays(-8));
    shadowOf(Looper.getMainLooper()).idle();
    activity.findViewById(R.id.saveButton).performClick();
    String start = SimpleDate.now().plusDays(-12).toString();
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
