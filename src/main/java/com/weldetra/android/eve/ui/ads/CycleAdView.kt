/*
 * Ad slot built on AdViewWithViewStub with the ads_dfp_cycle layout and "cycle-view" page source.
 * It limits body lines beside headlines.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.freeway.rn.ads.AdsActionAnimationController

class CycleAdView(
  context: Context,
  attrs: AttributeSet?
) : AdViewWithViewStub(context, attrs) {

  override fun shouldLimitBodyLines(): Boolean {
    return true
  }

  /**
   * Builds a controller only for styles that have an action container. It passes screen height
   * minus 52dp and a 24dp value, both in pixels, plus white and colorPrimary.
   */
  override fun createAnimationController(style: Int): AdsActionAnimationController? {
    // return default animation based on style
    return getAdsActionContainer(style)?.let { container ->
      AdsActionAnimationController(
        container, resources.displayMetrics.heightPixels - DisplayUtils.dpToPx(context, 52f),
        DisplayUtils.dpToPx(context, 24f),
        ContextCompat.getColor(context, android.R.color.white),
        ContextCompat.getColor(context, R.color.colorPrimary))
    }
  }

  override val layout: Int
    get() = R.layout.ads_dfp_cycle

  override val pageSource: String
    get() = "cycle-view"

  /**
   * With null, fillNativoAd returns false, so a failed ad-manager load leaves this view hidden.
   */
  override val nativoAdType: EveNativoAdsManger.AdUnit?
    get() = null
}
