/*
 * Builds, in compute, a date-ordered list of logged and predicted cycles from the periods that
 * PeriodService returns and from the health profile. refresh swaps that list into allCycles under
 * the engine's lock, posts it to the LiveData holders, tells the listeners on the main thread,
 * posts a PredictionUpdatedEvent and runs the symptom forecast. Readers never get the list itself:
 * every getter copies it, and getPeriodRelatedData rebuilds the day scores from it. The engine
 * registers with Train once, and its onEvent methods start either a full refresh or only the
 * forecast.
 */
package com.weldetra.android.eve.prediction;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.HealthProfileService.HealthProfileKey;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.event.DataItemChanged;
import com.weldetra.android.eve.event.HealthProfileChanged;
import com.weldetra.android.eve.event.PredictionUpdatedEvent;
import com.weldetra.android.eve.interpreter.JsPeriodCycle;
import com.weldetra.android.eve.interpreter.SymptomForecaster;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.model.ForecastManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import rx.Observable;
import rx.functions.Func0;
import timber.log.Timber;

/**
 * Turns the logged periods and the health profile into cycles: each with its period, fertile window
 * and ovulation, followed by predicted cycles; scores each day's chance of pregnancy, and tells its
 * listeners when the cycles change (periods or profile changed, birth control changed).
 */
public class PredictionEngine {
  /** Fields that a Gson dump of the engine leaves out (PredictionEngineGsonExclusionStrategy). */
  public static final String[] excludedFieldNames = {"context", "forecastManager", "periodService",
      "healthProfileService", "userManager", "syncableAttributeService", "dataItemService",
      "listeners", "periodData", "cyclesLiveData"};

  public static final Companion companion = new Companion();

  /** Predicted cycles kept after the one that holds today. */
  public static final int FUTURE_CYCLES = 3;
  public static final int DEFAULT_CYCLE_LENGTH = 28;
  public static final int DEFAULT_PERIOD_LENGTH = 5;
  /** Ovulation falls this many days before the next period. */
  public static final int LUTEAL_LENGTH = 14;
  /** Chance of pregnancy (%) by day from ovulation, -5 to +1; other days score LOW_SCORE. */
  public static final float[] FERTILE_SCORES = {10f, 16f, 14f, 27f, 31f, 33f, 5f};
  /**
   * A day of a cycle outside the FERTILE_SCORES days gets this score, and so does every day of a
   * cycle that has no fertile window.
   */
  public static final float LOW_SCORE = 1f;

  public static class Companion {
    /** Health profile fields the predictions depend on. */
    public Set<String> getPredictionKeys() {
      // Builds a new set on each call, so callers may change it.
      return new HashSet<>(Arrays.asList(HealthProfileKey.PERIOD_CYCLE.getKey(),
          HealthProfileKey.PERIOD_LENGTH.getKey(), HealthProfileKey.BIRTH_CONTROL.getKey(),
          HealthProfileKey.BIRTH_CONTROL_START_DATE.getKey(),
          HealthProfileKey.CYCLE_REGULARITY.getKey()));
    }
  }

  /** Told when the engine has computed its cycles anew. */
  public interface OnPredictionUpdateListener {
    void onPredictionUpdated();
  }

  /**
   * Both listener kinds are kept in one list. refresh calls onPredictionChanged on any listener
   * implementing the top-level PredictionListener, which this interface extends.
   */
  public interface PredictionListener extends com.weldetra.android.eve.prediction.PredictionListener {
  }

  /**
   * The computed cycles (logged and predicted) with the day scores, as the screens read them;
   * withoutBirthControl: the days go without a chance of pregnancy, birth control being used (the
   * cycle view then shows none).
   */
  public static class PeriodRelatedData {
    public final List<CycleInfo> cycles;
    public final HashMap<SimpleDate, Float> scores;
    public final boolean withoutBirthControl;

    public PeriodRelatedData(List<CycleInfo> cycles, HashMap<SimpleDate, Float> scores,
        boolean withoutBirthControl) {
      this.cycles = cycles;
      this.scores = scores;
      this.withoutBirthControl = withoutBirthControl;
    }

    public List<CycleInfo> getCycles() {
      return cycles;
    }

