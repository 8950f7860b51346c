/*
 * Supplies the standard-display base class with the layout and view ids of a banner ad, logs web
 * view events through Timber, and sends the ad-free action to the premium screen.
 */
package com.weldetra.android.freeway.rn.ads.nativo

import android.content.Context
import com.weldetra.android.ads.nativo.views.NtvStandardDisplay
import com.weldetra.android.freeway.premium.Constants.FeatureTag
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.R
import timber.log.Timber

class RNNtvBannerView : NtvStandardDisplay() {
    override fun getContainerViewId(): Int {
        return R.id.ntv_display_container
    }

    fun getContainerViewId2(): Int {
        return containerId
    }

    override fun getBodyViewId(): Int {
        return layoutId
    }

    override fun getWebViewId(): Int {
        return R.id.ntv_web_view
    }

    fun logMessage(message: String?) {
        Timber.w("natvio content webview page error: $message")
    }

    fun setupClickListeners() {
        Timber.d("nativo content webView page finished")
    }

    override fun openAdFreeFeature(
        context: Context,
        adUnitId: String,
        source: String
    ) {
        // The source and ad unit are joined with a colon, so source "feed" and unit "123" give
        // "feed:123" as the last argument.
        NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "$source:$adUnitId")
    }

    companion object {
        val layoutId: Int = R.layout.ntv_banner_view
        val containerId: Int = R.id.ntv_container
    }

}
