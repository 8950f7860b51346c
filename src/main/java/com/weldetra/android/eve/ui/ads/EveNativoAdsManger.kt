/*
 * Wraps one NativoAdsManager per instance and chooses, for each ad unit, which Eve view classes it
 * renders into. A load either resolves the unit's adName to an ad unit id through AdsApi, caching
 * the answer in adUnitIdMap, or takes a section URL directly. In both paths registerAdUnit runs
 * right before the manager's load call, because the registered view set is shared state on
 * nativoAdsManager. The landing page is set once, in init, for every load.
 */
package com.weldetra.android.eve.ui.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.weldetra.android.ads.nativo.NativoAdsManager
import com.weldetra.android.ads.rest.AdsApi
import com.weldetra.android.ads.rest.DFPAdUnitIdResponse
import com.weldetra.android.trion.base.ActivityLifeCycleEvent
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.android.trion.utils.RXUtils
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1

class EveNativoAdsManger(context: Context, private val adsApi: AdsApi) {

  /**
   * HOME_FEED and HOME_FEED_INLINE share one adName, as do INSIGHTS and NOTIFICATION, so each pair
   * resolves to and caches the same ad unit id; only registerAdUnit tells the members of a pair
   * apart.
   */
  enum class AdUnit(val adName: String) {
    HOME_FEED("/eve/nativo/homepage"),
    HOME_FEED_INLINE("/eve/nativo/homepage"),
    GEM_SPONSOR("/eve/nativo/gem"),
    INSIGHTS(""),
    NOTIFICATION("")
  }

  /**
   * Keyed by adName; entries are never removed here, so a resolved id is reused for as long as
   * this manager lives.
   */
  val adUnitIdMap = HashMap<String, DFPAdUnitIdResponse>()
  val nativoAdsManager = NativoAdsManager(context)

  init {
    nativoAdsManager.setLandingPage(EveNtvLandingPage())
  }

  /**
   * A cache hit emits the stored response at once; a miss calls the API and stores the data inside
   * map, so it is cached only after a successful response reaches a subscriber. Two calls for the
   * same name before the first answer both reach the API, and the later one overwrites the entry.
   */
  fun fetchDfpAdUnitId(adunitName: String): Observable<DFPAdUnitIdResponse> {
    return if (adUnitIdMap.containsKey(adunitName)) Observable.just(adUnitIdMap[adunitName])
    else adsApi.getDFPAdUnitId(adunitName)
        .compose(RXUtils.applySchedulers())
        .map(Func1<JsonDataResponse<DFPAdUnitIdResponse>, DFPAdUnitIdResponse> {
          val data = it.data
          adUnitIdMap[adunitName] = data
          data
        })
  }

  fun resumeAds(activity: Activity) {
    nativoAdsManager.resumeAds(activity)
  }

  fun loadAd(activity: BaseActivity, adUnit: AdUnit, pageSource: String, parentView: ViewGroup) {
    // Uses the parent as its own ads container and its hashCode as the request id.
    loadAdInto(activity, adUnit, pageSource, parentView, parentView, parentView.hashCode())
  }

  fun loadAdInto(activity: BaseActivity, adUnit: AdUnit, pageSource: String,
      parentView: ViewGroup, adsContainer: ViewGroup, requestId: Int) {
    loadSingleAd(activity, adUnit, pageSource, parentView, adsContainer, false, requestId)
  }

  fun loadSingleAd(activity: BaseActivity, adUnit: AdUnit, pageSource: String,
      parentView: ViewGroup, adsContainer: ViewGroup, useAlternate: Boolean, requestId: Int) {
    // bindUntilEvent(PAUSE) ends the subscription when the activity pauses, so an id arriving
    // after a pause loads nothing; errors are swallowed, and a response whose adUnitId is null
    // also loads nothing.
    fetchDfpAdUnitId(adUnit.adName)
        .compose(com.weldetra.android.prime.utils.RXUtils.schedulersTransformer())
        .compose(activity.bindUntilEvent(ActivityLifeCycleEvent.PAUSE))
        .subscribe(Action1<DFPAdUnitIdResponse> {
          it.adUnitId?.let { adUnitId ->
            // Registered right before loading, because the manager holds one view set at a time
            // and a load takes whichever was registered last; another unit's load may have
            // registered its own while this id was fetched.
            registerAdUnit(adUnit)
            if (useAlternate) {
              nativoAdsManager.loadAlternateAd(activity, adUnitId, parentView, adsContainer, requestId)
            } else {
              nativoAdsManager.loadAd(activity, adUnitId, parentView, adsContainer, requestId)
            }
          }
        },
            Action1<Throwable> {
              // do nothing
            })
  }

  //region load ad at section

  fun loadSection(activity: BaseActivity, adUnit: AdUnit, sectionUrl: String,
      pageSource: String, parentView: ViewGroup, adsContainer: ViewGroup, requestId: Int) {
    loadSectionAd(activity, adUnit, sectionUrl, pageSource, parentView, adsContainer, false,
        requestId)
  }

  fun loadSectionAd(activity: BaseActivity, adUnit: AdUnit, sectionUrl: String, pageSource: String,
      parentView: ViewGroup, adsContainer: ViewGroup, useAlternate: Boolean, requestId: Int) {
    // No id lookup here: sectionUrl is passed in the slot that loadSingleAd fills with the
    // resolved ad unit id, and registration happens synchronously just before the load.
    registerAdUnit(adUnit)
    if (useAlternate) {
      nativoAdsManager.loadAlternateAd(activity, sectionUrl, parentView, adsContainer, requestId)
    } else {
      nativoAdsManager.loadAd(activity, sectionUrl, parentView, adsContainer, requestId)
    }
  }

  //endregion

  fun registerAdUnit(unit: AdUnit) {
    // Every branch replaces the native ad and video views, but the two home feed branches set no
    // standard display view, so the one registered by the last GEM_SPONSOR, INSIGHTS or
    // NOTIFICATION call stays in place.
    when (unit) {
      AdUnit.HOME_FEED -> {
        nativoAdsManager.setNativeAdView(EveHomeNtvNativeAd())
        nativoAdsManager.setNativeVideoView(EveHomeNtvNativeVideo())
      }
      AdUnit.HOME_FEED_INLINE -> {
        nativoAdsManager.setNativeAdView(EveHomeInlineNtvNativeAd())
        nativoAdsManager.setNativeVideoView(EveHomeInlineNtvNativeVideo())
      }
      AdUnit.GEM_SPONSOR -> {
        nativoAdsManager.setNativeAdView(EveGemNtvAdsView())
        nativoAdsManager.setNativeVideoView(EveNtvNativeVideo())
        nativoAdsManager.setStandardDisplayView(EveGemNtvStandard())
      }
      AdUnit.INSIGHTS -> {
        nativoAdsManager.setNativeAdView(EveInsightNtvNativeAd())
        nativoAdsManager.setNativeVideoView(EveInsightNtvNativeVideo())
        nativoAdsManager.setStandardDisplayView(EveInsightNtvStandard())
      }
      AdUnit.NOTIFICATION -> {
        nativoAdsManager.setNativeAdView(EveNotificationNtvNativeAd())
        nativoAdsManager.setNativeVideoView(EveNotificationNtvNativeVideo())
        nativoAdsManager.setStandardDisplayView(EveNotificationNtvStandard())
      }
    }
  }
}
