/*
 * Checks that home's gem request carries the onboarding's period date and that unknown gem types
 * are left out. It then checks that "my gems" reorders and switches off gems. The test waits for
 * home's own load to finish before touching settings. It then drags a gem by hand with touch
 * events stepped one frame at a time, turns one gem off, saves, and reads home's rows in the new
 * order.
 */
package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Home asks the server for the day's gems with the day's predictions and shows those
 * this app knows; in "my gems" she drags a gem above another and switches one off, saves, and home
 * shows the gems in her order, without the one switched off.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGemSettingActivityTest {
  @Test public void savesAGemSwitchedOff() throws Exception {
    AppStart.server(); // the example journal is the bundled one
    // Four gems from the server, one of type 999, which the app does not know and leaves out.
    HomeActivity home = HomeStart.open("{gem_id: 31, type: 3, title: Quiz, quiz: {id: 7}}",
        "{gem_id: 32, type: 6, title: Fact, fact_or_fiction: {id: 8}}", "{gem_id: 33, type: 999}",
        "{gem_id: 34, type: 3, title: Poll, quiz: {id: 9}}");
    RecyclerView list = HomeStart.gemList(home);
    AppStart.await(() -> list.getAdapter().getItemCount() == 4);
    assertEquals(4, list.getAdapter().getItemCount()); // the date row and three gems: not the type this app lacks

    AppStart.tap(home.findViewById(R.id.actionBarMyGems));
    HomeGemSettingActivity settings =
        Robolectric.buildActivity(HomeGemSettingActivity.class, AppStart.next()).setup().get();
    // Settings lists the same three known gems.
    AppStart.await(() -> settings.adapter.getCount() == 3);
    // home's own gem load has come back (a save while it is out is followed by no reload of its date)
    AppStart.await(() -> !settings.gemManager.getLoadingByDate().containsValue(true));
    // the day's request named the period that the onboarding logged, three days ago
    JsonObject asked = settings.gemManager.getRequestJsonByDate().get(SimpleDate.now());
    // The period logged three days ago is sent as both pb and last_confirmed_pb.
    assertEquals(SimpleDate.now().minusDays(3).toString(), asked.get("pb").getAsString());
    assertEquals(SimpleDate.now().minusDays(3).toString(), asked.get("last_confirmed_pb").getAsString());
    assertEquals(3, settings.adapter.getCount());
    // The rows must be laid out before their screen positions are read.
    AppStart.await(() -> settings.binding.listView.getChildCount() == 3);
    // she drags the last gem by its icon above the first. The list's drop animation posts itself anew
    // at once till its time is up, so idle() (and idleFor, which idles at each step) would never end:
    // the clock goes on by frames, a task each.
    View gem = settings.binding.listView.getChildAt(2).findViewById(R.id.gem_view_3);
    // From is the last gem's icon; to is the top of the first row.
    int[] from = new int[2], to = new int[2];
    gem.getLocationInWindow(from);
    settings.binding.listView.getChildAt(0).getLocationInWindow(to);
    // One down time serves the whole gesture, as a single finger press would.
    long time = SystemClock.uptimeMillis();
    // Forty-one frames of 16 ms each: frames 0 to 10 carry down, nine moves and up, and the
    // remaining 30 only let the drop animation run.
    for (int i = 0; i <= 40; i++) {
      // y moves in ten even steps from the icon's centre to to[1]; with from[1] = 300, a height of
      // 40 and to[1] = 100, step 0 is at 320 and step 10 at 100.
      if (i <= 10) gem.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(),
          i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
          from[0] + gem.getWidth() / 2f, from[1] + gem.getHeight() / 2f + (to[1] - from[1] - gem.getHeight() / 2f) * i / 10, 0));
      ShadowSystemClock.advanceBy(Duration.ofMillis(16));
      // One task per frame, since the animation reposts itself forever.
      shadowOf(Looper.getMainLooper()).runOneTask();
    }
    // After the drag the order is Poll, Quiz, Fact, so the Quiz is the one switched off.
    AppStart.tap(settings.binding.listView.getChildAt(1).findViewById(R.id.toggle_switch)); // the first gem, now second
    AppStart.tapMenuItem(settings, R.id.gem_setting_save);
    AppStart.await(settings::isFinishing);
    assertTrue(settings.isFinishing());
    assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
    // Three rows: the date row and the two gems still on.
    AppStart.await(() -> list.getAdapter().getItemCount() == 3);
    assertEquals(3, list.getAdapter().getItemCount());
    // Child 0 is the date row, so children 1 and 2 are the gems in her order.
    AppStart.await(() -> list.getChildCount() == 3); // in her order, not the server's
    assertEquals("Poll", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
    assertEquals("Fact", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
  }
}
