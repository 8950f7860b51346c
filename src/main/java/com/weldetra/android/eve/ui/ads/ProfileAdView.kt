/*
 * Configures a native ad card for the profile page: it supplies a layout, a page-source label and
 * no Nativo ad unit, and leaves ad filling to the base class. After a successful fill it hides the
 * cached ads container, and it builds an action animation running from white to the primary color
 * between two screen positions.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.freeway.rn.ads.AdsActionAnimationController
import com.google.android.gms.ads.nativead.NativeAd

class ProfileAdView : AdViewWithCachedViewHolder {

  override val layout: Int
    get() = R.layout.ads_dfp_profile

  override val pageSource: String
    get() = "profile card"

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override val nativoAdType: EveNativoAdsManger.AdUnit?
    get() = null

  fun isRefreshable() = false

  override fun shouldLimitBodyLines(): Boolean = false

  override fun fillWithNativeAd(
    ad: NativeAd,
    adUnitId: String,
    uuid: String
  ): Boolean {
    val result: Boolean = super.fillWithNativeAd(ad, adUnitId, uuid)
    // The container is hidden only when the base fill succeeds. A failed fill returns false and
    // leaves the view as it was.
    if (result) {
      val background = findCachedView(R.id.adsContainer)
      if (background != null) {
        background.visibility = View.GONE
      }
    }
    return result
  }

  override fun createAnimationController(position: Int): AdsActionAnimationController? {
    // Without an action container for this position, no controller is built.
    val animationView = getAdsActionContainer(position) ?: return null
    // Start sits 24dp above the screen bottom. For example, on a 2000px-tall screen where 24dp is
    // 72px, start is 1928px and end is 72px.
    val startPosition = resources.displayMetrics.heightPixels - DisplayUtils.dpToPx(context, 24f)
    val endPosition = DisplayUtils.dpToPx(context, 24f)
    val startColor = ContextCompat.getColor(context, android.R.color.white)
    val endColor = ContextCompat.getColor(context, R.color.colorPrimary)
    return AdsActionAnimationController(
        animationView,
        startPosition,
        endPosition, startColor, endColor
    )
  }
}
