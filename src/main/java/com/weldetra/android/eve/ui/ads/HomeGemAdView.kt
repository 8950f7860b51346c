/*
 * Home feed ad view: it tells AdViewWithViewStub which layout to inflate, which Nativo unit to
 * load and which page source to report, and builds the action animation controller for a given
 * action container.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.freeway.rn.ads.AdsActionAnimationController

class HomeGemAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AdViewWithViewStub(context, attrs) {

  override val layout get() = R.layout.ads_dfp_home_gem

  override val nativoAdType: EveNativoAdsManger.AdUnit
    get() {
      // Style 0 picks the inline views and any other value picks HOME_FEED; both resolve the same
      // ad unit id because the two enum entries share one adName.
      return if (requiredStyle == 0) EveNativoAdsManger.AdUnit.HOME_FEED_INLINE
      else EveNativoAdsManger.AdUnit.HOME_FEED
    }

  override val pageSource get() = "home-feed"

  fun isLabelVisible(): Boolean = false

  override fun onViewInflated() {
    super.onViewInflated()
    // Replaces the view's layout params once inflated, so it fills the parent's width and wraps
    // its content's height.
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun shouldLimitBodyLines(): Boolean = false

  override fun createAnimationController(viewId: Int): AdsActionAnimationController? {
    val view = getAdsActionContainer(viewId)
    return if (view != null) {
      // The controller gets the display height minus dpToPx of 64: if that call returns 192, a
      // 1920-pixel display gives 1728, while NotificationAdView passes the full height.
      val screenHeight = resources.displayMetrics.heightPixels -
          DisplayUtils.dpToPx(context, 64f)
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
