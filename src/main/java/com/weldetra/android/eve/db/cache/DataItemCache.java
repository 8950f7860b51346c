/*
 * Loads DataItem rows from the database, newest first, a batch at a time, and groups them by
 * calendar day in in-memory maps. Each loadDates call resumes at offset loadedCount, and the
 * methods here hold the instance lock while they touch the maps and the counter. observeNextDates
 * pulls the next batch when it is subscribed to. observeDates and observeItemsOn read only what
 * has been loaded so far. refresh drops everything and reloads at least as many rows from the
 * start.
 */
package com.weldetra.android.eve.db.cache;

import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.trion.data.SimpleDate;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

public class DataItemCache {

  private static final int INC_SIZE = 20;

  /**
   * Number of rows consumed so far; it is the OFFSET of the next query.
   */
  public int loadedCount = 0;

  public HashMap<String, SimpleDate> dateByUuid = new HashMap<>();

  /**
   * Insertion order keeps dates in the order they were first met, which with the newest-first
   * query puts the newest day first.
   */
  public LinkedHashMap<SimpleDate, List<DataItem>> itemsByDate = new LinkedHashMap<>();

  public void reset() {
    synchronized (this) {
      loadedCount = 0;
      dateByUuid.clear();
      itemsByDate.clear();
    }
  }

  public final List<SimpleDate> loadDates(int limit) {
    synchronized (this) {
      // orderBy with false sorts by time descending. Example: with loadedCount 20 and limit 20,
      // this reads rows 21 through 40.
      List<DataItem> dataItems = new Select().from(DataItem.class).where()
          .orderBy(false, "time")
          .limit(limit)
          .offset(loadedCount).queryList();

      List<SimpleDate> ret = new ArrayList<>();
      for (DataItem dataItem : dataItems) {
        SimpleDate simpleDate = SimpleDate.fromEpochSeconds(dataItem.getTime());
        // ret is built per call, so a day whose items straddle two batches is returned by both
        // calls, while its list in itemsByDate just keeps growing.
        if (!ret.contains(simpleDate)) {
          ret.add(simpleDate);
        }
        if (!itemsByDate.containsKey(simpleDate)) {
          itemsByDate.put(simpleDate, new ArrayList<DataItem>());
        }
        itemsByDate.get(simpleDate).add(dataItem);
        dateByUuid.put(dataItem.getUuid(), simpleDate);
      }

      loadedCount += dataItems.size();
      return ret;
    }
  }

  /**
   * defer postpones the query to subscription time, so every subscription loads and consumes
   * another batch.
   */
  public Observable<List<SimpleDate>> observeNextDates() {
    return Observable.defer(new Func0<Observable<List<SimpleDate>>>() {
      @Override
      public Observable<List<SimpleDate>> call() {
        return Observable.just(loadDates(INC_SIZE));
      }
    });
  }

  public int getLoadedCount() {
    synchronized (this) {
      return loadedCount;
    }
  }

  /**
   * The keys are copied under the lock, so the emitted list is a snapshot that later loads don't
   * change; it is built when this method is called, not when it is subscribed to.
   */
  public Observable<List<SimpleDate>> observeDates() {
    List<SimpleDate> ret = new ArrayList<>();
    synchronized (this) {
      for (SimpleDate simpleDate : itemsByDate.keySet()) {
        ret.add(simpleDate);
      }
    }
    return Observable.just(ret);
  }

  public Observable<List<DataItem>> observeItemsOn(final SimpleDate date) {
    return Observable.defer(new Func0<Observable<List<DataItem>>>() {
      @Override public Observable<List<DataItem>> call() {
        synchronized (DataItemCache.this) {
          // The emitted list is the one held in the map, so items that loadDates later appends to
          // that date show up in it; an unknown date yields a new empty list.
          return Observable.just(itemsByDate.containsKey(date) ? itemsByDate.get(date)
              : new ArrayList<DataItem>());
        }
      }
    });
  }

  public void refresh() {
    synchronized (this) {
      // Reload at least as many items as were loaded before.
      int size = loadedCount < INC_SIZE ? INC_SIZE : loadedCount;
      // Example: after 45 rows, size is 45; after 5 rows, size is 20. reset and loadDates run
      // under the same lock, which this thread can re-enter, so no reader sees a half-cleared
      // cache.
      reset();
      loadDates(size);
    }
  }
}
