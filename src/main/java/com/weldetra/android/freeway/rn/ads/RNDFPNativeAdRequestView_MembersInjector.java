/*
 * Static helpers assign a given ads manager or app info object straight to an
 * RNDFPNativeAdRequestView's fields; nothing is checked, and each call replaces the earlier value.
 */
package com.weldetra.android.freeway.rn.ads;

import com.weldetra.android.ads.BaseDFPAdsManager;
import com.weldetra.android.freeway.di.IAppInfo;

@SuppressWarnings("unused")
public final class RNDFPNativeAdRequestView_MembersInjector {

  public static void injectAdsManager(RNDFPNativeAdRequestView instance,
      BaseDFPAdsManager adsManager) {
    instance.dfpAdsManager = adsManager;
  }

  public static void injectAppInfo(RNDFPNativeAdRequestView instance,
      IAppInfo iAppInfo) {
    instance.iAppInfo = iAppInfo;
  }
}
