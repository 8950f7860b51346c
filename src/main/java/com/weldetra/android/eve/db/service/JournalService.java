/*
 * Reads and removes Journal rows in the local DBFlow table directly, and records creates, deletes
 * and read flags as Change objects through localClient. Each Async method wraps its work in
 * Observable.defer, so nothing runs until subscription. Only the user-level query and the two
 * local delete methods add subscribeOn(Schedulers.io()); the rest run on the subscribing thread.
 * Local and remote deletes are separate calls: deleteJournalByUuidAsync only removes the row,
 * while deleteJournalRemote only queues a DELETE change.
 */
package com.weldetra.android.eve.db.service;

import com.weldetra.android.eve.api.sync.Change;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.sync.Operation;
import com.weldetra.android.eve.db.dbflow.LexieJsonModel;
import com.weldetra.android.eve.db.model.Journal;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class JournalService {
    /**
     * Handles every change this class records, through both saveChanges and applyChanges.
     */
    public LocalClient localClient;

    /**
     * Copies every Journal field into a CREATE change and emits the journal's uuid. A
     * JSONException is logged and the uuid is still emitted, so subscribers cannot tell that no
     * change was saved. Other exceptions, such as those from saveChanges, reach onError through
     * defer.
     */
    public Observable<String> createJournalAsync(final Journal journal) {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override public Observable<String> call() {
                JSONObject json = new JSONObject();
                try {
                    json.put("uuid", journal.getUuid());
                    json.put("content", journal.getContent());
                    json.put("date", journal.getDate());
                    json.put("thumbnail", journal.getThumbnail());
                    json.put("share_bff", journal.getShareBff());
                    json.put("share_forum", journal.getShareForum());
                    json.put("count_like", journal.getCountLike());
                    json.put("count_view", journal.getCountView());
                    json.put("time_created", journal.getTimeCreated());
                    json.put("user_id", journal.getUserId());
                    json.put("read", journal.getRead());

                    localClient.saveChanges(Change.builder()
                            .dbKey(Change.DbKey.JOURNAL).operation(Operation.CREATE).data(json).build());
                } catch (JSONException e) {
                    Timber.e(e, "Error parse journal: " + e.getMessage());
                }
                return Observable.just(journal.getUuid());
            }
        });
    }

    /**
     * Runs on the scheduler given to subscribeOn. The false flag on orderBy sorts by time_created,
     * newest first.
     */
    public Observable<List<Journal>> getJournalsByUserAsync(final long userId) {
        return Observable.defer(new Func0<Observable<List<Journal>>>() {
            @Override public Observable<List<Journal>> call() {
                return Observable.just(
                        new Select().from(Journal.class)
                                .where(Condition.column("user_id").is(userId))
                                .orderBy(false, "time_created").queryList());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Removes every local row for userId in one statement without recording a change, so nothing
     * about the removal passes through localClient.
     */
    public Observable<Void> deleteJournalsByUserAsync(final long userId) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                new Delete().from(Journal.class)
                        .where(Condition.column("user_id").is(userId))
                        .query();
                return Observable.just(null);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Removes only the local row with this uuid; deleteJournalRemote queues the matching DELETE
     * change separately.
     */
    public Observable<Void> deleteJournalByUuidAsync(final String uuid) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                new Delete().from(Journal.class)
                        .where(Condition.column("uuid").is(uuid))
                        .query();
                return Observable.just(null);
            }
        }).subscribeOn(Schedulers.io());
    }


    // mark journal read in bff_journal
    public Observable<Void> markJournalReadAsync(final Journal journal) {
        // Loads the stored JSON model for the journal's uuid and overwrites only its read field
        // with the value on the passed Journal. It then hands the whole object to applyChanges
        // under BFF_JOURNAL, while the other methods here use saveChanges and JOURNAL.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                try {
                    LexieJsonModel<Journal> jsonModel = new LexieJsonModel<>(Journal.class);
                    jsonModel.load(journal.getUuid());
                    JSONObject json = (JSONObject) jsonModel.getData();
                    json.put("read", journal.getRead());
                    localClient.applyChanges(Change.builder().dbKey(Change.DbKey.BFF_JOURNAL)
                            .operation(Operation.UPDATE).data(json).build());
                } catch (Exception e) {
                    // Any exception from loading, the cast or applyChanges is logged. The log line
                    // below still runs, and a single null is still emitted.
                    Timber.e(e, e.toString());
                    e.printStackTrace();
                }
                Timber.i("MarkRead journal: %s", journal.getUuid());
                return Observable.just(null);
            }
        });
    }

    /**
     * Emits whatever querySingle returns for this uuid, on the subscribing thread.
     */
    public Observable<Journal> getJournalByUuidAsync(final String uuid) {
        return Observable.defer(new Func0<Observable<Journal>>() {
            @Override public Observable<Journal> call() {
                return Observable.just(
                        new Select().from(Journal.class)
                                .where(Condition.column("uuid").is(uuid))
                                .querySingle());
            }
        });
    }

    // queue a delete change for the journal
    public Observable<Void> deleteJournalRemote(final String uuid) {
        // The local row is left in place. Any exception is logged, and the Observable still
        // completes with a single null.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                JSONObject json = new JSONObject();
                try {
                    json.put("uuid", uuid);
                    localClient.saveChanges(Change.builder()
                            .dbKey(Change.DbKey.JOURNAL).operation(Operation.DELETE).data(json).build());
                } catch (Exception e) {
                    Timber.e(e, "delete journal failed");
                }
                return Observable.just(null);
            }
        });
    }

    /**
     * Synchronous: returns the user's journal with the greatest time_created, or whatever
     * querySingle gives when the user has none.
     */
    public Journal getLatestJournalByUser(long userId) {
        return new Select().from(Journal.class)
                .where(Condition.column("user_id").is(userId))
                .orderBy(false, "time_created").querySingle();
    }
}
