/*
 * Drives the cycle analysis from home to the cycle history screen. Each tap's started intent is
 * taken with AppStart.next() and built into the next activity by hand, because Robolectric records
 * started activities instead of launching them. The server is started first, so home and the
 * analysis have data to show. The test then checks that the history list's first row is the cycle
 * whose period began three days before today.
 */
package com.weldetra.android.eve.ui.cycleanalysis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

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
 * The cycle analysis's "view cycle history" lists the user's cycles, the newest (begun with
 * the period logged at the start) first.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleHistoryActivityTest {
  @Test public void analysisOpensTheHistory() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    AppStart.tap(home.findViewById(R.id.entryIconCycleAnalysis));
    CycleAnalysisActivity analysis =
        Robolectric.buildActivity(CycleAnalysisActivity.class, AppStart.next()).setup().get();
    // The entry may not exist right after setup, so the test waits until findViewById finds it
    // before it scrolls to the entry and taps it.
    AppStart.await(() -> analysis.findViewById(R.id.cycle_history_entry) != null);
    AppStart.tap(HomeStart.scrolledTo(analysis.findViewById(R.id.cycle_history_entry)));
    Intent intent = AppStart.next();
    assertEquals(CycleHistoryActivity.class.getName(), intent.getComponent().getClassName());
    CycleHistoryActivity history =
        Robolectric.buildActivity(CycleHistoryActivity.class, intent).setup().get();
    ListView list = history.findViewById(R.id.history_list);
    // The list fills after setup; reading item 0 before the count is positive would fail.
    AppStart.await(() -> list.getAdapter().getCount() > 0);
    CycleSummary newest = (CycleSummary) list.getAdapter().getItem(0);
    // Item 0 is the newest cycle, so its period start must be today minus 3 days.
    assertEquals(SimpleDate.now().minusDays(3), newest.getPeriodStart());
  }
}
