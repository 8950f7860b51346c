/*
 * Describes a sponsored landing page to its base class, mapping title, author, date, more and
 * close controls and the web view to ids in the ntv_landing_page layout. RNNtvSectionAdapter puts
 * an NtvLandingPage's class and getLayoutId value into its intent, so an instance of this class
 * can serve as that template.
 */
package com.weldetra.android.freeway.rn.ads.nativo

import android.content.Context
import com.weldetra.android.ads.nativo.views.NtvLandingPage
import com.weldetra.android.freeway.premium.Constants.FeatureTag
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.R
import net.nativo.sdk.NativoSDK

class RNNtvLandingPage : NtvLandingPage() {

    override fun getLayoutId(): Int {
        return R.layout.ntv_landing_page
    }

    override fun getTitleViewId2(): Int {
        return R.id.ntv_landing_title
    }

    override fun getAuthorImageViewId2(): Int {
        return R.id.ntv_author_image
    }

    override fun getAuthorLabelViewId2(): Int {
        return R.id.ntv_author_label
    }

    override fun getDateTextViewId2(): Int {
        return R.id.ntv_date_text
    }

    override fun getAdsMoreViewId2(): Int {
        return R.id.ntv_ads_more
    }

    override fun getCloseAdsViewId2(): Int {
        return R.id.ntv_close_ads
    }

    override fun getWebViewId2(): Int {
        return R.id.ntv_landing_web_view
    }

    override fun openAdFreeFeature(
        context: Context,
        adUnitId: String,
        source: String
    ) {
        NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "$source:$adUnitId")
    }

    /**
     * The tag argument is not read; only the link is handed to NativoSDK.c().r.
     */
    override fun E(
        tag: String?,
        link: String?
    ) {
        NativoSDK.c().r(link)
    }
}