    public boolean isWithoutBirthControl() {
      return withoutBirthControl;
    }

    public boolean hasScore(SimpleDate date) {
      return scores.containsKey(date);
    }

    public float getScore(SimpleDate date) {
      Float score = scores.get(date);
      // A day outside every cycle gives 0, while every day inside a cycle scores at least 1, so
      // hasScore and a 0 result agree.
      return score == null ? 0f : score;
    }

    /** The cycle whose days hold the date, or null. */
    public CycleInfo findCycle(SimpleDate date) {
      // Checks the cycles in list order, which compute makes date order, and returns the first
      // match.
      for (CycleInfo cycle : cycles) {
        if (cycle.isDateInCycle(date)) {
          return cycle;
        }
      }
      return null;
    }

    /** The first period that begins after the date, or null. */
    public SimpleDate getPeriodStartFor(SimpleDate date) {
      for (CycleInfo cycle : cycles) {
        // Because of that date order, the first cycle whose period begins after the date holds the
        // nearest such period, whether logged or predicted.
        if (cycle.getPeriodBegin().isAfter(date)) {
          return cycle.getPeriodBegin();
        }
      }
      return null;
    }

    /** Up to count cycles whose period begins after today. */
    public List<CycleInfo> getUpcomingCycles(int count) {
      List<CycleInfo> upcoming = new ArrayList<>();
      SimpleDate today = SimpleDate.now();
      for (CycleInfo cycle : cycles) {
        if (upcoming.size() < count && cycle.getPeriodBegin().isAfter(today)) {
          upcoming.add(cycle);
        }
      }
      return upcoming;
    }

    /**
     * Fertile windows ("f"), ovulation days ("o") and periods ("p") that fall in the window of
     * windowSize days from start, as pairs of day indexes in the window (first, last).
     */
    public HashMap<String, ArrayList<Pair<Integer, Integer>>> buildCalendarRanges(SimpleDate start,
        int windowSize) {
      HashMap<String, ArrayList<Pair<Integer, Integer>>> ranges = new HashMap<>();
      ranges.put("f", new ArrayList<Pair<Integer, Integer>>());
      ranges.put("o", new ArrayList<Pair<Integer, Integer>>());
      ranges.put("p", new ArrayList<Pair<Integer, Integer>>());
      for (CycleInfo cycle : cycles) {
        addRange(ranges.get("p"), start, windowSize, cycle.getPeriodBegin(), cycle.getPeriodEnd());
        addRange(ranges.get("f"), start, windowSize, cycle.getFertileBegin(), cycle.getFertileEnd());
        // Every cycle has an ovulation date, so "o" gets a range even for a cycle whose fertile
        // window was never set and whose "f" range is skipped.
        addRange(ranges.get("o"), start, windowSize, cycle.ovulationDate, cycle.ovulationDate);
      }
      return ranges;
    }

    private static void addRange(List<Pair<Integer, Integer>> into, SimpleDate start, int windowSize,
        SimpleDate begin, SimpleDate end) {
      // A cycle without a fertile window passes null dates here and adds no "f" range.
      if (begin == null || end == null) return;
      // Days are clamped to the window. With windowSize 7 and a period from 2 days before start to
      // 2 days after it, first is max(-2, 0) = 0 and last is min(2, 6) = 2, which gives (0, 2). A
      // range lying wholly outside the window ends with first > last and is dropped.
      int first = Math.max(begin.daysSince(start), 0);
      int last = Math.min(end.daysSince(start), windowSize - 1);
      if (first <= last) {
        into.add(new Pair<>(first, last));
      }
    }
  }

  public final Context context;
  public final ForecastManager forecastManager;
  public PeriodService periodService;
  public HealthProfileService healthProfileService;
  public UserManager userManager;
  public SyncableAttributeService syncableAttributeService;
  public final DataItemService dataItemService;

  /**
   * CopyOnWriteArrayList lets refresh loop over the listeners while screens add or remove
   * themselves on other threads, without a ConcurrentModificationException. The entries are plain
   * Objects so one list can hold both listener kinds.
   */
  public final List<Object> listeners = new CopyOnWriteArrayList<>();
  public final MutableLiveData<PeriodRelatedData> periodData = new MutableLiveData<>();
  /**
   * Holds one LiveData per count, created by getCyclesLiveData. Access is guarded by locking the
   * map itself rather than the engine, and refresh posts a new value to each entry.
   */
  public final HashMap<Integer, MutableLiveData<List<CycleInfo>>> cyclesLiveData = new HashMap<>();

