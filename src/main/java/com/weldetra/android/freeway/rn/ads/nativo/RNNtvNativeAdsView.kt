/*
 * Maps the parts of a native ad, such as icon, title, body, main image, rating text and social
 * context, to view ids in the ntv_native_ads_view layout, and sends the ad-free action to the
 * premium screen. The class is open so RNNtvNativeCommentsView can replace only the template
 * layout and keep every other id.
 */
package com.weldetra.android.freeway.rn.ads.nativo

import android.content.Context
import com.weldetra.android.ads.nativo.views.NtvNativeAdView
import com.weldetra.android.freeway.premium.Constants.FeatureTag
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.R

open class RNNtvNativeAdsView : NtvNativeAdView() {
    override fun getIconViewId(): Int {
        return R.id.ntv_author_image
    }

    /**
     * -1 equals View.NO_ID rather than an id in the layout, and is given for both the date and the
     * rating image.
     */
    override fun getDateViewId(): Int {
        return -1
    }

    override fun getRatingImageViewId(): Int {
        return -1
    }

    override fun getBodyViewId(): Int {
        return R.id.ntv_body
    }

    override fun getTemplateLayoutId(): Int {
        return adLayoutId
    }

    override fun getTitleViewId(): Int {
        return R.id.ntv_title
    }

    override fun getExtraViewId(): Int {
        return adContainerId
    }

    override fun getRatingTextViewId2(): Int {
        return R.id.ntv_rating_text
    }

    override fun getSocialContextViewId(): Int {
        return R.id.ntv_social_context
    }

    override fun getMainImageViewId(): Int {
        return R.id.ntv_main_image
    }

    override fun openAdFreeFeature(
        context: Context,
        adUnitId: String,
        source: String
    ) {
        NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "$source:$adUnitId")
    }

    companion object {
        val adLayoutId: Int = R.layout.ntv_native_ads_view
        val adContainerId: Int = R.id.ntv_container
    }
}
