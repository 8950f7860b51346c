/*
 * Runs the watch's MainActivity against the in-memory data layer, with a phone node that
 * advertises the period capability. The activity must first send "/sync" to that node, then render
 * the cycles that the test writes under "/sync", shaped as the phone would write them. putSync
 * builds that data item from CycleInfo maps plus a login flag, cycle lays out fixed day offsets
 * from today, and page and text find the shown fragment's view and read its labels. The @Before
 * reset keeps nodes and items from leaking between tests.
 */
package com.weldetra.android.eve.wear.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableDataLayer;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The watch app (its own APK, with a plain Application): it asks the phone to sync and shows
 * the cycles that the phone puts on the data layer; a swipe up shows the past periods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {
  /**
   * Every date in the test is an offset from this one value, so the expected texts stay right on
   * whatever day the test runs.
   */
  private final SimpleDate today = SimpleDate.now();

  @Before public void resetDataLayer() {
    WearableDataLayer.reset();
  }

  @Test public void showsTheCyclesThePhoneSends() throws Exception {
    // The node advertises "capability_period", and the watch is expected to send its sync request
    // to it.
    WearableDataLayer.PeerNode phone = WearableDataLayer.connectNode("phone", "capability_period");
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    AppStart.await(() -> !phone.messages.isEmpty());
    assertEquals("/sync", phone.messages.get(0));

    // the phone's answer, as QueryPeriodService puts it: a past, the current and the next cycle
    putSync(true, cycle(-38), cycle(-10), cycle(18));
    // Two seconds of main-looper time let the data change reach the activity, and any delayed UI
    // work run, before the views are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    MainActivity activity = controller.get();
    assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    View status = page(activity, StatusFragment.class);
    // The current cycle begins at offset -10, so today-10 is day 1 and today is day 11.
    assertEquals("Cycle day 11", text(status, R.id.cycle_day));
    // That cycle's fertile window begins at offset -10 + 12 = +2, so the next event is the window,
    // 2 days away.
    assertEquals("Fertile window begins in", text(status, R.id.next));
    assertEquals("2 days", text(status, R.id.next_day));

    // a swipe up shows the past periods, newest first, each row as large as the screen shows it
    AppStart.swipe(activity.findViewById(R.id.pager), 0, -0.5f);
    ListView list = page(activity, PeriodFragment.class).findViewById(R.id.list);
    assertEquals(4, list.getCount()); // two past cycles, then two blank rows
    View newest = list.getChildAt(0);
    assertTrue(newest.getGlobalVisibleRect(new android.graphics.Rect()) && newest.getHeight() > 0);
    // The newest row is the cycle at -10, whose period runs from today-10 to today-6 (offsets 0 to
    // 4); the cycle at -38 follows it.
    assertEquals(SimpleDate.formatRange(today.plusDays(-10), today.plusDays(-6)), text(newest, R.id.date));
    // Every test cycle spans 28 days: from periodBegin to nextPeriodBegin, and from cycleBegin
    // through cycleEnd counted inclusively.
    assertEquals("28", text(newest, R.id.duration));
  }

  /**
   * Builds a 28-day cycle that starts start days from today, with the period on days 0-4, the
   * fertile window on days 12-18, the cycle end on day 27 and the next period on day 28. For
   * example, cycle(-10) has its fertile window from today+2 to today+8.
   */
  private CycleInfo cycle(int start) {
    CycleInfo cycle = new CycleInfo();
    cycle.periodBegin = today.plusDays(start);
    cycle.periodEnd = today.plusDays(start + 4);
    cycle.fertileBegin = today.plusDays(start + 12);
    cycle.fertileEnd = today.plusDays(start + 18);
    cycle.cycleBegin = today.plusDays(start);
    cycle.cycleEnd = today.plusDays(start + 27);
    cycle.nextPeriodBegin = today.plusDays(start + 28);
    return cycle;
  }

  /**
   * Writes the "/sync" data item in the shape of the phone's answer: each cycle is converted with
   * toDataMap into a list under the cycles key, and the login flag is added beside it. A null
   * client is passed to putDataItem.
   */
  static void putSync(boolean loggedIn, CycleInfo... cycles) {
    PutDataMapRequest request = PutDataMapRequest.create("/sync");
    ArrayList<DataMap> maps = new ArrayList<>();
    for (CycleInfo cycle : cycles) {
      maps.add(cycle.toDataMap(new DataMap()));
    }
    request.getDataMap().putDataMapArrayList("com.weldetra.android.eve.key.cycles", maps);
    request.getDataMap().putBoolean("com.weldetra.android.eve.key.login", loggedIn);
    Wearable.DataApi.putDataItem(null, request.asPutDataRequest());
  }

  /**
   * Returns the root view of the first fragment of the given type that the activity's fragment
   * manager holds, and fails the test if there is none; the view is null if that fragment has not
   * created one.
   */
  static View page(MainActivity activity, Class<? extends Fragment> type) {
    List<Fragment> fragments = activity.getFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      if (type.isInstance(fragment)) {
        return fragment.getView();
      }
    }
    throw new AssertionError(type + " not shown");
  }

  /**
   * Throws ClassCastException if the id names a view that is not a TextView, and
   * NullPointerException if the id is not found under root.
   */
  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