  /** Logged cycles, then predicted ones up to the cycle of today and FUTURE_CYCLES more. */
  private ArrayList<CycleInfo> allCycles = new ArrayList<>();
  /** How many of allCycles are logged (the first ones). */
  private int loggedCount;
  /**
   * Set by compute from the profile's birth control, and read without the lock by
   * isBirthControlPredictable.
   */
  private boolean birthControlPredictable = true;
  /**
   * Checked and set under the engine's lock, so the Train registration happens only once however
   * often initialize runs.
   */
  private boolean initialized;

  public PredictionEngine(Context context, ForecastManager forecastManager,
      PeriodService periodService, HealthProfileService healthProfileService,
      UserManager userManager, SyncableAttributeService syncableAttributeService,
      DataItemService dataItemService) {
    this.context = context;
    this.forecastManager = forecastManager;
    this.periodService = periodService;
    this.healthProfileService = healthProfileService;
    this.userManager = userManager;
    this.syncableAttributeService = syncableAttributeService;
    this.dataItemService = dataItemService;
    // The launcher's RootActivity initializes it, but a process that starts at a link, a
    // reminder or the watch's message does not pass there: its screens and the watch get the
    // cycles too.
    initialize();
  }

  /** Computes the cycles and listens for the changes that make them out of date. */
  public void initialize() {
    synchronized (this) {
      if (!initialized) {
        initialized = true;
        Train.getInstance().register(this);
      }
    }
    // Runs on every call, outside the lock, so a repeated initialize still recomputes the cycles.
    refresh();
  }

  public void onEvent(PredictionOutOfDateEvent event) {
    refresh();
  }

  public void onEvent(BirthControlUpdateEvent event) {
    refresh();
  }

  public void onEvent(HealthProfileChanged event) {
    if (event.getProfileEnabled()) {
      refresh();
    }
  }

  /** A log saved or synced: today's forecast runs again on the logged items. */
  public void onEvent(DataItemChanged event) {
    forecast();
  }

