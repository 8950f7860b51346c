/*
 * Gives the layout and view ids for the NtvLandingPage that each EveNativoAdsManger sets on its
 * NativoAdsManager in init, so all its loads share this page.
 */
package com.weldetra.android.eve.ui.ads

import android.content.Context
import androidx.annotation.LayoutRes
import com.weldetra.android.ads.nativo.views.NtvLandingPage
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.PremiumManager

class EveNtvLandingPage : NtvLandingPage() {

  @LayoutRes
  override fun getLayoutId(): Int = R.layout.ntv_landing_page

  override fun getWebViewId2(): Int = 2131296484

  override fun getTitleViewId2(): Int = 2131296534

  override fun getAuthorImageViewId2(): Int = 2131296535

  override fun getAuthorLabelViewId2(): Int = 2131296713

  override fun getDateTextViewId2(): Int = 2131296905

  override fun getCloseAdsViewId2(): Int = 2131298129

  override fun getAdsMoreViewId2(): Int = 2131298317

  /**
   * Unlike the ad views, passes adUnitId and source separately to PremiumManager instead of
   * building a "source:adUnitId" string.
   */
  override fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {
    PremiumManager.startNativeNavigator(context, adUnitId, source)
  }
}
