package com.weldetra.android.eve.ui.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.calendar.CalendarActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.ui.widget.CycleView;
import com.weldetra.android.trion.data.SimpleDate;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home's cycle thumbnail opens the cycle view, whose forecast shows the next cycle as
 * predicted from the period logged at the start (3 days ago; cycles of 28 days by default), her
 * chance of pregnancy today and the days to her next period; on her first visit the ring's tip shows
 * on the screen, and a tap brings the calendar link's tip; a day tapped on the big ring shows in
 * its popup, and the ring's calendar link opens the calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleViewActivityTest {
  /** The text of the view, once she has scrolled the page to it. */
  static String shown(View view) {
    HomeStart.scrolledTo(view);
    assertTrue(view.isShown() && view.getHeight() > 0);
    return ((TextView) view).getText().toString();
  }

  /**
   * Her first visit's tips: the ring's, on the screen (its words are returned), then, at her tap,
   * the calendar link's, which her tap takes away.
   */
  static String tapThroughTips(CycleViewActivity cycle) {
    TextView tip = cycle.findViewById(R.id.tutorialText);
    AppStart.await(tip::isShown);
    assertTrue(tip.getGlobalVisibleRect(new Rect()));
    AppStart.tap(cycle.findViewById(R.id.tutorialOverlay));
    AppStart.tap(((DialogFragment) cycle.getSupportFragmentManager()
        .findFragmentByTag(APromoteCalendarFragment.TAG)).requireView());
    return tip.getText().toString();
  }

  @Test public void thumbnailOpensTheForecast() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    AppStart.tap(home.findViewById(R.id.cycleThumbnail));
    Intent intent = AppStart.next();
    assertEquals(CycleViewActivity.class.getName(), intent.getComponent().getClassName());
    CycleViewActivity cycle = Robolectric.buildActivity(CycleViewActivity.class, intent).setup().get();
    assertEquals(cycle.getString(R.string.tutorial_ring_with_fertile), tapThroughTips(cycle));
    SimpleDate next = SimpleDate.now().plusDays(25);
    String dates = cycle.getString(R.string.cycle_info_dates,
        next.formatPattern("MMM d"), next.plusDays(27).formatPattern("MMM d"));
    // the pregnancy chance and the days to the next period come from a background step, after the cycle cards
    AppStart.await(() -> cycle.findViewById(R.id.cycle_info_dates) != null
        && ((TextView) cycle.findViewById(R.id.pregChanceText)).length() > 0);
    assertEquals(dates, ((TextView) cycle.findViewById(R.id.cycle_info_dates)).getText().toString());
    assertEquals("28 days, next period until " + next.plusDays(32).formatPattern("MMM d"), // the 5-day period after it
        ((TextView) cycle.findViewById(R.id.cycle_info_detail)).getText().toString());
    assertEquals("Low", shown(cycle.findViewById(R.id.pregChanceText)));
    assertEquals(cycle.getResources().getQuantityString(R.plurals.days_item, 25, 25),
        shown(cycle.findViewById(R.id.nextPeriodText)));
    assertEquals(0, cycle.findViewById(R.id.upcomingCycleCard).getHeight()); // no sample, no Unlock yet

    // she taps yesterday on the ring: its popup and the ring's middle show the day
    CycleView ring = cycle.findViewById(R.id.foregroundCycle);
    HomeStart.scrolledTo(ring);
    SimpleDate yesterday = SimpleDate.now().minusDays(1);
    Pair<Float, Float> day = ring.findDayView(yesterday).getCenterXY();
    int[] at = new int[2];
    ring.getLocationInWindow(at);
    long time = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      ring.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, action,
          at[0] + day.getFirst(), at[1] + day.getSecond(), 0));
    }
    AppStart.await(() -> cycle.findViewById(R.id.cycleDayPopupItem).getAlpha() == 1f);
    assertEquals(String.valueOf(yesterday.getDayOfMonth()),
        ((TextView) cycle.findViewById(R.id.dayInMonth1)).getText().toString());
    AppStart.await(() -> yesterday.formatPattern("MMM d").contentEquals(
        ((TextView) cycle.findViewById(R.id.cycleViewContent1)).getText()));

    AppStart.tap(cycle.findViewById(R.id.cycle_percentage_view));
    assertEquals(CalendarActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }

  /** An IUD, picked as her birth control on the onboarding, leaves her no chance of pregnancy. */
  @Test public void aHormonalMethodLeavesNoChanceOfPregnancy() {
    AppStart.server();
    OnBoardingActivity onboarding =
        Robolectric.buildActivity(OnBoardingActivity.class, AppStart.getStarted()).setup().get();
    Intent intent = HomeStart.onboard(onboarding, 4);
    CycleViewActivity cycle = Robolectric.buildActivity(CycleViewActivity.class, intent).setup().get();
    AppStart.await(() -> cycle.findViewById(R.id.noPredictionExplanation).isShown());
    assertEquals(cycle.getString(R.string.forecast_no_pregnancy_prediction),
        shown(cycle.findViewById(R.id.noPredictionExplanation)));
  }
}
