/*
 * Lets Dagger build HomeAdsCache instances through its Factory interface. create wraps the
 * provider, and each get call makes a new cache holding that same provider, so no cache instance
 * is shared or remembered between calls.
 */
package com.weldetra.android.trion.widget;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class HomeAdsCache_Factory implements Factory<HomeAdsCache> {
  public final Provider<Observable<HomeAdsCard.HomeAds>> providerProvider;

  public HomeAdsCache_Factory(Provider<Observable<HomeAdsCard.HomeAds>> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public HomeAdsCache get() {
    return new HomeAdsCache(providerProvider);
  }

  public static HomeAdsCache_Factory create(
      Provider<Observable<HomeAdsCard.HomeAds>> providerProvider) {
    return new HomeAdsCache_Factory(providerProvider);
  }
}
