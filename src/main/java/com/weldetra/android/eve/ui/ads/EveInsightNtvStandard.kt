/*
 * Supplies the standard-display view for INSIGHTS ads: EveNativoAdsManger.registerAdUnit installs
 * a fresh instance before each insights load, and the NtvStandardDisplay base reads the layout and
 * id getters here to build the display.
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

class EveInsightNtvStandard : NtvStandardDisplay() {

  @LayoutRes
  override fun getBodyViewId(): Int = R.layout.insight_ntv_standard_display

  @IdRes override fun getContainerViewId(): Int = 2131296459

  @IdRes override fun getWebViewId(): Int = 2131298316

  @IdRes fun getTitleViewId(): Int = 2131296621

  /**
   * Only logs through Timber; nothing is retried or hidden when a page fails.
   */
  fun onPageError(error: String?) {
    Timber.e("natvio content webview page error: $error")
  }

  fun onPageFinished() {
    Timber.d("nativo content webView page finished")
  }

  /**
   * Opens the premium home with the ad-free feature tag and a source built as "source:adUnitId",
   * so source "feed" and id "42" give "feed:42".
   */
  override fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {
    NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "$source:${adUnitId}")
  }
}
