package com.weldetra.android.eve.ui.ads

import android.content.Context

import com.weldetra.android.ads.nativo.views.NtvNativeVideo
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.PremiumManager

/**
 * Video variant of the native ad view; the ids here must exist in its video layout.
 */
class EveNtvNativeVideo : NtvNativeVideo() {
  override fun getLayoutId(): Int = R.layout.gem_ntv_video_ads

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
   * No author, date or sponsored view in this layout, so these return -1.
   */
  override fun getAuthorViewId(): Int = -1

  override fun getAdContainerViewId(): Int {
    return R.id.ly_ad
  }

  override fun getActionRootViewId(): Int {
    return R.id.adActionRoot
  }

  override fun getActionViewId(): Int {
    return R.id.ads_action
  }

  /**
   * The video container and the media view inside it are separate ids.
   */
  override fun getVideoContainerViewId(): Int {
    return R.id.videoContainer
  }

  override fun getVideoViewId(): Int {
    return R.id.mediaView
  }

  override fun getDateViewId(): Int = -1

  override fun getIconViewId(): Int {
    return R.id.imgIcon
  }

  override fun getMediaViewId(): Int {
    return R.id.adMedia
  }

  override fun getSponsoredViewId(): Int = -1
}
