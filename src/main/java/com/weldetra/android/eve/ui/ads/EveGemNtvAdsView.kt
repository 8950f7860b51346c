package com.weldetra.android.eve.ui.ads

import android.content.Context

import com.weldetra.android.ads.nativo.views.NtvNativeAdView
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.PremiumManager

/**
 * Supplies the layout and view ids the base native ad view binds to; -1 marks a field this layout
 * does not have.
 */
class EveGemNtvAdsView : NtvNativeAdView() {
  override fun getLayoutId(): Int = R.layout.gem_ntv_ads_view

  /**
   * Remove ads opens the premium screen for the clicked ad unit and source.
   */
  override fun onRemoveAdsClick(context: Context, adUnitId: String, source: String) {
    PremiumManager.showPremium(context, adUnitId, source)
  }

  override fun getAdViewId(): Int {
    return R.id.adView
  }

  override fun getTitleViewId(): Int {
    return R.id.adHeadline
  }

  override fun getDescriptionViewId(): Int {
    return R.id.adDesc
  }

  /**
   * No author view in this layout.
   */
  override fun getAuthorViewId(): Int = -1

  override fun getActionRootViewId(): Int {
    return R.id.adActionRoot
  }

  override fun getActionViewId(): Int {
    return R.id.ads_action
  }

  override fun getDateViewId(): Int = -1

  override fun getSponsoredViewId(): Int = -1

  override fun getMediaViewId(): Int {
    return R.id.adMedia
  }
}
