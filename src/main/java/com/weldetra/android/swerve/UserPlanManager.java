/*
 * Fetches the user's subscription plans from the premium REST API and keeps two copies. One is an
 * in-memory shared Observable that expires 30 seconds after it is created; the other is a Gson
 * copy in UserPlanPrefs stamped with an uptime sync time. getCachedUserPlans reads the stored copy
 * and falls back to fetchUserPlans. The plan checks and the onboarding-popup decision run on
 * whatever UserPlans that path emits. clearCache drops the memory entry and clears the stored
 * copy.
 */
package com.weldetra.android.swerve;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import com.weldetra.android.swerve.di.SwerveComponentGetter;
import com.weldetra.android.swerve.prefs.AfterLandingPrefs;
import com.weldetra.android.swerve.prefs.UserPlanPrefs;
import com.weldetra.android.swerve.rest.PremiumApi;
import com.weldetra.android.swerve.rest.response.UserPlan;
import com.weldetra.android.swerve.rest.response.UserPlans;
import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.rest.JsonDataResponse;

import com.weldetra.log.ErrorLogger;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserPlanManager {
  /**
   * In-memory cache fetch time. After this time has elapsed a fresh fetch
   * should be made to the cache
   * */
  private static long cacheDurationMillis = 30000;

  PremiumApi restApi;

  /**
   * Holds the shared request Observable and its expiry, an elapsedRealtime value in milliseconds;
   * null before the first fetch and after clearCache.
   */
  private Pair<Observable<UserPlans>, Long> memoryCache = null;

  /**
   * Swerve.context must already be set, and its application context must implement
   * SwerveComponentProvider, or the component lookup throws.
   */
  UserPlanManager() {
    Context context = Swerve.context;
    restApi = SwerveComponentGetter.getComponent(context).premiumApi();
  }

  public Observable<UserPlans> fetchUserPlans() {
    long currentTimeMillis = SystemClock.elapsedRealtime();
    Observable<UserPlans> userPlansObservable;

    // An entry made at 100000 ms is reused through 130000 ms and replaced on a call at 130001 ms.
    if (memoryCache == null || currentTimeMillis > memoryCache.second) {
      ErrorLogger.debug("Fetching user plan from server");
      // Nothing is requested yet: the chain runs on the io scheduler at first subscription, and
      // cache() replays that one result or error to every later subscriber.
      userPlansObservable = restApi.getUserPlans()
          .subscribeOn(Schedulers.io())
          .flatMap(
              new Func1<JsonDataResponse<UserPlans>, Observable<UserPlans>>() {
                @Override
                public Observable<UserPlans> call(JsonDataResponse<UserPlans> response) {
                  // A nonzero rc becomes an error before anything is saved, so the stored copy
                  // keeps its previous value.
                  if (response.getRc() != 0) {
                    throw new ResponseCodeError(response.getMessage());
                  }

                  UserPlans userPlans = response.getData();
                  UserPlanPrefs prefs = new UserPlanPrefs(Swerve.context);
                  prefs.saveUserPlans(userPlans);
                  prefs.setSyncTime(SystemClock.uptimeMillis());

                  return Observable.just(userPlans);
                }
              }).cache();

      // Stored before anyone subscribes, so calls inside the window share one network call even
      // while it is in flight.
      memoryCache = Pair.create(userPlansObservable, currentTimeMillis + cacheDurationMillis);

    } else {
      ErrorLogger.debug("Fetching user plan from memory cache");
      userPlansObservable = memoryCache.first;
    }

    return userPlansObservable;
  }

  /**
   * If cache expires, then fetch from server and get the result.
   *
   * @return UserPlans
   */
  public Observable<UserPlans> getCachedUserPlans() {
    Context context = Swerve.context;
    UserPlanPrefs prefs = new UserPlanPrefs(context);
    UserPlans userPlans = prefs.getUserPlans();

    Observable<UserPlans> userPlansObservable;
    // Goes to fetchUserPlans, and so to the memory cache, when nothing is stored or the stored
    // sync time is earlier than the current uptime; otherwise it emits the stored plans directly.
    if (userPlans == null || prefs.getSyncTime() < SystemClock.uptimeMillis()) {
      userPlansObservable = fetchUserPlans();
    } else {
      ErrorLogger.debug("Fetching user plan from pref cache");
      userPlansObservable = Observable.just(userPlans);
    }

    return userPlansObservable;
  }

  /**
   * A plan is active when some entry with the plan's tag has getTimeExpired greater than the
   * response's time plus the seconds of uptime since the last sync. For example, a sync at
   * 1,000,000 ms checked at 1,600,000 ms adds 600 seconds, so an entry expiring 500 seconds after
   * the response time counts as expired.
   */
  private boolean isPlanActive(final Constants.Plans plan, UserPlans userPlans) {
    long syncTimeMillis = new UserPlanPrefs(Swerve.context).getSyncTime();
    long nowMillis = SystemClock.uptimeMillis();
    long timeDiffSeconds = (nowMillis - syncTimeMillis) / 1000L;
    // A zero sync time means no sync was recorded, and a negative difference means uptime is below
    // the stored value, as after a reboot; both leave the time unaged.
    if (timeDiffSeconds < 0 || syncTimeMillis == 0) {
      timeDiffSeconds = 0;
    }

    for (UserPlan p : userPlans.getUserPlans()) {
      if (p.getPlan().equals(plan.getTag()) &&
          p.getTimeExpired() > (userPlans.getTime() + timeDiffSeconds)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Check whether a plan is active.
   *
   * The user plans are loaded through {@link #getCachedUserPlans()}.
   *
   * @param plan {@link Constants.Plans}
   * @return Observable<Boolean>
   */
  public Observable<Boolean> isPlanActiveAsync(final Constants.Plans plan) {
    return getCachedUserPlans().flatMap(
        new Func1<UserPlans, Observable<Boolean>>() {
          @Override
          public Observable<Boolean> call(UserPlans userPlans) {
            return Observable.just(isPlanActive(plan, userPlans));
          }
        });
  }

  /**
   * All synchronous calls to check whether a plan is active will only check locally.
   *
   * <p>
   *   To check the plan remotely, please use {@link #isPlanActiveAsync(Constants.Plans)}
   * </p>
   *
   * @param plan {@link Constants.Plans}
   * @return boolean
   */
  public boolean isPlanActiveLocally(Constants.Plans plan) {
    Context context = Swerve.context;
    UserPlanPrefs prefs = new UserPlanPrefs(context);
    UserPlans userPlans = prefs.getUserPlans();

    return (userPlans != null) && isPlanActive(plan, userPlans);
  }


  public void clearCache() {
    new UserPlanPrefs(Swerve.context).clear();
    // With memoryCache null, the next fetchUserPlans call issues a new request even inside the
    // 30-second window.
    memoryCache = null;
  }

  public Observable<Boolean> shouldShowOnboardingPopup(final Constants.Plans plan) {
    return getCachedUserPlans().flatMap(
        new Func1<UserPlans, Observable<Boolean>>() {
          @Override
          public Observable<Boolean> call(UserPlans userPlans) {
            AfterLandingPrefs prefs = new AfterLandingPrefs(Swerve.context);
            // An active plan sets the shown flag, and this method never resets it, so later calls
            // return false even after the plan lapses.
            if (isPlanActive(plan, userPlans)) {
              prefs.setShowed(true);
            }
            if (prefs.isShowed()) {
              return Observable.just(false);
            } else {
              // The first call while the popup is unshown schedules it. With 86400 silence seconds
              // the show time lands 86,400,000 ms ahead, and the result stays false until then; a
              // silence of 0 allows it at once.
              if (prefs.getShowTime() == 0) {
                prefs.setShowTime(System.currentTimeMillis()
                    + userPlans.getOnboardingPopupSilenceSeconds() * 1000L);
              }

              return Observable.just(
                  userPlans.isShowOnboardingPopup()
                      && System.currentTimeMillis() >= prefs.getShowTime()
              );
            }
          }
        });
  }
}
