/*
 * Gives an Android view default methods to show either a banner-style AdManagerAdView or a
 * NativeAd in a shared AdsViewHolder, plus a popup menu for hiding an ad or opening an about page.
 * Implementers supply the activity, the enabled and attached checks, and what hiding does. The two
 * bind methods toggle the same holder views in opposite directions. The banner path hides adView
 * and shows adContainer and fallbackView, while the native path hides both of those, so a recycled
 * holder can switch between ad kinds. Both bind methods return without touching any view when ads
 * are disabled or the view is detached.
 */
package com.weldetra.android.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RatingBar
import android.widget.TextView
import com.weldetra.log.Blaster
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

interface DFPAdsViewImpl {

  fun getActivity(): Activity?
  fun isAdsEnabled(): Boolean
  fun isAttached(): Boolean
  fun openAdMenu(context: Context, v: View, adUnitID: String) {
    showAdMenu(context, v, adUnitID)
  }
  fun hideAd(adUnitID: String)

  /**
   * Every view is optional. bindNativeAd needs adView and mediaView, bindAdManagerAdView fills
   * adContainer, and fallbackView, menuButtonView and adChoicesView carry the menu wiring.
   */
  class AdsViewHolder(
    val adView: NativeAdView? = null,
    val mediaView: MediaView? = null,
    val headlineView: TextView? = null,
    val bodyView: TextView? = null,
    val callToActionView: TextView? = null,
    val iconView: ImageView? = null,
    val priceView: TextView? = null,
    val starRatingView: RatingBar? = null,
    val storeView: TextView? = null,
    val advertiserView: TextView? = null,
    val adChoicesView: View? = null,
    val menuButtonView: View? = null,
    val adContainer: ViewGroup? = null,
    val fallbackView: View? = null
  )

  fun bindAdManagerAdView(adManagerAdView: AdManagerAdView, holder: AdsViewHolder, adUnitId: String) {
    if (!isAdsEnabled() || !isAttached()) {
      return
    }

    holder.adView?.visibility = View.GONE
    holder.adContainer?.removeAllViews()
    holder.adContainer?.visibility = View.VISIBLE

    (adManagerAdView.parent as? ViewGroup)?.removeView(adManagerAdView)
    // The ad view is detached from its previous parent just before this, because Android throws
    // IllegalStateException when adding a view that still has a parent.
    holder.adContainer?.addView(adManagerAdView)

    // The menu is anchored to the clicked button but takes its context from fallbackView, so
    // nothing opens when fallbackView is null.
    holder.menuButtonView?.setOnClickListener { v ->
      holder.fallbackView?.let {
        openAdMenu(it.context, v, adUnitId)
      }
    }
    holder.fallbackView?.visibility = View.VISIBLE
  }

