/*
 * Dagger factory for EveNativoAdsManger. create only stores the two providers, and the Context and
 * AdsApi are fetched from them only when get() is called.
 */
package com.weldetra.android.eve.ui.ads;

import android.content.Context;

import com.weldetra.android.ads.rest.AdsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EveNativoAdsManger_Factory implements Factory<EveNativoAdsManger> {
  public final Provider<Context> contextProvider;

  public final Provider<AdsApi> adsApiProvider;

  public EveNativoAdsManger_Factory(
      Provider<Context> contextProvider,
      Provider<AdsApi> adsApiProvider) {
    this.contextProvider = contextProvider;
    this.adsApiProvider = adsApiProvider;
  }

  @Override
  public EveNativoAdsManger get() {
    // Each call asks both providers again and builds a separate manager instance.
    return new EveNativoAdsManger(contextProvider.get(), adsApiProvider.get());
  }

  public static EveNativoAdsManger_Factory create(
      Provider<Context> contextProvider,
      Provider<AdsApi> adsApiProvider) {
    return new EveNativoAdsManger_Factory(contextProvider, adsApiProvider);
  }
}
