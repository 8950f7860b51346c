/*
 * Reads DataItem rows from the local DBFlow table and records creates, updates and deletes as
 * Change objects through changeClient, without writing the table directly. Reads are plain Select
 * queries, several of them bounded by day start times taken from SimpleDate. Each write builds a
 * JSON payload and passes it to saveChanges. The Async methods wrap the same work in
 * Observable.defer, so nothing runs until subscription, and most of them add
 * subscribeOn(Schedulers.io()). Every write here goes through changeClient; localClient and
 * userManager are set by injection but never read in this class.
 */
package com.weldetra.android.eve.db.service;

import com.weldetra.android.eve.api.sync.Change;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.sync.Operation;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.ui.log.DailyLogItems;
import com.weldetra.android.trion.data.SimpleDate;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Service for querying and changing {@link DataItem} records.
 */
public class DataItemService {

    /**
     * Receives every Change this class saves, whether create, update or delete. The factory fills
     * it from localClientProvider, the same provider it uses for localClient.
     */
    public LocalClient changeClient;
    public LocalClient localClient;
    public UserManager userManager;

    /**
     * Counts rows modified after the given sync time. The query runs only on subscription, on the
     * scheduler given to subscribeOn, so it stays off the caller's thread.
     */
    public Observable<Integer> countModifiedAsync2(final long timeLastSync) {
        return Observable.defer(new Func0<Observable<Integer>>() {
            @Override public Observable<Integer> call() {
                // The comparison is strictly greater than, so a row whose timeModifiedMS equals
                // timeLastSync is not counted. The long count is narrowed to int.
                int count = (int) new Select().count().from(DataItem.class)
                        .where(Condition.column("timeModifiedMS").greaterThan(timeLastSync))
                        .count();
                return Observable.just(count);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Synchronous form of countModifiedAsync2, running on the calling thread. With timeModified
     * 1000, a row at 1000 is excluded and a row at 1001 is counted.
     */
    public int countByTimeModified(long timeModified) {
        return (int) new Select().count().from(DataItem.class)
            .where(Condition.column("timeModifiedMS").greaterThan(timeModified))
            .count();
    }

    /**
     * Defers queryDataItems until subscription and runs it on the io scheduler, emitting the whole
     * list as a single item.
     */
    public Observable<List<DataItem>> queryDataItemsAsync(final int type, final int value) {
        return Observable.defer(new Func0<Observable<List<DataItem>>>() {
            @Override public Observable<List<DataItem>> call() {
                return Observable.just(queryDataItems(type, value));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Matches rows whose type and value both equal the arguments, sorted by time ascending
     * (orderBy true).
     */
    public final List<DataItem> queryDataItems(int type, int value) {
        return new Select().from(DataItem.class)
                .where(Condition.column("type").is(type))
                .and(Condition.column("value").is(value))
                .orderBy(true, "time").queryList();
    }

    /**
     * At subscription, queues a DELETE change for uuid on the io scheduler. The local row is not
     * removed here; the change is only handed to changeClient.
     */
    public Observable<Void> deleteDataItemAsync(final String uuid) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                return deleteDataItemNow(uuid);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Observable<Void> deleteDataItemNow(String uuid) {
        sendDeleteChange(uuid);
        // Emits a single null, so subscribers get onNext and then onCompleted. A failure inside
        // sendDeleteChange is logged and never reaches onError.
        return Observable.just(null);
    }

    /**
     * The payload carries only the uuid. Any exception from building the JSON or from saveChanges
     * is caught and logged, so callers cannot tell whether the change was stored.
     */
    public final void sendDeleteChange(String uuid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uuid", uuid);
            changeClient.saveChanges(
                    Change.builder().dbKey(Change.DbKey.DATA_ITEM).operation(Operation.DELETE).data(jsonObject).build()
            );
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
    }

    /**
     * Defers sendCreateChanges to subscription on the io scheduler; all items go out in one
     * saveChanges call.
     */
    public Observable<Void> createDataItemsAsync(final DataItem... dataItems) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                return addDataItemsNow(dataItems);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Observable<Void> addDataItemsNow(DataItem... dataItems) {
        sendCreateChanges(dataItems);
        Timber.d("@@@ addDataItemAsync%s", Thread.currentThread().getId());
        return Observable.just(null);
    }

    /**
     * Builds one CREATE change per item and saves them together. Each item gets a fresh upper-case
     * random UUID, so any uuid already on the DataItem is not sent. If building the JSON throws,
     * the loop stops and only the changes built so far are saved: with three items and a failure
     * on the second, one change reaches saveChanges.
     */
    public void sendCreateChanges(DataItem... dataItems) {
        List<Change> changes = new ArrayList<>();
        try {
            for (DataItem dataItem : dataItems) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("time", dataItem.getTime());
                jsonObject.put("type", dataItem.getType());
                jsonObject.put("uuid", UUID.randomUUID().toString().toUpperCase());
                jsonObject.put("value", dataItem.getValue());
                jsonObject.put("note", dataItem.getNote());
                // timeModifiedMS is sent only when positive; a zero or negative value leaves the
                // key out of the payload.
                if (dataItem.getTimeModifiedMS() > 0) {
                    jsonObject.put("timeModifiedMS", dataItem.getTimeModifiedMS());
                }
                // Every create change lists timeModifiedMS in fields, even when the payload leaves
                // that key out.
                changes.add(Change.builder()
                        .dbKey(Change.DbKey.DATA_ITEM)
                        .operation(Operation.CREATE)
                        .fields(new String[]{"timeModifiedMS"})
                        .data(jsonObject).build());
            }
        } catch (Exception e) {
            Timber.e(e, e.toString());
            e.printStackTrace();
        }
        // This runs outside the try, so saveChanges is still called after a failure. It is also
        // called for an empty argument list, with a zero-length array.
        Change[] changeArray = changes.toArray(new Change[0]);
        changeClient.saveChanges(changeArray);
    }

    /**
     * No subscribeOn is applied here, so sendDataItemUpdate runs on whichever thread subscribes.
     */
    public Observable<Void> updateDataItemAsync(final DataItem item) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                return sendUpdateAsync(item);
            }
        });
    }

    private Observable<Void> sendUpdateAsync(DataItem dataItem) {
        sendDataItemUpdate(dataItem);
        return Observable.just(null);
    }

    /**
     * Counts rows whose type is one of the DailyLogItems.allCategories ids and whose time falls on
     * any day from startDate through endDate. allCategories must have at least one entry, because
     * index 0 is read unconditionally.
     */
    public Integer countDataItemsInRange(SimpleDate startDate, SimpleDate endDate) {
        int firstId = Integer.valueOf(DailyLogItems.allCategories[0].id);
        List<Integer> theRest = new ArrayList<>();
        // The first id is split off because in takes a first value followed by the rest. With one
        // category, theRest stays empty and the in-list holds only firstId.
        if (DailyLogItems.allCategories.length >= 2) {
            for (int i = 1; i < DailyLogItems.allCategories.length; i++) {
                theRest.add(Integer.valueOf(DailyLogItems.allCategories[i].id));
            }
        }
        // The time bounds run from the start of startDate, inclusive, to the start of the day
        // after endDate, exclusive. For start Mon and end Wed, rows from Mon 00:00 up to but not
        // including Thu 00:00 are counted.
        return (int) new Select().count().from(DataItem.class)
                .where(Condition.column("type").in(firstId, theRest.toArray()))
                .and(Condition.column("time").greaterThanOrEq(startDate.getStartOfDayUnixTime()))
                .and(Condition.column("time").lessThan(endDate.nextDay().getStartOfDayUnixTime()))
                .count();
    }

    /**
     * Uses the same type filter and day range as countDataItemsInRange but returns the rows, with
     * no ordering applied.
     */
    public List<DataItem> getDataItemsInRange(SimpleDate startDate, SimpleDate endDate) {
        int firstId = Integer.valueOf(DailyLogItems.allCategories[0].id);

        List<Integer> theRest = new ArrayList<>();
        if (DailyLogItems.allCategories.length >= 2) {
            for (int i = 1; i < DailyLogItems.allCategories.length; i++) {
                theRest.add(Integer.valueOf(DailyLogItems.allCategories[i].id));
            }
        }

        return new Select().from(DataItem.class)
                .where(Condition.column("type").in(firstId, theRest.toArray()))
                .and(Condition.column("time").greaterThanOrEq(startDate.getStartOfDayUnixTime()))
                .and(Condition.column("time").lessThan(endDate.nextDay().getStartOfDayUnixTime()))
                .queryList();
    }

    /**
     * Returns a single row from the time-ordered select limited to one, or whatever querySingle()
     * yields when the table is empty.
     */
    public DataItem getLatestDataItem() {
        return new Select().from(DataItem.class).orderBy(false, "time").limit(1).querySingle();
    }

    /**
     * Delegates to getDataItemsOnDate with SimpleDate.now(), so "today" is whatever day that call
     * returns.
     */
    public List<DataItem> getTodayDataItems() {
        return getDataItemsOnDate(SimpleDate.now());
    }

    /**
     * Uses a half-open range from the start of date to the start of the next day, so it covers one
     * calendar day as SimpleDate defines it. Results are sorted by time ascending.
     */
    public final List<DataItem> getDataItemsOnDate(SimpleDate date) {
        Timber.i("DataItemService: Query Today data item");
        return new Select().from(DataItem.class)
                .where(Condition.column("time").greaterThanOrEq(date.getStartOfDayUnixTime()))
                .and(Condition.column("time").lessThan(date.nextDay().getStartOfDayUnixTime()))
                .orderBy(true, "time")
                .queryList();
    }

    /**
     * Filters to DailyLogItems.flowCategory.id within the day range. The upper bound is the start
     * of the day after aExclusiveEnddate, so rows on that date itself are included. Results are
     * sorted by time ascending.
     */
    public List<DataItem> getMoodDataItemsInRange(SimpleDate aInclusiveStartDate, SimpleDate aExclusiveEnddate) {
        return new Select().from(DataItem.class)
                .where(Condition.column("time").greaterThanOrEq(aInclusiveStartDate.getStartOfDayUnixTime()))
                .and(Condition.column("time").lessThan(aExclusiveEnddate.nextDay().getStartOfDayUnixTime()))
                .and(Condition.column("type").eq(DailyLogItems.flowCategory.id))
                .orderBy(true, "time")
                .queryList();
    }

    /**
     * Returns every row whose type is one of the primaryCategories ids, with no time bound or
     * ordering. primaryCategories must be non-empty.
     */
    public List<DataItem> getCategoryDataItems() {
        int firstId = Integer.valueOf(DailyLogItems.primaryCategories[0].id);

        List<Integer> theRest = new ArrayList<>();
        if (DailyLogItems.primaryCategories.length >= 2) {
            for (int i = 1; i < DailyLogItems.primaryCategories.length; i++) {
                theRest.add(Integer.valueOf(DailyLogItems.primaryCategories[i].id));
            }
        }

        return new Select().from(DataItem.class)
                .where(Condition.column("type").in(firstId, theRest.toArray()))
                .queryList();
    }

    /**
     * Combines the primaryCategories type filter with the same range used by getDataItemsInRange,
     * from the start day through the end day.
     */
    public List<DataItem> getCategoryDataItemsInRange(SimpleDate startDate, SimpleDate endDate) {
        int firstId = Integer.valueOf(DailyLogItems.primaryCategories[0].id);

        List<Integer> theRest = new ArrayList<>();
        if (DailyLogItems.primaryCategories.length >= 2) {
            for (int i = 1; i < DailyLogItems.primaryCategories.length; i++) {
                theRest.add(Integer.valueOf(DailyLogItems.primaryCategories[i].id));
            }
        }

        return new Select().from(DataItem.class)
                .where(Condition.column("type").in(firstId, theRest.toArray()))
                .and(Condition.column("time").greaterThanOrEq(startDate.getStartOfDayUnixTime()))
                .and(Condition.column("time").lessThan(endDate.nextDay().getStartOfDayUnixTime()))
                .queryList();
    }

    /**
     * Sends the item's existing uuid with its current time, type, value and note as an UPDATE
     * change. Unlike creates, no timeModifiedMS or fields list is sent. Exceptions are logged, not
     * rethrown.
     */
    public final void sendDataItemUpdate(DataItem dataItem) {
        JSONObject object = new JSONObject();
        try {
            object.put("uuid", dataItem.getUuid());
            object.put("time", dataItem.getTime());
            object.put("type", dataItem.getType());
            object.put("value", dataItem.getValue());
            object.put("note", dataItem.getNote());
            changeClient.saveChanges(Change.builder().dbKey(Change.DbKey.DATA_ITEM).operation(Operation.UPDATE).data(object).build());
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }

    }
}