  fun bindNativeAd(nativeAd: NativeAd, holder: AdsViewHolder, adUnitId: String) {
    if (!isAdsEnabled() || !isAttached()) {
      return
    }

    holder.fallbackView?.visibility = View.GONE
    holder.adContainer?.visibility = View.GONE

    // Returning here leaves the banner views hidden without showing adView.
    if (holder.adView == null || holder.mediaView == null) {
      return
    }
    holder.adView.visibility = View.VISIBLE
    // These asset views are registered with the NativeAdView before setNativeAd is called below.
    holder.adView.mediaView = holder.mediaView
    holder.adView.headlineView = holder.headlineView
    holder.adView.bodyView = holder.bodyView
    holder.adView.callToActionView = holder.callToActionView
    holder.adView.iconView = holder.iconView
    holder.adView.priceView = holder.priceView
    holder.adView.starRatingView = holder.starRatingView
    holder.adView.storeView = holder.storeView
    holder.adView.advertiserView = holder.advertiserView

    // Some assets are guaranteed to be in every NativeAd.
    (holder.adView.headlineView as TextView).text = nativeAd.headline
    // mediaView was checked for null above, so the !! on it cannot fail here.
    holder.adView.mediaView!!.mediaContent = nativeAd.mediaContent!!
    holder.adView.mediaView!!.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

    // These assets aren't guaranteed to be in every NativeAd, so it's important
    // to check before trying to display them.
    holder.adView.bodyView?.let {
        // Missing text assets and a missing rating become INVISIBLE and keep their layout space;
        // only the icon below collapses with GONE.
        if (nativeAd.body == null) {
          it.visibility = View.INVISIBLE
        } else {
          it.visibility = View.VISIBLE
          (it as TextView).text = nativeAd.body
        }
      }

    holder.adView.callToActionView?.let {
      if (nativeAd.callToAction == null) {
        it.visibility = View.INVISIBLE
      } else {
        it.visibility = View.VISIBLE
        (it as TextView).text = nativeAd.callToAction
      }
    }

    holder.adView.iconView?.let {
      if (nativeAd.icon == null) {
        it.visibility = View.GONE
      } else {
        (it as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
        it.visibility = View.VISIBLE
      }
    }

    holder.adView.priceView?.let {
      if (nativeAd.price == null) {
        it.visibility = View.INVISIBLE
      } else {
        it.visibility = View.VISIBLE
        (it as TextView).text = nativeAd.price
      }
    }

    holder.adView.storeView?.let {
      if (nativeAd.store == null) {
        it.visibility = View.INVISIBLE
      } else {
        it.visibility = View.VISIBLE
        (it as TextView).text = nativeAd.store
      }
    }

    holder.adView.starRatingView?.let {
      if (nativeAd.starRating == null) {
        it.visibility = View.INVISIBLE
      } else {
        (it as RatingBar).rating = nativeAd.starRating!!.toFloat()
        it.visibility = View.VISIBLE
      }
    }

    holder.adView.advertiserView?.let {
      if (nativeAd.advertiser == null) {
        it.visibility = View.INVISIBLE
      } else {
        (it as TextView).text = nativeAd.advertiser
        it.visibility = View.VISIBLE
      }
    }

    // Assign native ad object to the native view.
    holder.adView.setNativeAd(nativeAd)
    val mediaContent = nativeAd.mediaContent
    val vc = mediaContent!!.videoController

    // Callbacks are registered only when the ad carries video, and onVideoEnd here just defers to
    // the base class.
    if (vc.hasVideoContent()) {

      // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
      // VideoController will call methods on this object when events occur in the video
      // lifecycle.
      vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
        override fun onVideoEnd() {
          super.onVideoEnd()
        }
      })
    }

    // When Ad clicked
    holder.adView.setOnClickListener {
      // A click anywhere on the ad view is forwarded to the call-to-action view; if that view is
      // absent, the click does nothing.
      holder.adView.callToActionView?.callOnClick()
    }

    holder.adChoicesView?.setOnClickListener {
      openAdMenu(it.context, it, adUnitId)
    }
  }

  fun showAdMenu(context: Context, v: View, adUnitID: String) {
    // Opening the menu and choosing each item are both logged, with the ad unit id under
    // placement_id.
    Blaster.logEvent("button_click_external_ads_menu", "placement_id", adUnitID)
    val menu = PopupMenu(context, v)
    menu.menuInflater.inflate(R.menu.external_ads_menu, menu.menu)
    menu.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        R.id.hide_ad -> {
          Blaster.logEvent("button_click_external_ads_menu_hide", "placement_id", adUnitID)
          // What hiding does is up to the implementer.
          hideAd(adUnitID)
        }
        R.id.about_ads -> {
          Blaster.logEvent("button_click_external_ads_menu_about", "placement_id", adUnitID)
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse("https://app.example/about_ads")
          // When no activity is available, the about page is not opened.
          getActivity()?.startActivity(intent)
        }
      }
      menu.dismiss()
      // Returning true marks every item click as handled, including ids not matched above.
      true
    }
    menu.show()
  }

}
