/*
 * Fills in an NtvNativeAdView subclass by naming its template layout and the view IDs inside it
 * that the base class reads for each ad part. The remove-ads action is passed unchanged to
 * PremiumManager.startNativeNavigator.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context

import com.weldetra.android.ads.nativo.views.NtvNativeAdView
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.PremiumManager

class EveGemNtvAdsView : NtvNativeAdView() {
  override fun getTemplateLayoutId(): Int = R.layout.gem_ntv_ads_view

  override fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {
    PremiumManager.startNativeNavigator(context, adUnitId, source)
  }

  override fun getExtraViewId(): Int {
    return R.id.adView
  }

  override fun getTitleViewId(): Int {
    return R.id.adHeadline
  }

  override fun getBodyViewId(): Int {
    return R.id.adDesc
  }

  /**
   * -1 equals View.NO_ID, so this slot, like the date, sponsored, icon and rating slots below,
   * points at no view in the template.
   */
  override fun getSocialContextViewId(): Int = -1

  fun getActionRootViewId(): Int {
    return R.id.adActionRoot
  }

  fun getActionViewId(): Int {
    return R.id.ads_action
  }

  override fun getDateViewId(): Int = -1

  fun getSponsoredViewId(): Int = -1

  override fun getMainImageViewId(): Int {
    return R.id.adMedia
  }

  override fun getIconViewId(): Int = -1

  override fun getRatingImageViewId(): Int = -1

  override fun getRatingTextViewId2(): Int = -1
}
