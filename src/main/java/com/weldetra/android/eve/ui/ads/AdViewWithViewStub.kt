/*
 * Ad view base with three layouts, post-blog, pre-blog and publisher, each kept behind its own
 * ViewStub. prepareViewHolder hides all three roots, inflates the one for the requested type if it
 * isn't in the hierarchy yet, shows it and builds a fresh AdsViewHolder from it. Types other than
 * 2 get a holder over the NativeAdView's parts; type 2 gets one holding only the publisher parts.
 * getAdsActionContainer looks inside the post- or pre-blog root for the action container and
 * rounds it when it is a CardView.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.weldetra.android.ads.DFPAdsViewImpl.AdsViewHolder
import com.weldetra.android.eve.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import timber.log.Timber

/**
 * Ad view that inflates the layout for each ad type from a ViewStub when it is first needed.
 */
abstract class AdViewWithViewStub @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAdView(context, attrs) {
    override fun prepareViewHolder(type: Int): AdsViewHolder? {
        // Hiding all three first leaves only the requested root visible after this call.
        findViewById<View>(R.id.postBlogAdRoot)?.visibility = View.GONE
        findViewById<View>(R.id.preBlogAdRoot)?.visibility = View.GONE
        findViewById<View>(R.id.publisherAdRoot)?.visibility = View.GONE
        var preparedRoot: View? = null
        var preparedStub: ViewStub? = null
        // 0 selects post-blog, 1 selects pre-blog, and any other value selects the publisher
        // layout.
        when (type) {
            0 -> {
                preparedRoot = findViewById(R.id.postBlogAdRoot)
                preparedStub = findViewById(R.id.postBlogAdStub)
            }
            1 -> {
                preparedRoot = findViewById(R.id.preBlogAdRoot)
                preparedStub = findViewById(R.id.preBlogAdStub)
            }
            else -> {
                preparedRoot = findViewById(R.id.publisherAdRoot)
                preparedStub = findViewById(R.id.publisherAdStub)
            }
        }
        // Inflation only happens when the root isn't found, since a ViewStub can be inflated just
        // once.
        if (preparedRoot == null) {
            try {
                preparedRoot = preparedStub?.inflate()
            } catch (error: Error) {
                Timber.e("@prepareViewHolder inflate error: $error")
            }
        }
        val nonNullRoot = preparedRoot
        // Reached when neither an existing root nor the stub produced a view.
        if (nonNullRoot == null) {
            Timber.e("@fillAdPublisherView np root")
            return null
        }
        nonNullRoot.visibility = View.VISIBLE
        return if (type != 2) {
            // The root may itself be the NativeAdView; otherwise the adView child inside it is
            // used.
            val nativeAdView = (nonNullRoot as? NativeAdView) ?:
                    nonNullRoot.findViewById<NativeAdView>(R.id.adView)
            val adIconView = nativeAdView.findViewById<TextView>(R.id.tv_ad_tips_prepost)
            val adImageView = nativeAdView.findViewById<ImageView>(R.id.iv_ad)
            val adTitleView = nativeAdView.findViewById<TextView>(R.id.tv_ad_title)
            val adContentView = nativeAdView.findViewById<TextView>(R.id.tv_ad_content)
            val adPmContentView = nativeAdView.findViewById<TextView>(R.id.pm_content_title)
            val adMediaView = nativeAdView.findViewById<MediaView>(R.id.fl_ad_media)
            // Unlike the cached variant, no publisher, arrow or nested container is set for these
            // types, so the last three slots stay null.
            val adActionContainer = nativeAdView.findViewById<View>(R.id.fl_ad_action)
            AdsViewHolder(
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
                null,
                null,
                null)
        } else {
            // Type 2 uses the publisher layout without a NativeAdView.
            val adPublisherView: ViewGroup? = nonNullRoot.findViewById(R.id.nestedActionContainer)
            // For type 2 only the arrow, the nested container and the root itself fill the holder.
            val cancelAdView: View? = nonNullRoot.findViewById(R.id.nestedArrowIcon)
            AdsViewHolder(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                cancelAdView,
                adPublisherView,
                nonNullRoot)
        }
    }

    open fun getAdsActionContainer(type: Int): View? {
        // Only types 0 and 1 pick a root, so any other type returns null.
        var actionContainer: View? = null
        var preparedRoot: View? = null
        when (type) {
            0 -> preparedRoot = findViewById(R.id.postBlogAdRoot)
            1 -> preparedRoot = findViewById(R.id.preBlogAdRoot)
        }
        if (preparedRoot != null) {
            // Searched inside the selected root so the other layouts' containers are not matched.
            actionContainer = preparedRoot.findViewById(R.id.adsActionContainer)
            if (actionContainer != null) {
                if (actionContainer is CardView) {
                    // Round the card into a pill once its height is known.
                    (actionContainer as ViewGroup).runOnNextLayout { actionContainer.radius = actionContainer.height / 2f }
                }
            }
        }
        // Null when the root isn't inflated yet or has no adsActionContainer.
        return actionContainer

    }
}
