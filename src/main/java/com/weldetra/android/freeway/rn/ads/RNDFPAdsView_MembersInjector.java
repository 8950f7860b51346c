/*
 * Static helpers write a given ads manager or app info object directly into an RNDFPAdsView's
 * fields; each call replaces the earlier value, unchecked.
 */
package com.weldetra.android.freeway.rn.ads;

import com.weldetra.android.ads.BaseDFPAdsManager;
import com.weldetra.android.freeway.di.IAppInfo;

@SuppressWarnings("unused")
public final class RNDFPAdsView_MembersInjector {

  public static void injectAdsManager(RNDFPAdsView instance,
      BaseDFPAdsManager adsManager) {
    instance.dfpAdsManager = adsManager;
  }

  public static void injectAppInfo(RNDFPAdsView instance, IAppInfo iAppInfo) {
    instance.iAppInfo = iAppInfo;
  }
}
