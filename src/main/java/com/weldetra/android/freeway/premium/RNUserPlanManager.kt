/*
 * Keeps the user's premium status in LiveData and loads the user's plan data through three layers:
 * the plans stored in preferences, an in-memory cached Observable kept for ten seconds, and the
 * server. Each successful server fetch saves the plans and a sync time to preferences, sends a
 * pub-sub event and posts the new premium status. Reading `premiumStatus` seeds the value from
 * preferences when it is empty and starts a server refresh at most once a minute. Plan checks
 * compare expiry seconds against the server time plus the time elapsed since the last sync.
 */
package com.weldetra.android.freeway.premium

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldetra.android.freeway.premium.model.IapProduct
import com.weldetra.android.freeway.premium.model.IapPurchase
import com.weldetra.android.freeway.premium.model.UserPlans
import com.weldetra.android.freeway.premium.prefs.AfterLandingPrefs
import com.weldetra.android.freeway.premium.prefs.UserPlanPrefs
import com.weldetra.android.freeway.pubsub.RNPubSub
import com.weldetra.android.freeway.rest.RNApi
import com.weldetra.android.trion.exception.ResponseCodeError
import com.weldetra.android.trion.rx.WebFailAction
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class RNUserPlanManager(private val iapApi: RNApi, private val rnPubSub: RNPubSub, private val applicationContext: Context) {
  private val premiumLiveData = MutableLiveData<Boolean>()
  var subscriptions: Map<IapPurchase, IapProduct>? = null
  private set
  /**
   * Holds a shared request together with its expiry time in milliseconds. A caller before that
   * time reuses the request instead of making a new API call.
   */
  private var userPlansObservableCache: Pair<Observable<UserPlans>, Long>? = null
  /**
   * A value of 0 makes the next `premiumStatus` read refresh from the server. `clearCache` resets
   * it to 0.
   */
  private var lastRefreshTime = 0L
  var latestPurchaseId = ""
  private set
  private val refreshIntervalMillis = 60_000L
  private val cacheTtlMillis = 10_000L

  fun refreshPremiumStatus() {
    val hasActivePlan = hasActivePlanCached(Constants.Plans.PREMIUM)
    dispatchPremiumStatus(hasActivePlan)
  }

  val isPremium: Boolean
    get() = premiumStatus.value ?: false

  val premiumStatus: LiveData<Boolean>
    get() {
      if (premiumLiveData.value == null) {
        // The status is posted asynchronously, so the LiveData returned from the first read may
        // still be empty.
        refreshPremiumStatus()
      }

      // Also refresh from server as a long throttle
      val now = System.currentTimeMillis()
      // With `lastRefreshTime` at 0 the first read refreshes. A read 30000 ms later skips, and one
      // more than 60000 ms later refreshes again.
      if (lastRefreshTime + refreshIntervalMillis < now) {
        lastRefreshTime = now
        refreshUserPlans()
      }
      return premiumLiveData
    }

  fun shouldShowPremiumLook() =
      UserPlanPrefs(applicationContext).userPlans?.showPremiumLook ?: false

  fun shouldShowOnboardingPopup(plan: Constants.Plans): Observable<Boolean> {
    return fetchUserPlanCacheFirst()
        .flatMap { checkOnboardingPopup(plan, it) }
  }

  private fun checkOnboardingPopup(
      plan: Constants.Plans,
      userPlans: UserPlans
  ): Observable<Boolean> {
    val prefs = AfterLandingPrefs(applicationContext)
    if (hasActivePlan(plan, userPlans)) {
      // Once any active plan is seen, the popup is suppressed for good, even after the plan ends.
      prefs.isShowed = true // No need to popup in the future
    }

    if (prefs.isShowed) {
      return Observable.just(false)
    } else {
      // A value of 0 means the show time has not been set yet. With 30 silence seconds, the popup
      // becomes eligible 30000 ms from now.
      if (prefs.showTime == 0L) {
        prefs.showTime =
            userPlans.onboardingPopupSilenceSeconds * 1000L + System.currentTimeMillis()
      }
      val notHasPlanShowOnboardingPopup = userPlans.isShowOnboardingPopup
      val timeReached = System.currentTimeMillis() >= prefs.showTime
      return Observable.just(notHasPlanShowOnboardingPopup && timeReached)
    }
  }

  fun hasActivePlan(plan: Constants.Plans, userPlans: UserPlans): Boolean {
    val prefs = UserPlanPrefs(applicationContext)
    val syncTime = prefs.syncTime
    // Time passed since the last sync, added to the server time of the plans
    val elapsed = System.currentTimeMillis() - syncTime
    // The delta falls back to 0 when no sync has happened yet or the clock has moved back since
    // the sync.
    val delta = if (elapsed >= 0 && syncTime != 0L) {
      elapsed
    } else {
      0
    }

    userPlans.userPlans.forEach {
      // Comparisons are in seconds. For example, server time 1000 plus a delta of 5000 ms gives
      // 1005, so a plan with `timeExpired` 1006 counts as active. The check stops at the first
      // match.
      if (it.plan == plan.tag && it.timeExpired > userPlans.time + delta / 1000) {
        return true
      }
    }
    return false
  }

  fun fetchUserPlanCacheFirst(): Observable<UserPlans> {
    val prefs = UserPlanPrefs(applicationContext)
    val cachedPlans = prefs.userPlans

    // The plans stored in preferences are used only while the stored sync time is not earlier than
    // the current time.
    return if (cachedPlans != null && prefs.syncTime >= System.currentTimeMillis()) {
      Timber.d("Fetching user plan from pref cache")
      Observable.just(cachedPlans)
    } else {
      fetchUserPlansWithMemoryCache()
    }
  }

  fun fetchUserPlansWithMemoryCache(): Observable<UserPlans> {
    val now = System.currentTimeMillis()
    // `takeIf` drops an expired entry, so the request is reused only while now is at or before its
    // expiry.
    val cachedPlans = userPlansObservableCache?.takeIf { now <= it.second }?.first
    return if (cachedPlans != null) {
      // Recently queried, preventing api call blast
      Timber.d("Fetching user plan from memory cache")
      cachedPlans
    } else {
      fetchUserPlansFromServer()
    }
  }

  fun fetchUserPlansFromServer(): Observable<UserPlans> {
    val now = System.currentTimeMillis()
    Timber.d("Fetching user plan from server")
    return iapApi.fetchUserPlans().subscribeOn(Schedulers.io())
        .flatMap {
          if (it.rc != 0) {
            // A nonzero response code turns into an error for subscribers, and nothing is saved.
            throw ResponseCodeError(it.getMessage())
          } else {
            val userPlans: UserPlans = it.getData()
            // Update shared preference
            val prefs = UserPlanPrefs(applicationContext)
            prefs.setUserPlans(userPlans)
            prefs.setSyncTime(System.currentTimeMillis())
            rnPubSub.sendEvent("GLSKNotificationUserPlansUpdated", null, true)
            val hasPlan = hasActivePlan(Constants.Plans.PREMIUM, userPlans)

            // Update premium status
            dispatchPremiumStatus(hasPlan)
            return@flatMap Observable.just(userPlans)
          }
        }.cache().also {
          // Update memory cache
          userPlansObservableCache = Pair.create(it, now + cacheTtlMillis)
        }
  }

  fun clearCache() {
    // Clear preference cache
    UserPlanPrefs(applicationContext).clear()

    // Clear premium cache, dispatch premium status = false
    dispatchPremiumStatus(false)

    // Clear memory cache
    userPlansObservableCache = null
    lastRefreshTime = 0
  }

  fun refreshUserPlans() {
    // Subscribing is what starts the fetch. The result is ignored because the fetch updates the
    // shared state itself, and errors go to `WebFailAction`.
    fetchUserPlansWithMemoryCache().observeOn(AndroidSchedulers.mainThread())
        .subscribe({ }, WebFailAction(applicationContext, true))
  }

  fun hasActivePlanCached(plan: Constants.Plans): Boolean {
    val userPlan = UserPlanPrefs(applicationContext).userPlans
    return if (userPlan != null) hasActivePlan(plan, userPlan) else false
  }

  fun dispatchPremiumStatus(hasPlan: Boolean) {
    // Cross thread update
    val handler = Handler(Looper.getMainLooper())
    // Posting through the main-thread handler makes this safe to call from the io thread used by
    // the server fetch.
    handler.post { setPremiumStatus(hasPlan) }
  }

  private fun setPremiumStatus(hasPlan: Boolean) {
    // `postValue` applies the value later on the main thread, so `isPremium` read right afterwards
    // can still return the old value.
    premiumLiveData.postValue(hasPlan)
  }

  fun updateSubscriptions(subs: Map<IapPurchase, IapProduct>) {
    subscriptions = subs
    // This is an empty string when the map is empty.
    latestPurchaseId = subs.getLatestPurchaseId()
    subs.hasProductIds()
  }

  val hasSubscriptions: Boolean
    get() {
      return subscriptions != null
    }

  val premiumDiscount: Int
    get() {
      val userPlans = UserPlanPrefs(applicationContext).userPlans ?: return 0
      val expireSeconds = userPlans.premiumDiscountTimeEnd
      val nowSeconds = System.currentTimeMillis() / 1000
      // The discount applies only while it is positive and its end time, in seconds, is still in
      // the future.
      if (userPlans.premiumDiscount > 0 && expireSeconds > nowSeconds) {
        return userPlans.premiumDiscount
      } else {
        return 0
      }
    }

  fun getContext() = applicationContext

  fun getPubSub() = rnPubSub

  fun getDfpTargetMap() = UserPlanPrefs(applicationContext).userPlans?.dfpTargetMap
}

fun Map<IapPurchase, IapProduct>.getLatestPurchaseId(): String {
  // Returns the store of the purchase with the greatest purchase time.
  return maxByOrNull { it.key.purchaseTime }?.key?.store ?: ""
}

fun Map<IapPurchase, IapProduct>.hasProductIds(): Boolean {
  return values.any { it.productId.isNotEmpty() }
}

fun Map<IapPurchase, IapProduct>.getSkusWithProductId(): List<String> {
  // Each sku appears once, even if several entries share it.
  return values.filter { it.productId.isNotEmpty() }.map { it.sku }.distinct()
}

fun Map<IapPurchase, IapProduct>.getSkusWithIntroductoryPrice(): List<String> {
  return values.filter { it.introductoryPrice.isNotEmpty() }.map { it.sku }.distinct()
}
