/*
 * Stores the given BaseDFPAdsManager directly in a NativoVideoAdsFeed's dfpAdsManager field,
 * without checking it.
 */
package com.weldetra.android.video.ads;

import com.weldetra.android.ads.BaseDFPAdsManager;

public final class NativoVideoAdsFeed_MembersInjector {
  public static void injectAdsManager(NativoVideoAdsFeed instance,
      BaseDFPAdsManager dfpAdsManager) {
    instance.dfpAdsManager = dfpAdsManager;
  }
}
