/*
 * Keeps the injected provider of home-ads observables for later use, and refresh has an empty
 * body.
 */
package com.weldetra.android.trion.widget;

import javax.inject.Provider;

import rx.Observable;

public class HomeAdsCache {

  public Provider<Observable<HomeAdsCard.HomeAds>> provider;

  public HomeAdsCache(Provider<Observable<HomeAdsCard.HomeAds>> provider) {
    this.provider = provider;
  }

  public void refresh() {

  }
}
