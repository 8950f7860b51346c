/*
 * Adapts the shared stub-based ad view to the insights page by supplying its layout, ad unit and
 * page source, and by keeping body text unlimited. After inflation it spans the full width, and
 * once a native ad fills it, the art_of_motherhood view is hidden. setStyle casts layoutParams to
 * MarginLayoutParams, so it needs the params set in onViewInflated.
 */
package com.weldetra.android.eve.ui.insight

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.ui.ads.AdViewWithViewStub
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.freeway.rn.ads.AdsActionAnimationController
import com.google.android.gms.ads.nativead.NativeAd

class InsightAdView(context: Context) : AdViewWithViewStub(context) {

  /**
   * Both sizes are converted to pixels once, when the view is constructed.
   */
  private val horizontalMargin = DisplayUtils.dpToPx(16)
  private val cornerRadius = DisplayUtils.dpToPx(2)

  override val layout: Int
    get() = R.layout.ads_dfp_insight

  override val nativoAdType: EveNativoAdsManger.AdUnit?
    get() = EveNativoAdsManger.AdUnit.INSIGHTS

  override val pageSource: String
    get() = "insights"

  override fun shouldLimitBodyLines() = false

  /**
   * Returns null when no action container exists for this page offset, so no animation is built.
   */
  override fun createAnimationController(pageOffset: Int): AdsActionAnimationController? {
    val artOfMotherhood = getAdsActionContainer(pageOffset)
    return artOfMotherhood?.let {
      // The full screen height in pixels is passed as the activity height.
      val activityHeight = resources.displayMetrics.heightPixels
      val initialTranslateY = DisplayUtils.dpToPx(context, 56f)
      val initialTextColor = ContextCompat.getColor(context, android.R.color.white)
      val finalTextColor = ContextCompat.getColor(context, R.color.colorPrimary)
      AdsActionAnimationController(
          artOfMotherhood, activityHeight, initialTranslateY,
          initialTextColor, finalTextColor)
    }
  }

  override fun onViewInflated() {
    super.onViewInflated()
    layoutParams = MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun fillWithNativeAd(ad: NativeAd, adUnitId: String, uuid: String): Boolean {
    val result = super.fillWithNativeAd(ad, adUnitId, uuid)
    // The view is hidden only when the parent reports a successful fill.
    if (result) {
      // Hide art of motherhood text
      findCachedView(R.id.art_of_motherhood)?.visibility = View.GONE
    }
    return result
  }

  fun setStyle(isTopOfDay: Boolean) {
    (layoutParams as MarginLayoutParams).apply {
      // Top-of-day cards get no bottom margin and square corners; others get a 16dp bottom margin
      // and 2dp corners. A first child that is not a CardView keeps its radius.
      if (isTopOfDay) {
        setMargins(horizontalMargin, 0, horizontalMargin, 0)
        (getChildAt(0) as? CardView)?.apply { radius = 0f }
      } else {
        setMargins(horizontalMargin, 0, horizontalMargin, horizontalMargin)
        (getChildAt(0) as? CardView)?.apply { radius = cornerRadius.toFloat() }
      }
    }
  }
}
