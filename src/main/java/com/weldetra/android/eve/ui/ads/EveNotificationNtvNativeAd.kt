/*
 * Maps the parts of a notification native ad onto notification_ntv_ads_view; registerAdUnit
 * installs a fresh instance for NOTIFICATION loads, and the NtvNativeAdView base reads these
 * getters to place each part of the ad.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.weldetra.android.ads.nativo.views.NtvNativeAdView
import com.weldetra.android.eve.R
import com.weldetra.android.freeway.premium.Constants.FeatureTag
import com.weldetra.android.freeway.util.NativeNavigatorUtil

open class EveNotificationNtvNativeAd : NtvNativeAdView() {

  companion object {

  }

  @LayoutRes override fun getTemplateLayoutId(): Int = R.layout.notification_ntv_ads_view

  @IdRes override fun getExtraViewId(): Int = 2131296489

  @IdRes override fun getTitleViewId(): Int = 2131296446

  @IdRes override fun getBodyViewId(): Int = R.id.native_body

  @IdRes override fun getSocialContextViewId(): Int = R.id.native_main_image

  /**
   * The icon, rating image and date getters return -1 rather than an id, unlike the title, body
   * and image getters.
   */
  @IdRes override fun getIconViewId(): Int = -1

  @IdRes override fun getMainImageViewId(): Int = R.id.native_ad_main_image

  @IdRes override fun getRatingImageViewId(): Int = -1

  @IdRes override fun getRatingTextViewId2(): Int = 2131296452

  @IdRes override fun getDateViewId(): Int = -1

  /**
   * Same premium route as the other notification views: the AD_FREE tag with a "source:adUnitId"
   * string.
   */
  override fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {
    NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "$source:${adUnitId}")
  }
}
