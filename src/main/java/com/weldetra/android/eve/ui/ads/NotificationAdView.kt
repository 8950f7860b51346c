/*
 * Ad view for the notifications page: it loads the NOTIFICATION Nativo unit into
 * ads_dfp_notification, reports "notifications" as its page source, and hides the title view after
 * a successful native ad fill. Its action animation controller uses the full display height.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.freeway.rn.ads.AdsActionAnimationController
import com.google.android.gms.ads.nativead.NativeAd

class NotificationAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AdViewWithViewStub(context, attrs) {

  override val layout get() = R.layout.ads_dfp_notification

  override val pageSource get() = "notifications"

  override val nativoAdType: EveNativoAdsManger.AdUnit
    get() {
      return EveNativoAdsManger.AdUnit.NOTIFICATION
    }

  fun isLabelVisible(): Boolean = true

  override fun onViewInflated() {
    super.onViewInflated()
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun fillWithNativeAd(ad: NativeAd, adUnitId: String, uuid: String): Boolean {
    // The base fill runs first, and the title is hidden only when it reports success; a failed
    // fill leaves the view as it was, and a missing cached title view is skipped.
    val loaded = super.fillWithNativeAd(ad, adUnitId, uuid)
    if (loaded) {
      // hide the ad title
      findCachedView(R.id.tv_ad_title)?.visibility = GONE
    }
    return loaded
  }

  override fun shouldLimitBodyLines(): Boolean = false

  override fun createAnimationController(viewId: Int): AdsActionAnimationController? {
    val view = getAdsActionContainer(viewId)
    return if (view != null) {
      // Full display height with no offset, unlike HomeGemAdView; on a 1920-pixel display the
      // controller gets 1920.
      val screenHeight = resources.displayMetrics.heightPixels
      val actionViewHeight = DisplayUtils.dpToPx(context, 56f)
      AdsActionAnimationController(view, screenHeight, actionViewHeight,
          ContextCompat.getColor(context, R.color.white),
          ContextCompat.getColor(context, R.color.colorPrimary))
    } else {
      // No action container for viewId means no controller.
      null
    }
  }
}
