/*
 * Loads all Insight rows from the local table, either synchronously or through a deferred
 * Observable. getInsights applies no ordering of its own; InsightComparator supplies one, placing
 * non-premium insights first and newest first within each group.
 */
package com.weldetra.android.eve.db.service;

import android.content.Context;

import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.db.model.Insight;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

public class InsightService {
    public LocalClient localClient;

    /**
     * The context argument is neither stored nor used.
     */
    public InsightService(Context context) {
    }

    public List<Insight> getInsights() {
        return new Select().from(Insight.class).queryList();
    }

    /**
     * Queries at subscription time on the subscribing thread, since no scheduler is set.
     */
    public Observable<List<Insight>> getInsightsAsync() {
        return Observable.defer(new Func0<Observable<List<Insight>>>() {
            @Override public Observable<List<Insight>> call() {
                return Observable.just(getInsights());
            }
        });
    }
    /**
     * Orders non-premium insights before premium ones, newest first within each group.
     */
    public static class InsightComparator implements Comparator<Insight> {
        /**
         * A non-premium insight created at 100 against a premium one created at 200 gives -1, so
         * the non-premium one sorts first. Two non-premium insights created at 100 and 200 give 1,
         * placing the one at 200 first.
         */
        @Override public int compare(Insight aInsight1, Insight aInsight2) {
            if (aInsight1.isPremium() && !aInsight2.isPremium()) {
                return 1;
            } else if (!aInsight1.isPremium() && aInsight2.isPremium()) {
                return -1;
            } else {
                //same premium state, comparing insight creation time
                if (aInsight1.getTimeCreated() > aInsight2.getTimeCreated()) {
                    return -1;
                } else if (aInsight1.getTimeCreated() < aInsight2.getTimeCreated()) {
                    return 1;
                }
            }
            return 0;
        }

    }
}