  /** Computes the cycles anew from the stored periods and profile, then tells the listeners. */
  public void refresh() {
    synchronized (this) {
      // The new list is built and swapped in under the same lock the getters take, so a reader
      // sees either the old list or the new one, never one half built.
      compute(periodService.getSortedPeriods());
    }
    PeriodRelatedData data = getPeriodRelatedData();
    periodData.postValue(data);
    synchronized (cyclesLiveData) {
      for (Integer count : cyclesLiveData.keySet()) {
        cyclesLiveData.get(count).postValue(getCycles(count));
      }
    }
    // The listeners are screens: they are told on the main thread, whichever thread refreshed.
    Runnable tell = () -> {
      for (Object listener : listeners) {
        if (listener instanceof com.weldetra.android.eve.prediction.PredictionListener) {
          ((com.weldetra.android.eve.prediction.PredictionListener) listener).onPredictionChanged();
        }
        if (listener instanceof OnPredictionUpdateListener) {
          ((OnPredictionUpdateListener) listener).onPredictionUpdated();
        }
      }
    };
    // On the main thread the listeners are told at once; from any other thread the call is posted
    // to the main thread's queue.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      tell.run();
    } else {
      new Handler(Looper.getMainLooper()).post(tell);
    }
    Train.getInstance().post(new PredictionUpdatedEvent());
    forecast();
  }

  private int profileCycleLength() {
    int length = healthProfileService.getProfileInt(HealthProfileKey.PERIOD_CYCLE);
    // A profile value of zero or below falls back to 28 days; profilePeriodLength does the same
    // with 5.
    return length > 0 ? length : DEFAULT_CYCLE_LENGTH;
  }

  private int profilePeriodLength() {
    int length = healthProfileService.getProfileInt(HealthProfileKey.PERIOD_LENGTH);
    return length > 0 ? length : DEFAULT_PERIOD_LENGTH;
  }

  /**
   * The cycle length to predict with: the mean of the logged cycles (up to the last six) when
   * there are any, else the profile's, else 28 days. Two periods that begin on the same day make
   * no cycle between them.
   */
  private int predictedCycleLength(List<SimpleDate> begins) {
    int count = 0;
    int total = 0;
    // Walks back from the newest begin and takes at most six positive gaps. Begins on days 0, 29
    // and 57 give gaps 28 and 29, a total of 57, and Math.round(57 / 2f) = Math.round(28.5f) = 29
    // days. With a single begin, or only repeated ones, count stays 0 and the profile length is
    // used.
    for (int i = begins.size() - 1; i > 0 && count < 6; i--) {
      int gap = begins.get(i).daysSince(begins.get(i - 1));
      if (gap > 0) { // a period logged twice (on two phones) begins no cycle
        total += gap;
        count++;
      }
    }
    return count > 0 ? Math.round((float) total / count) : profileCycleLength();
  }

  private void compute(List<Period> periods) {
    // The hormonal methods (hp_birth_control_values 4, the pill, to 9) leave no fertile days to
    // predict, as the cycle view's circle reads them; none, condoms and withdrawal (1 to 3) do.
    int birthControl = healthProfileService.getProfileInt(HealthProfileKey.BIRTH_CONTROL);
    // Values 4 to 9 make the fertile days unpredictable; anything else counts as predictable, 0
    // and 10 included.
    birthControlPredictable = birthControl < 4 || birthControl > 9;
    ArrayList<CycleInfo> cycles = new ArrayList<>();
    List<SimpleDate> begins = new ArrayList<>();
    List<Period> logged = new ArrayList<>();
    for (Period period : periods) {
      SimpleDate begin = SimpleDate.parse(period.getPb());
      // A period whose begin does not parse is dropped from both lists together, so begins.get(i)
      // always belongs to logged.get(i).
      if (begin != null) {
        begins.add(begin);
        logged.add(period);
      }
    }
    int cycleLength = predictedCycleLength(begins);
    int periodLength = profilePeriodLength();
    SimpleDate today = SimpleDate.now();
    for (int i = 0; i < logged.size(); i++) {
      Period period = logged.get(i);
      SimpleDate begin = begins.get(i);
      SimpleDate end = SimpleDate.parse(period.getPe());
      if (end == null) {
        // With no logged end, the period lasts the profile length: a begin on day 10 with length 5
        // ends on day 14.
        end = begin.plusDays(periodLength - 1);
      }
      // A logged cycle runs up to the next logged period's begin, and the newest one is given the
      // predicted length instead.
      SimpleDate next = i + 1 < begins.size() ? begins.get(i + 1) : begin.plusDays(cycleLength);
      CycleInfo cycle = buildCycle(begin, end, next, i + 1 < begins.size());
      cycle.setPeriod(period);
      cycles.add(cycle);
    }
    // Predicted cycles run on from the last logged period until the cycle of today is reached,
    // then FUTURE_CYCLES more.
    int loggedCycles = cycles.size();
    if (!begins.isEmpty()) {
      SimpleDate begin = begins.get(begins.size() - 1).plusDays(cycleLength);
      // cycles has at least one entry here, since begins is not empty. If today falls inside the
      // newest logged cycle, the catch-up is skipped. Example: newest begin day 0, length 28,
      // today day 66. The loop adds the cycle from day 28 (56 is not after 66) and stops at 56 (84
      // is after 66). The line below adds the cycle from day 56, which holds today, and
      // FUTURE_CYCLES adds 84, 112 and 140.
      if (!cycles.get(cycles.size() - 1).getNextPeriodBegin().isAfter(today)) {
        while (!begin.plusDays(cycleLength).isAfter(today)) {
          cycles.add(buildCycle(begin, begin.plusDays(periodLength - 1), begin.plusDays(cycleLength), false));
          begin = begin.plusDays(cycleLength);
        }
        cycles.add(buildCycle(begin, begin.plusDays(periodLength - 1), begin.plusDays(cycleLength), false));
        begin = begin.plusDays(cycleLength);
      }
      for (int j = 0; j < FUTURE_CYCLES; j++) {
        cycles.add(buildCycle(begin, begin.plusDays(periodLength - 1), begin.plusDays(cycleLength), false));
        begin = begin.plusDays(cycleLength);
      }
    }
    // The list is replaced as a whole, with loggedCount set alongside it, so getCycles can split
    // logged from predicted cycles by position. With no begins both stay empty, giving no cycles
    // and no scores.
    allCycles = cycles;
    loggedCount = loggedCycles;
  }

  private CycleInfo buildCycle(SimpleDate begin, SimpleDate end, SimpleDate nextBegin, boolean closed) {
    CycleInfo cycle = new CycleInfo();
    cycle.setPeriodBegin(begin);
    cycle.setPeriodEnd(end);
    cycle.setCycleBegin(begin);
    cycle.setNextPeriodBegin(nextBegin);
    // The next period is given this period's length: begin day 0, end day 4 and next begin day 28
    // give a next end on day 32.
    cycle.setNextPeriodEnd(nextBegin.plusDays(end.daysSince(begin)));
    cycle.setCycleEnd(nextBegin.minusDays(1));
    // Ovulation is LUTEAL_LENGTH days before the next period, or the cycle's first day in a shorter
    // cycle; the fertile window is set only where the ovulation falls after the period.
    SimpleDate ovulation = nextBegin.minusDays(LUTEAL_LENGTH);
    cycle.ovulationDate = ovulation.isBefore(begin) ? begin : ovulation;
    // Example: begin day 0, end day 4 and next begin day 28 put ovulation on day 14 and the
    // fertile window on days 9 to 15. With next begin day 16, ovulation on day 2 is not after the
    // period's end, so no window is set. With next begin day 10, ovulation would fall on day -4
    // and is moved to day 0.
    if (ovulation.isAfter(end)) {
      cycle.setFertileBegin(ovulation.minusDays(5));
      cycle.setFertileEnd(ovulation.plusDays(1));
    }
    return cycle;
  }

  /** The chance of pregnancy (%) of a day, or 0 when the day is in no cycle. */
  public float getFertilityScore(SimpleDate date) {
    return getPeriodRelatedData().getScore(date);
  }

  public synchronized PeriodRelatedData getPeriodRelatedData() {
    HashMap<SimpleDate, Float> scores = new HashMap<>();
    for (CycleInfo cycle : allCycles) {
      // Covers every day from cycle begin to cycle end. A cycle whose next begin equals its own
      // begin (a period logged twice on one day) ends the day before it starts and scores no days.
      for (SimpleDate d = cycle.getCycleBegin(); !d.isAfter(cycle.getCycleEnd()); d = d.plusDays(1)) {
        float score = LOW_SCORE;
        if (cycle.fertileBegin != null) {
          // The index is days from ovulation plus 5. With ovulation on day 14, day 9 gives index 0
          // (10), day 14 gives index 5 (33) and day 15 gives index 6 (5); day 16 gives 7 and keeps
          // LOW_SCORE.
          int offset = d.daysSince(cycle.ovulationDate) + 5;
          if (offset >= 0 && offset < FERTILE_SCORES.length) {
            score = FERTILE_SCORES[offset];
          }
        }
        scores.put(d, score);
      }
    }
    // The map is rebuilt on every call, and the scores are the same whatever the birth control,
    // which only the flag carries. The list is copied, but the CycleInfo objects in it are shared.
    return new PeriodRelatedData(new ArrayList<>(allCycles), scores, !birthControlPredictable);
  }

  /** The logged cycles, and up to count predicted ones after them (Integer.MAX_VALUE: all held). */
  public synchronized ArrayList<CycleInfo> getCycles(int count) {
    // The long sum keeps loggedCount + count from overflowing. With 4 logged cycles and count
    // Integer.MAX_VALUE it is 2147483651, so the minimum picks the list size and every cycle is
    // returned.
    return new ArrayList<>(allCycles.subList(0, (int) Math.min(allCycles.size(), (long) loggedCount + count)));
  }

  public ArrayList<CycleInfo> getCycles() {
    return getCycles(0);
  }

  public ArrayList<CycleInfo> getCyclesWithPredictions(int count) {
    return getCycles(count);
  }

  public ArrayList<CycleInfo> getCycleInfos(int count) {
    return getCycles(count);
  }

  /** The logged cycles. */
  public synchronized ArrayList<CycleInfo> getAllCycles() {
    return getCycles(0);
  }

  /** The last count cycles the engine holds. */
  public synchronized ArrayList<CycleInfo> getRecentCycles(int count) {
    return new ArrayList<>(allCycles.subList(Math.max(0, allCycles.size() - count), allCycles.size()));
  }

  public Observable<ArrayList<CycleInfo>> observeCycles(final int count) {
    // defer reads the cycles at subscription, so an Observable that is kept and subscribed later
    // gets the cycles current at that time.
    return Observable.defer(new Func0<Observable<ArrayList<CycleInfo>>>() {
      @Override public Observable<ArrayList<CycleInfo>> call() {
        return Observable.just(getCycles(count));
      }
    });
  }

  public Observable<ArrayList<CycleInfo>> getCycleInfoObservable(int count) {
    return observeCycles(count);
  }

  public LiveData<List<CycleInfo>> getCyclesLiveData(int count) {
    synchronized (cyclesLiveData) {
      MutableLiveData<List<CycleInfo>> liveData = cyclesLiveData.get(count);
      // The first request for a count posts the current cycles. Later requests share that
      // LiveData, and refresh keeps it current.
      if (liveData == null) {
        liveData = new MutableLiveData<>();
        liveData.postValue(getCycles(count));
        cyclesLiveData.put(count, liveData);
      }
      return liveData;
    }
  }

  public LiveData<PeriodRelatedData> getPeriodData() {
    return periodData;
  }

  public LiveData<PeriodRelatedData> observePeriodData() {
    return periodData;
  }

  /** The length of the cycle that holds the date (28 days for a day in no cycle). */
  public synchronized int getCycleLengthFor(SimpleDate date) {
    CycleInfo cycle = getPeriodRelatedData().findCycle(date);
    // Uses the cycle's own length. A date outside every cycle falls back to the profile length,
    // which is 28 only when the profile holds none.
    return cycle == null ? profileCycleLength() : cycle.getCycleLength();
  }

  public int getCycleLength() {
    return getCycleLengthFor(SimpleDate.now());
  }

  /** Whether fertile days can be predicted: no birth control is set in the profile. */
  public boolean isBirthControlPredictable() {
    return birthControlPredictable;
  }

  public void addListener(Object listener) {
    // contains uses equals, so adding the same listener twice keeps one entry, and that listener
    // is told once.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(Object listener) {
    listeners.remove(listener);
  }

  /**
   * Runs the server-sent forecast rules on the cycles and the logged items, and hands the result
   * to the ForecastManager; without rules there is no forecast.
   */
  public void forecast() {
    try {
      List<JsPeriodCycle> jsCycles = new ArrayList<>();
      Gson gson = new Gson();
      // Only the logged cycles reach the forecaster, since getAllCycles returns getCycles(0);
      // predicted ones are left out.
      for (CycleInfo cycle : getAllCycles()) {
        JsonObject json = new JsonObject();
        json.addProperty("pb", cycle.getPeriodBegin().toString());
        json.addProperty("pe", cycle.getPeriodEnd().toString());
        // fb, fe and ov are sent only for cycles with a fertile window; the others carry pb, pe
        // and cl alone.
        if (cycle.getFertileBegin() != null) {
          json.addProperty("fb", cycle.getFertileBegin().toString());
          json.addProperty("fe", cycle.getFertileEnd().toString());
          json.addProperty("ov", cycle.ovulationDate.toString());
        }
        json.addProperty("cl", cycle.getCycleLength());
        jsCycles.add(gson.fromJson(json, JsPeriodCycle.class));
      }
      List<DataItem> items = new Select().from(DataItem.class).queryList();
      String result = SymptomForecaster.Companion.forecast2(context,
          jsCycles.toArray(new JsPeriodCycle[0]), items);
      forecastManager.setResult(result);
    } catch (Exception e) {
      // Any failure, one from the forecaster included, is logged and swallowed. The
      // ForecastManager then keeps its last result, and refresh still completes.
      Timber.w(e, "forecast not run");
    }
  }
}
