/*
 * Dagger factory for AdPrefs. Each get() builds a new instance from the provided Context and then
 * injects Gson into it.
 */
package com.weldetra.android.prime.ad;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdPrefs_Factory implements Factory<AdPrefs> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public AdPrefs_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AdPrefs get() {
    AdPrefs instance = new AdPrefs(contextProvider.get());
    AdPrefs_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static AdPrefs_Factory create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AdPrefs_Factory(contextProvider, gsonProvider);
  }

  /**
   * newInstance skips member injection, so the returned AdPrefs has a null gson field until
   * something assigns it.
   */
  public static AdPrefs newInstance(Context context) {
    return new AdPrefs(context);
  }
}
