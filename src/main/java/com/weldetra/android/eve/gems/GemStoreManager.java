/*
 * Fetches the total gem count from the user API once, keeps it in cachedGemCount, and reports it
 * together with how many gems are new since the last-seen total stored in DailyGemsBackupPref.
 * fetchGemCounts puts all work off until subscription, so each subscriber checks the cache again.
 * A value of -1 means nothing is cached yet. After a successful fetch, later subscriptions reuse
 * the stored number and make no request.
 */
package com.weldetra.android.eve.gems;

import android.util.Pair;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.pref.DailyGemsBackupPref;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.rest.JsonDataResponse;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * A gem store manager that fetches and caches the count of all gems.
 * Always use GemStoreManager when get all gem counts
 */
public class GemStoreManager {

  @Inject public UserApi userApi;

  @Inject public AccountManager accountManager;

  @Inject public DailyGemsBackupPref dailyGemsBackupPref;

  /**
   * -1 marks an empty cache; any other value, including 0, is reused without a network call.
   */
  public int cachedGemCount = -1;

  /**
   * Fetches the gem counts, from the server on the first call and from the cache afterwards.
   * Returns a Pair of <AllGemCounts, NewGemCounts>. It is important to notice that all gem
   * counts include NewGemCounts.
   */
  public Observable<Pair<Integer, Integer>> fetchGemCounts(final BaseActivity activity) {

    // defer moves the cache check to subscription time rather than call time, so a subscription
    // made after an earlier fetch succeeds reads the stored count.
    return Observable.defer(new Func0<Observable<Pair<Integer, Integer>>>() {
      @Override
      public Observable<Pair<Integer, Integer>> call() {
        Observable<Integer> allGemCountObservable;
        if (getCachedGemCount() == -1) {
          Timber.d("fetch gemStore All gems count from Server");
          allGemCountObservable = userApi
              .getGemCount(accountManager.getAuthToken())
              .subscribeOn(Schedulers.io())
              .compose(activity.<JsonDataResponse<Integer>>bindUntilEvent(
                  ActivityLifeCycleEvent.PAUSE))
              .flatMap(new Func1<JsonDataResponse<Integer>, Observable<Integer>>() {
                @Override
                public Observable<Integer> call(JsonDataResponse<Integer> jsonResponse) {
                  // A nonzero rc becomes a ResponseCodeError carrying the server message, which
                  // RxJava routes to the subscriber's onError, so the cache stays at -1 and
                  // nothing is cached.
                  if (jsonResponse.getRc() != 0) {
                    throw new ResponseCodeError(jsonResponse.getMessage());
                  }
                  return Observable.just(jsonResponse.getData());
                }
              });
        } else {
          Timber.d("fetch gemStore All gems count from Local");
          allGemCountObservable = Observable.just(getCachedGemCount());
        }

        return allGemCountObservable.flatMap(
            new Func1<Integer, Observable<Pair<Integer, Integer>>>() {
              @Override
              public Observable<Pair<Integer, Integer>> call(Integer allGemCounts) {
                // Caching here covers both paths; on the local path it simply writes back the same
                // value.
                setCachedGemCount(allGemCounts);
                int lastSeenAllGemCount =
                    dailyGemsBackupPref.getLastSeenGemstoreAllGemsCount();
                // The new count is the growth over the last-seen total and never goes negative.
                // For example, all 12 with last seen 9 gives (12, 3), and all 7 with last seen 9
                // gives (7, 0).
                if (allGemCounts > lastSeenAllGemCount) {
                  return Observable.just(
                      Pair.create(allGemCounts, allGemCounts - lastSeenAllGemCount));
                }
                return Observable.just(Pair.create(allGemCounts, 0));
              }
            }).subscribeOn(Schedulers.io());
      }
    });
  }

  private int getCachedGemCount() {
    return cachedGemCount;
  }

  private void setCachedGemCount(int cachedGemCount) {
    this.cachedGemCount = cachedGemCount;
  }
}
