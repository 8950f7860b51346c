/*
 * Ad view base that builds one AdsViewHolder from its current layout's child views on first
 * request. It returns that same holder afterwards, whatever ad type is asked for.
 * getAdsActionContainer finds the action container and, when it is a CardView, rounds it into a
 * pill after the next layout.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.weldetra.android.ads.DFPAdsViewImpl.AdsViewHolder
import com.weldetra.android.eve.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Ad view that looks up its views once and keeps the resulting view holder.
 */
abstract class AdViewWithCachedViewHolder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAdView(context, attrs, defStyleAttr) {
    /**
     * Filled lazily by prepareViewHolder. It stays null while the layout has no NativeAdView, so
     * the lookup is retried on every call.
     */
    private var adsViewHolder: AdsViewHolder? = null
    /**
     * adViewType is not used; every type shares the one cached holder.
     */
    override fun prepareViewHolder(adViewType: Int): AdsViewHolder? {
        if (adsViewHolder == null) {
            // A missing adView, or one that isn't a NativeAdView, returns null without caching
            // anything.
            val nativeAdView = findViewById<View>(R.id.adView) as? NativeAdView
            if (nativeAdView == null) {
                return null
            }
            // Looked up on this view rather than inside the native ad view, and may be absent;
            // then the nested container and arrow are null too.
            val adPublisherView: View? = findViewById(R.id.adPublisherView)
            val adIconView = nativeAdView.findViewById<TextView>(R.id.tv_ad_tips_prepost)
            val adImageView = nativeAdView.findViewById<ImageView>(R.id.iv_ad)
            val adTitleView = nativeAdView.findViewById<TextView>(R.id.tv_ad_title)
            val adContentView = nativeAdView.findViewById<TextView>(R.id.tv_ad_content)
            val adPmContentView = nativeAdView.findViewById<TextView>(R.id.pm_content_title)
            val adMediaView = nativeAdView.findViewById<MediaView>(R.id.fl_ad_media)
            val adNestedActionContainer = adPublisherView?.findViewById<ViewGroup>(R.id.nestedActionContainer)
            val adNestedArrowIcon = adPublisherView?.findViewById<View>(R.id.nestedArrowIcon)
            val adActionContainer = nativeAdView.findViewById<View>(R.id.fl_ad_action)
            // The three null arguments leave those holder slots empty, and the publisher view goes
            // in the last slot.
            adsViewHolder = AdsViewHolder(
                nativeAdView,
                adMediaView,
                adTitleView,
                adContentView,
                adPmContentView,
                adImageView,
                null,
                null,
                null,
                adIconView,
                adActionContainer,
                adNestedArrowIcon,
                adNestedActionContainer,
                adPublisherView)
        }
        return adsViewHolder
    }

    open fun getAdsActionContainer(adViewType: Int): View? {
        val actionContainer = findViewById<View>(R.id.adsActionContainer)
        if (actionContainer != null) {
            if (actionContainer is CardView) {
                // Round the card into a pill once its height is known.
                (actionContainer as ViewGroup).runOnNextLayout { actionContainer.radius = (actionContainer
                    .height / 2f) }
            }
        }
        // Null when the layout has no adsActionContainer; adViewType plays no part in the lookup.
        return actionContainer
    }
}
