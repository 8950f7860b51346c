/*
 * Dagger factory that builds an AdManager. Each get() call constructs a new instance from the
 * current Context, then sets its prefs and service fields through AdManager_MembersInjector. Every
 * call asks each provider again.
 */
package com.weldetra.android.prime.ad;

import android.content.Context;

import com.weldetra.android.prime.ad.network.AdService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdManager_Factory implements Factory<AdManager> {
  public final Provider<Context> contextProvider;

  public final Provider<AdPrefs> prefsProvider;

  public final Provider<AdService> serviceProvider;

  public AdManager_Factory(
      Provider<Context> contextProvider,
      Provider<AdPrefs> prefsProvider,
      Provider<AdService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AdManager get() {
    // The constructor takes only the Context. Prefs and service stay null until the two inject
    // calls below, so the instance is complete only once get() returns.
    AdManager instance = new AdManager(contextProvider.get());
    AdManager_MembersInjector.injectPrefs(instance, prefsProvider.get());
    AdManager_MembersInjector.injectService(instance, serviceProvider.get());
    return instance;
  }

  public static AdManager_Factory create(
      Provider<Context> contextProvider,
      Provider<AdPrefs> prefsProvider,
      Provider<AdService> serviceProvider) {
    return new AdManager_Factory(contextProvider, prefsProvider, serviceProvider);
  }
}
