/*
 * Drives the app from the home screen into the calendar under Robolectric, finds today's cell in
 * the day grid, taps the day 15 cells before it and saves, then polls the period store and the
 * cycle analysis texts. AppStart supplies the stubbed server, the taps and the intent each tap
 * launches. Each await repeats its check until it holds, so views laid out later and data stored
 * off the main flow are read only once ready.
 */
package com.weldetra.android.eve.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * Home's calendar icon opens the calendar over the logged period (begun 3 days ago); Save
 * shows once a tapped day has begun a period (with the dots its tip says to drag), which it stores.
 * A period 12 days before the first makes a cycle too short for a fertile window: the calendar's
 * cycle analysis shows it, with no fertile days (the 28-day cycle's, shown before, are gone).
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

  @Test
  public void savesATappedPeriod() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    AppStart.tap(home.findViewById(R.id.entryIconCalendar));
    CalendarActivity activity =
        Robolectric.buildActivity(CalendarActivity.class, AppStart.next()).setup().get();
    TextView save = activity.findViewById(R.id.saveButton);
    // Before any day is tapped there is nothing to save, so the button starts hidden.
    assertFalse(save.isShown());
    RecyclerView days = activity.findViewById(R.id.calendar);
    String today = activity.getString(R.string.grid_calendar_view_today);
    // A one-slot array, because the lambda cannot assign a local; -1 means today's cell is not
    // laid out yet.
    int[] day = {-1};
    AppStart.await(() -> {
      for (int i = 0; i < days.getChildCount(); i++) {
        TextView month = days.getChildAt(i).findViewById(R.id.grid_day_month_text);
        if (today.contentEquals(month.getText())) {
          // The grid holds one cell per day, in order, so 15 positions before today's cell is the
          // day 15 days ago; if today sits at position 40, the tap goes to position 25.
          day[0] = days.getChildAdapterPosition(days.getChildAt(i)) - 15;
        }
      }
      return day[0] >= 0;
    });
    AppStart.tap(days.findViewHolderForAdapterPosition(day[0]).itemView);
    assertEquals("Save", save.getText().toString());
    AppStart.withWords(activity.findViewById(R.id.headerTip), activity.getString(R.string.period_track_tip_edit));
    for (int dot : new int[] {R.id.startDragPoint, R.id.endDragPoint}) {
      assertTrue(activity.findViewById(dot).isShown() && ((ImageView) activity.findViewById(dot)).getDrawable() != null);
    }
    AppStart.tap(save);
    // The tapped day begins a five-day period, from 15 to 11 days ago inclusive, compared as its
    // begin and end dates joined by a space.
    String logged = SimpleDate.now().minusDays(15) + " " + SimpleDate.now().minusDays(11);
    AppStart.await(() -> {
      for (Period period : activity.periodService.getAllPeriods()) {
        if (logged.equals(period.getPb() + " " + period.getPe())) return true;
      }
      return false;
    });
    TextView cycle = activity.findViewById(R.id.cycle_date);
    // From this period's start to the period logged 3 days ago is 15 − 3 = 12 days, the length the
    // cycle line ends with.
    AppStart.await(() -> cycle.getText().toString().endsWith("| 12 days)"));
    View fertile = activity.findViewById(R.id.ring_ovulation);
    assertTrue(((TextView) fertile.findViewById(R.id.length)).getText().toString().startsWith("--"));
    assertEquals("", ((TextView) fertile.findViewById(R.id.date)).getText().toString());
  }
}
