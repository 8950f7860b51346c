/*
 * Dagger factory that builds a DFPAdsManager from a Context and an AdsApi. create only stores the
 * two providers, and both values are pulled from them when get() is called.
 */
package com.weldetra.android.eve.ui.ads;

import android.content.Context;

import com.weldetra.android.ads.rest.AdsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DFPAdsManager_Factory implements Factory<DFPAdsManager> {
  public final Provider<Context> contextProvider;

  public final Provider<AdsApi> adsApiProvider;

  public DFPAdsManager_Factory(Provider<Context> contextProvider, Provider<AdsApi> adsApiProvider) {
    this.contextProvider = contextProvider;
    this.adsApiProvider = adsApiProvider;
  }

  @Override
  public DFPAdsManager get() {
    // Each call constructs a new manager from the current provider values.
    return new DFPAdsManager(contextProvider.get(), adsApiProvider.get());
  }

  public static DFPAdsManager_Factory create(
      Provider<Context> contextProvider, Provider<AdsApi> adsApiProvider) {
    return new DFPAdsManager_Factory(contextProvider, adsApiProvider);
  }
}
