/*
 * Standard-display view for NOTIFICATION ads, matching EveInsightNtvStandard except for its layout
 * and being open; registerAdUnit installs a fresh instance before each notification load.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.weldetra.android.ads.nativo.views.NtvStandardDisplay
import com.weldetra.android.eve.R
import com.weldetra.android.freeway.premium.Constants.FeatureTag
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import timber.log.Timber

open class EveNotificationNtvStandard : NtvStandardDisplay() {

  @LayoutRes
  override fun getBodyViewId(): Int = R.layout.notification_ntv_standard_display

  @IdRes override fun getContainerViewId(): Int = 2131296459

  @IdRes override fun getWebViewId(): Int = 2131298316

  @IdRes fun getTitleViewId(): Int = 2131296621

  /**
   * Logging only; neither this nor onPageFinished is marked override, so each runs only when some
   * code calls it by name.
   */
  fun onPageError(error: String?) {
    Timber.e("natvio content webview page error: $error")
  }

  fun onPageFinished() {
    Timber.d("nativo content webView page finished")
  }

  /**
   * Builds the premium source as "source:adUnitId" and passes the AD_FREE feature tag.
   */
  override fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {
    NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "$source:${adUnitId}")
  }
}
