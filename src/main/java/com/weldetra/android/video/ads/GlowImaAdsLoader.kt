/*
 * Extends the IMA-based loader to pass ad errors and ad events on to one optional listener, adding
 * the progress info and cue points of the last loaded AdsManager to each event. The manager is
 * cached in onAdsManagerLoaded, so events reported before that carry null progress and cue points.
 * Each override calls the base method first, then notifies the listener.
 */
package com.weldetra.android.video.ads

import android.content.Context
import android.net.Uri
import com.weldetra.android.ads.debug.AdsDebugConfig
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdProgressInfo
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.UiElement

class GlowImaAdsLoader private constructor(
    context: Context,
    adTagUri: Uri?,
    imaSdkSettings: ImaSdkSettings?,
    adsResponse: String?,
    vastLoadTimeoutMs: Int,
    mediaLoadTimeoutMs: Int,
    adPreloadTimeoutMs: Int,
    focusSkipButtonWhenAvailable: Boolean,
    adDisplayErrorElements: Set<UiElement>,
    adEventListener: AdEvent.AdEventListener?,
    imaFactory: ImaAdsLoaderCopy.ImaFactory?): ImaAdsLoaderCopy(context, adTagUri, imaSdkSettings, adsResponse, vastLoadTimeoutMs,
    mediaLoadTimeoutMs, adPreloadTimeoutMs, focusSkipButtonWhenAvailable, adDisplayErrorElements, adEventListener, imaFactory) {

    companion object {
        fun create(context: Context, adTag: Uri): GlowImaAdsLoader {
            // Passes -1 for each timeout, no SDK settings, ads response, error UI elements or
            // AdEvent listener, with skip button focus on and the default factory.
            return GlowImaAdsLoader(context, adTag, null, null, -1, -1, -1, true, emptySet(), null, ImaAdsLoaderCopy.DefaultImaFactory())
        }
    }

    interface GlowAdsEventListener {
        fun onAdError(error: AdErrorEvent?)

        fun onAdProgress(event: AdEvent?, info: AdProgressInfo?, cuePoints: MutableList<Float>?)
    }

    /**
     * Replaced on every onAdsManagerLoaded, and null if that event or its manager is null.
     */
    private var adsManager: AdsManager? = null

    /**
     * Holds a single listener; setEventListener replaces any earlier one, and with none set the
     * overrides only run the base handling.
     */
    private var eventListener: GlowAdsEventListener? = null

    init {
        // Turn on the loader's debug mode when ads debugging is configured
        if (AdsDebugConfig.isDebugEnabled(context)) {
            setDebugModeEnabled(true)
        }
    }

    fun setEventListener(l: GlowAdsEventListener) {
        this.eventListener = l
    }

    override fun onAdError(error: AdErrorEvent?) {
        super.onAdError(error)
        eventListener?.onAdError(error)
    }

    override fun onAdEvent(event: AdEvent?) {
        super.onAdEvent(event)
        eventListener?.onAdProgress(event, adsManager?.adProgressInfo, adsManager?.adCuePoints)
    }

    override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent?) {
        super.onAdsManagerLoaded(adsManagerLoadedEvent)
        adsManager = adsManagerLoadedEvent?.adsManager
    }
}
