/*
 * Video counterpart of EveNotificationNtvNativeAd, installed by registerAdUnit for NOTIFICATION
 * loads and read by the NtvNativeVideo base. It shares the extra and title ids with the native ad
 * class and adds getters for the video cover, play button, progress bar and texture view.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.weldetra.android.ads.nativo.views.NtvNativeVideo
import com.weldetra.android.eve.R
import com.weldetra.android.freeway.premium.Constants.FeatureTag
import com.weldetra.android.freeway.util.NativeNavigatorUtil

open class EveNotificationNtvNativeVideo : NtvNativeVideo() {

  companion object {

  }

  @LayoutRes override fun getTemplateLayoutId(): Int = R.layout.notification_ntv_ads_video

  @IdRes override fun getExtraViewId(): Int = 2131296489

  @IdRes override fun getTitleViewId(): Int = 2131296446

  @IdRes override fun getBodyViewId(): Int = 2131297653

  @IdRes override fun getSocialContextViewId(): Int = 2131296528

  /**
   * Icon, rating image, rating text and date all return -1 rather than an id.
   */
  @IdRes override fun getIconViewId(): Int = -1

  @IdRes override fun getMainImageViewId(): Int = R.id.native_main_image

  @IdRes override fun getRatingImageViewId(): Int = -1

  @IdRes override fun getRatingTextViewId2(): Int = -1

  @IdRes override fun getDateViewId(): Int = -1

  @IdRes override fun getVideoCoverViewId(): Int = 2131298251

  @IdRes override fun getPlayButtonViewId(): Int = 2131297785

  @IdRes override fun getProgressBarId(): Int = 2131298252

  @IdRes override fun getVideoTextureViewId(): Int = 2131296452

  /**
   * Opens the premium home with the AD_FREE tag and "source:adUnitId", e.g. "notifications:7" for
   * source "notifications" and id "7".
   */
  override fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {
    NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "$source:${adUnitId}")
  }
}
