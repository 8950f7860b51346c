package com.weldetra.android.eve.ui.ads

import android.content.Context
import com.weldetra.android.ads.BaseDFPAdsManager
import com.weldetra.android.ads.rest.AdsApi
import com.weldetra.android.ads.rest.DFPAdUnitIdResponse
import com.weldetra.android.eve.model.PremiumManager
import rx.Observable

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
    NOTIFICATION("/eve/notification")
  }

  val isPremiumUser: Boolean
    get() = PremiumManager.isPremium

  /** The slot's settings (ad unit id, sizes, Nativo section); fails when the server has none. */
  fun fetchAdUnitId(adName: String): Observable<DFPAdUnitIdResponse> =
      adsApi.getDFPAdUnitId(adName).map { it.data }

  fun loadAdUnit(adName: String): Observable<DFPAdUnitIdResponse> = fetchAdUnitId(adName)

  fun getAdUnitIdResponse(adName: String): Observable<DFPAdUnitIdResponse> = fetchAdUnitId(adName)
}
