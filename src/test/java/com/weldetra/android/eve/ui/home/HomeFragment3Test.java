package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.calendar.CalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: home shows the day's gems from the server, and its calendar icon opens the calendar. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment3Test {
  @Test public void showsGemsAndOpensCalendar() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open("{gem_id: 31, type: 3, title: Quiz, quiz: {id: 7}}");
    RecyclerView list = HomeStart.gemList(home);
    AppStart.await(() -> list.getAdapter().getItemCount() > 1);
    assertEquals(2, list.getAdapter().getItemCount()); // the date row, then the gem
    AppStart.await(() -> list.getChildCount() > 1);
    assertTrue(list.getChildAt(1).findViewById(R.id.title).getLeft() >= list.getChildAt(1).findViewById(R.id.gem_view).getRight());

    AppStart.tap(home.findViewById(R.id.entryIconCalendar));
    assertEquals(CalendarActivity.class.getName(),
        AppStart.next().getComponent().getClassName());
  }
}
