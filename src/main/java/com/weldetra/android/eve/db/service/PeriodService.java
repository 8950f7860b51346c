/*
 * Reads Period rows from the local DBFlow table and turns creates, updates and deletes into PERIOD
 * changes sent through the injected LocalClient. Each period is keyed by a uuid and carries pb and
 * pe date strings, plus pb_prediction and pe_prediction, which SimpleDate parses. The Observable
 * methods defer their work to subscription time on the io scheduler and reach the instance through
 * the static Of helpers. savePeriodRange rewrites the period with the latest pb when any periods
 * exist and otherwise creates one. syncClient must be injected before any write.
 */
package com.weldetra.android.eve.db.service;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.eve.api.sync.Change;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.sync.Operation;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.collect.Range;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PeriodService {

  /**
   * Injected by PeriodService_Factory right after construction; every write here passes through
   * it.
   */
  public LocalClient syncClient;

  /**
   * The context argument is accepted but not stored.
   */
  public PeriodService(Context context) {}

  /**
   * Sends a DELETE change that carries only the uuid; errors are printed and dropped, so the
   * caller is not told of a failure.
   */
  public final void deletePeriod(String uuid) {
    JSONObject json = new JSONObject();
    try {
      json.put("uuid", uuid);
      Change change = Change.builder()
          .dbKey(Change.DbKey.PERIOD)
          .operation(Operation.DELETE)
          .data(json)
          .build();
      syncClient.saveChanges(change);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Deletes each uuid in order inside one deferred call on the io scheduler, then emits a single
   * null. An empty uuid list sends no changes and still emits once.
   */
  public Observable<Void> deletePeriods(final String... uuids) {
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override public Observable<Void> call() {
        for (final String uuid : uuids) {
          deletePeriodOf(PeriodService.this, uuid);
        }
        return Observable.just(null);
      }
    }).subscribeOn(Schedulers.io());
  }

  public final List<Period> getAllPeriods() {
    return new Select()
        .from(Period.class)
        .queryList();
  }

  /**
   * Sorts in place by pb day number, earliest first: a period starting on day 10 comes before one
   * on day 12, since 10 - 12 = -2. Periods with equal pb keep their query order, because
   * Collections.sort is stable.
   */
  public List<Period> getSortedPeriods() {
    List<Period> sortedPeriods = getAllPeriods();
    Collections.sort(sortedPeriods, new Comparator<Period>() {
      @Override public int compare(Period p1, Period p2) {
        SimpleDate sd1 = SimpleDate.parse(p1.getPb());
        SimpleDate sd2 = SimpleDate.parse(p2.getPb());
        return (int) (sd1.daysSinceStart() - sd2.daysSinceStart());
      }
    });
    return sortedPeriods;
  }

  public Observable<List<Period>> observeSortedPeriods() {
    return Observable.defer(new Func0<Observable<List<Period>>>() {
      @Override public Observable<List<Period>> call() {
        return Observable.just(getSortedPeriods());
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * When periods exist, this overwrites the last one after sorting, which is the one with the
   * latest pb. It keeps that period's uuid and replaces pb and pe with the range endpoints. The
   * prediction fields of this update come from a fresh Period, not from the range. With no
   * periods, it creates one from the range instead.
   */
  public Observable<Void> savePeriodRange(final Range<SimpleDate> range) {
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override public Observable<Void> call() {
        List<Period> sortedPeriods = getSortedPeriods();
        if (sortedPeriods != null && sortedPeriods.size() > 0) {
          Period period = new Period();
          period.setUuid(sortedPeriods.get(sortedPeriods.size() - 1).getUuid());
          period.setPb(range.lowerEndpoint().toString());
          period.setPe(range.upperEndpoint().toString());
          updatePeriodOf(PeriodService.this, period);
        } else {
          createPeriodFromRangeOf(PeriodService.this, range);
        }
        return Observable.just(null);
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Checks the new period against every stored one, but a conflict is only logged to Timber and
   * the create still goes ahead. The uuid sent is always a fresh upper-case random UUID, so any
   * uuid already on the period is ignored.
   */
  public final void createPeriod(Period period) {
    // Sanity check: if pb or pe overlaps with any existing period, then this is a error.
    List<Period> periods = getAllPeriods();
    for (Period p : periods) {
      if (periodsConflict(p, period)) {
        Exception e = new Exception("Period conflicts when inserting: " + period + "; " + periods);
        Timber.e(e, "Period conflicts when inserting");
      }
    }

    JSONObject json = new JSONObject();
    try {
      json.put("pb", period.getPb());
      // pe and the predictions are left out of the JSON when they are empty.
      if (!TextUtils.isEmpty(period.getPe())) {
        json.put("pe", period.getPe());
      }
      if (!TextUtils.isEmpty(period.getPePrediction())) {
        json.put("pe_prediction", period.getPePrediction());
      }
      if (!TextUtils.isEmpty(period.getPbPrediction())) {
        json.put("pb_prediction", period.getPbPrediction());
      }

      json.put("uuid", UUID.randomUUID().toString().toUpperCase());
      Change change = Change.builder()
          .dbKey(Change.DbKey.PERIOD)
          .operation(Operation.CREATE)
          .data(json)
          .build();
      syncClient.saveChanges(change);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses the range's lower endpoint for both pb and pb_prediction and its upper endpoint for both
   * pe and pe_prediction.
   */
  public final void createPeriodFromRange(Range<SimpleDate> range) {
    Period period = new Period();
    period.setPb(range.lowerEndpoint().toString());
    period.setPe(range.upperEndpoint().toString());
    period.setPbPrediction(range.lowerEndpoint().toString());
    period.setPePrediction(range.upperEndpoint().toString());
    createPeriod(period);
  }

  public Observable<Void> addPeriod(final Period period) {
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override public Observable<Void> call() {
        // Goes through createPeriod, so it also gets a new uuid and the conflict check that only
        // logs.
        addPeriodOf(PeriodService.this, period);
        return Observable.just(null);
      }
    }).subscribeOn(Schedulers.io());
  }

  public Observable<Void> addPeriodFromRange(final Range<SimpleDate> range) {
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override public Observable<Void> call() {
        createPeriodFromRangeOf(PeriodService.this, range);
        return Observable.just(null);
      }
    }).subscribeOn(Schedulers.io());
  }

  public boolean hasNoPeriods() {
    // True for zero rows; the <= also covers a negative count.
    return countPeriods() <= 0;
  }

  /**
   * Runs a COUNT query and narrows the long result to int.
   */
  public final int countPeriods() {
    return (int) new Select()
        .count()
        .from(Period.class)
        .count();
  }

  public Observable<Integer> observePeriodCount() {
    return Observable.defer(new Func0<Observable<Integer>>() {
      @Override public Observable<Integer> call() {
        return Observable.just(countPeriodsOf(PeriodService.this));
      }
    }).subscribeOn(Schedulers.io());
  }

  // True when the start or the end of p2 lies within p1.
  public final boolean periodsConflict(Period p1, Period p2) {
    SimpleDate p1Pb = SimpleDate.parse(p1.getPb());
    SimpleDate p1Pe = SimpleDate.parse(p1.getPeOrPredicted());
    SimpleDate p2Pb = SimpleDate.parse(p2.getPb());
    SimpleDate p2Pe = SimpleDate.parse(p2.getPeOrPredicted());
    // Both bounds are inclusive, and each end falls back to getPeOrPredicted. Only p2's endpoints
    // are tested, so a p2 that encloses p1 gives false. For example, p1 on days 5–7 and p2 on days
    // 1–10 do not conflict, while p2 on days 7–9 does, because 7 equals p1's end.
    if (!p2Pb.isBefore(p1Pb) && !p2Pb.isAfter(p1Pe)) {
      return true;
    }
    if (!p2Pe.isBefore(p1Pb) && !p2Pe.isAfter(p1Pe)) {
      return true;
    }
    return false;
  }

  /**
   * Sends all five fields, including an empty pe or empty predictions, unlike createPeriod, which
   * skips empty ones; the uuid selects the row to update.
   */
  public final void updatePeriodChange(Period period) {
    JSONObject json = new JSONObject();
    try {
      json.put("uuid", period.getUuid());
      json.put("pb", period.getPb());
      json.put("pe", period.getPe());
      json.put("pb_prediction", period.getPbPrediction());
      json.put("pe_prediction", period.getPePrediction());
      Change change = Change.builder()
          .dbKey(Change.DbKey.PERIOD)
          .operation(Operation.UPDATE)
          .data(json)
          .build();
      syncClient.saveChanges(change);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public Observable<Void> updatePeriod(final Period period) {
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override public Observable<Void> call() {
        updatePeriodOf(PeriodService.this, period);
        return Observable.just(null);
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Builds the Period on the calling thread; only the save inside updatePeriod is deferred to the
   * io scheduler. The predictions equal the range endpoints, as in createPeriodFromRange.
   */
  public Observable<Void> updatePeriodRange(String uuid, Range<SimpleDate> range) {
    Period period = new Period();
    period.setUuid(uuid);
    period.setPb(range.lowerEndpoint().toString());
    period.setPe(range.upperEndpoint().toString());
    period.setPbPrediction(range.lowerEndpoint().toString());
    period.setPePrediction(range.upperEndpoint().toString());
    return updatePeriod(period);
  }

  /**
   * The static Of helpers forward to the instance methods and are what the deferred observables
   * call.
   */
  public static void deletePeriodOf(PeriodService service, String uuid) {
    service.deletePeriod(uuid);
  }

  public static void addPeriodOf(PeriodService service, Period period) {
    service.createPeriod(period);
  }

  public static void createPeriodFromRangeOf(PeriodService service, Range<SimpleDate> range) {
    service.createPeriodFromRange(range);
  }

  public static int countPeriodsOf(PeriodService service) {
    return service.countPeriods();
  }

  public static void updatePeriodOf(PeriodService service, Period period) {
    service.updatePeriodChange(period);
  }

}
