/*
 * Supplies the video template layout and the view IDs within it for an NtvNativeVideo subclass, so
 * the base class can find the headline, body, icon, media and video views by ID. Opening the
 * ad-free feature is passed unchanged to PremiumManager.startNativeNavigator.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context

import com.weldetra.android.ads.nativo.views.NtvNativeVideo
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.PremiumManager

class EveNtvNativeVideo : NtvNativeVideo() {
  override fun getTemplateLayoutId(): Int = R.layout.gem_ntv_video_ads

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

  override fun getSocialContextViewId(): Int = -1

  fun getAdContainerViewId(): Int {
    return R.id.ly_ad
  }

  fun getActionRootViewId(): Int {
    return R.id.adActionRoot
  }

  fun getActionViewId(): Int {
    return R.id.ads_action
  }

  override fun getVideoCoverViewId(): Int {
    return R.id.videoContainer
  }

  override fun getVideoTextureViewId(): Int {
    return R.id.mediaView
  }

  override fun getDateViewId(): Int = -1

  override fun getIconViewId(): Int {
    return R.id.imgIcon
  }

  /**
   * adMedia is also the main image ID in EveGemNtvAdsView, so both templates share that view ID.
   */
  override fun getMainImageViewId(): Int {
    return R.id.adMedia
  }

  fun getSponsoredViewId(): Int = -1

  override fun getRatingImageViewId(): Int = -1

  override fun getRatingTextViewId2(): Int = -1

  /**
   * Play button and progress bar return -1 (View.NO_ID), so this template gives neither of them a
   * view.
   */
  override fun getPlayButtonViewId(): Int = -1

  override fun getProgressBarId(): Int = -1
}
