/*
 * Drives the interstitial that follows a log save. refreshInterstitialAd seeds adLiveData with a
 * starting value. The save action then fills in one half of that value and the slot fetch fills in
 * the other. markLoadResult later records the outcome of the ad request. Slot settings come from
 * AdsApi, and the other two fetch methods return exactly what fetchAdUnitId returns.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import com.weldetra.android.ads.BaseDFPAdsManager
import com.weldetra.android.ads.rest.AdsApi
import com.weldetra.android.ads.rest.DFPAdUnitIdResponse
import androidx.lifecycle.MutableLiveData
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.trion.utils.RXUtils
import java.util.UUID
import rx.Observable
import timber.log.Timber

/**
 * The app's ad manager: the settings of each named ad slot come from the ads API, and premium
 * users get no ads.
 */
class DFPAdsManager(context: Context, private val adsApi: AdsApi) : BaseDFPAdsManager(context) {

  /** The app's ad slots, by the name the ads API knows them under. */
  enum class AdUnit(val adName: String) {
    CYCLE_PAGE("/eve/cycle"),
    INSIGHTS("/eve/insights"),
    ME_PAGE("/eve/profile"),
    NOTIFICATION("/eve/notification"),
    LOG_INTERSTITIAL("/eve/log_interstitial")
  }

  /**
   * The interstitial after a log is saved: loadState tells how far its ad request got, showState
   * whether the save it follows has finished (SUCCESS) or failed (FAIL).
   */
  val adLiveData = MutableLiveData<InterstitialAd>()

  /**
   * Read on every access, so a change in PremiumManager.isPremium applies to the next
   * refreshInterstitialAd.
   */
  val isPremiumUser: Boolean
    get() = PremiumManager.isPremium

  /** The slot's settings (ad unit id, sizes, Nativo section); fails when the server has none. */
  fun fetchAdUnitId(adName: String): Observable<DFPAdUnitIdResponse> =
      adsApi.getDFPAdUnitId(adName).map { it.data }

  fun loadAdUnit(adName: String): Observable<DFPAdUnitIdResponse> = fetchAdUnitId(adName)

  fun getAdUnitIdResponse(adName: String): Observable<DFPAdUnitIdResponse> = fetchAdUnitId(adName)

  /**
   * Runs the save action and, unless shouldLoad is false or the user is premium, fetches the
   * interstitial slot's settings meanwhile; the screen that observes adLiveData shows the ad.
   */
  fun refreshInterstitialAd(action: Observable<Void>, shouldLoad: Boolean) {
    // Example: shouldLoad true for a premium user gives load false, so loadState stays
    // SHOULD_NOT_START and no fetch starts.
    val load = shouldLoad && !isPremiumUser
    // The seed value is required because update changes only a non-null value; without it, every
    // later update would be dropped.
    adLiveData.value = InterstitialAd(if (load) State.LOADING else State.SHOULD_NOT_START, State.LOADING)
    // Only the end of the action matters: completion sets showState to SUCCESS and an error sets
    // it to FAIL, and loadState is left to the fetch.
    action.subscribe({}, { e ->
      Timber.w(e, "interstitial action failed")
      update { it.copy(showState = State.FAIL) }
    }, { update { it.copy(showState = State.SUCCESS) } })
    // The action is already subscribed, so returning early still lets the save set showState.
    if (!load) return
    fetchAdUnitId(AdUnit.LOG_INTERSTITIAL.adName)
        .compose(RXUtils.applySchedulers())
        .subscribe({ response ->
          val config = response.createAdRequestConfig(UUID.randomUUID().toString(), false)
          // copy keeps whatever showState the action has already set, because the two results can
          // arrive in either order.
          update { it.copy(loadState = State.SUCCESS, requestConfig = config) }
        }, { e ->
          Timber.w(e, "no interstitial ad unit")
          update { it.copy(loadState = State.FAIL) }
        })
  }

  /** The outcome of the ad request that followed a SUCCESS load state. */
  fun markLoadResult(loadSuccess: Boolean) {
    update { it.copy(loadState = if (loadSuccess) State.AD_LOADED_SUCCESS else State.AD_LOADED_FAIL) }
  }

  private fun update(change: (InterstitialAd) -> InterstitialAd) {
    // With no value yet the change is skipped, so markLoadResult before any refreshInterstitialAd
    // does nothing.
    adLiveData.value?.let { adLiveData.value = change(it) }
  }
}
