/*
 * Logs periods a given number of days ago through the period service and initializes the
 * prediction engine from them. It then checks the engine's cycles, fertile window, scores and
 * birth-control flag against dates counted from today.
 */
package com.weldetra.android.eve.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.collect.Range;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cycles, fertile window and next period from the logged periods and the health profile. */
@RunWith(RobolectricTestRunner.class)
public class PredictionEngineTest {
  PeriodService periodService;
  HealthProfileService profile;
  PredictionEngine engine;
  SimpleDate today = SimpleDate.now();

  @Before public void setUp() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    DaggerAppComponent component = AppStart.component();
    periodService = component.periodServiceProvider.get();
    profile = component.healthProfileServiceProvider.get();
    engine = component.predictionEngineProvider.get();
  }

  /**
   * Each logged period is five days long: a closed range from its begin to four days later.
   */
  void logPeriod(int daysAgo) {
    SimpleDate begin = today.minusDays(daysAgo);
    periodService.createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
  }

  @Test public void predictsFromTheMeanOfLoggedCycles() {
    logPeriod(64);
    logPeriod(34); // a 30-day cycle
    logPeriod(8);  // a 26-day cycle: mean 28
    engine.initialize();

    // There are four cycles: the three logged ones and a predicted one whose period begins at the
    // current cycle's next period begin.
    List<CycleInfo> cycles = engine.getCycles(1);
    assertEquals(4, cycles.size());
    CycleInfo current = cycles.get(2);
    assertTrue(current.isDateInCycle(today));
    assertEquals(today.minusDays(8), current.getPeriodBegin());
    // The last period began eight days ago and the mean cycle is 28 days, so the next one begins
    // 28 - 8 = 20 days from today.
    SimpleDate next = today.plusDays(20);
    assertEquals(next, current.getNextPeriodBegin());
    assertEquals(next, cycles.get(3).getPeriodBegin());
    // Counted back from the next period, ovulation falls 14 days before it, six days from today.
    // The fertile window runs from 19 to 13 days before it, that is from tomorrow to seven days
    // from today.
    assertEquals(next.minusDays(14), current.ovulationDate);
    assertEquals(next.minusDays(19), current.getFertileBegin());
    assertEquals(next.minusDays(13), current.getFertileEnd());
    assertEquals(33f, engine.getFertilityScore(current.ovulationDate), 0f);
    // Today is the day before the fertile window and scores 1, against 33 on ovulation day.
    assertEquals(1f, engine.getFertilityScore(today), 0f);
    // Twenty days ago falls in the cycle from 34 to 8 days ago, which is 26 days long.
    assertEquals(26, engine.getCycleLengthFor(today.minusDays(20)));
    // Ten days ago, two days before the last period began, still yields that period's begin.
    assertEquals(today.minusDays(8),
        engine.getPeriodRelatedData().getPeriodStartFor(today.minusDays(10)));
  }

  @Test public void profileCycleLengthWithOnePeriodAndBirthControl() throws Exception {
    // With a single period there is no logged cycle, so the profile's cycle length of 32 days is
    // used in place of a mean.
    profile.putInt(HealthProfileService.HealthProfileKey.PERIOD_CYCLE.getKey(), 32);
    logPeriod(40);
    engine.initialize();
    // the logged cycle ran past its predicted end: predicted cycles follow until today's
    CycleInfo current = engine.getPeriodRelatedData().findCycle(today);
    // The period began 40 days ago, so with 32-day cycles the next was due 8 days ago; that
    // predicted cycle holds today and has no logged period.
    assertEquals(today.minusDays(8), current.getPeriodBegin());
    assertNull(current.getPeriod());
    assertTrue(engine.isBirthControlPredictable());

    profile.applyProfileJson(new JSONObject().put("birth_control", 4)); // the pill
    assertFalse(engine.isBirthControlPredictable());
  }
}
