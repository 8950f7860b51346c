/*
 * Static setters that assign the DFP and Nativo ad managers to a BaseAdView's fields.
 */
package com.weldetra.android.eve.ui.ads;

public final class BaseAdView_MembersInjector {
  public static void injectDfpAdsManager(
      BaseAdView instance, DFPAdsManager dfpAdsManager) {
    instance.dfpAdsManager = dfpAdsManager;
  }
  public static void injectNativoAdsManager(
      BaseAdView instance, EveNativoAdsManger nativoAdsManager) {
    instance.nativoAdsManager = nativoAdsManager;
  }
}
