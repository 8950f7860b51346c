package com.weldetra.android.ads

import android.app.Activity
import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.weldetra.android.swerve.Swerve
import timber.log.Timber

/**
 * Loads one ad for a slot from Google Ad Manager: a native ad, or a banner too unless the slot
 * takes native ads only. When the slot has an Amazon (APS) slot id, Amazon's bid is asked for first
 * and its key-values go along with the request; a bid that fails only leaves them out.
 */
open class BaseDFPAdsManager(val context: Context) {
  /** Nothing ends this manager early; it lives as long as the app. */
  var isDestroyed = false

  abstract class LoadAdsCallback {
    open fun onNativeAdsLoaded(nativeAd: NativeAd, uuid: String) {}

    open fun onBannerAdsLoaded(publisherAdView: AdManagerAdView, uuid: String) {}

    open fun onAdsLoadFailed(errorCode: Int, errorMessage: String, uuid: String) {}

    open fun onAdOpened() {}

    open fun onAdClosed() {}
  }

  /** A premium user sees no ads. */
  open fun isAdsDisabled(): Boolean = Swerve.getInstance().isAdFree()

  open fun loadAds(
      activity: Activity,
      config: AdRequestConfig,
      pageSource: String,
      callback: LoadAdsCallback,
      isNative: Boolean = config.nativeAdsOnly
  ) {
    Timber.d("loadAds $pageSource $config")
    if (config.slotUuid.isNullOrEmpty()) {
      requestAd(activity, config, callback, isNative, emptyMap())
      return
    }
    DTBAdRequest().apply { setSizes(*config.getDtbAdSizes()) }.loadAd(object : DTBAdCallback {
      override fun onFailure(adError: AdError) {
        Timber.w("APS bid failed: ${adError.message}")
        requestAd(activity, config, callback, isNative, emptyMap())
      }

      override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        requestAd(activity, config, callback, isNative, dtbAdResponse.defaultDisplayAdsRequestCustomParams)
      }
    })
  }

  private fun requestAd(
      activity: Activity,
      config: AdRequestConfig,
      callback: LoadAdsCallback,
      isNative: Boolean,
      bidParams: Map<String, String>
  ) {
    val builder = AdLoader.Builder(activity, config.adUnitId)
        .forNativeAd { ad -> callback.onNativeAdsLoaded(ad, config.uuid) }
    if (!isNative) {
      builder.forAdManagerAdView({ view -> callback.onBannerAdsLoaded(view, config.uuid) },
          *config.resolveAdSizes())
    }
    val request = AdManagerAdRequest.Builder()
    bidParams.forEach { (k, v) -> request.addCustomTargeting(k, v) }
    config.targetingParams?.forEach { (k, v) -> request.addCustomTargeting(k, v) }
    builder.withAdListener(object : AdListener() {
      override fun onAdFailedToLoad(error: LoadAdError) {
        callback.onAdsLoadFailed(error.code, error.message, config.uuid)
      }

      override fun onAdOpened() {
        callback.onAdOpened()
      }

      override fun onAdClosed() {
        callback.onAdClosed()
      }
    }).build().loadAd(request.build())
  }
}
