/*
 * Dagger Android subcomponent interface that injects a CacheProvider, with a nested Factory that
 * builds the injector.
 */
package com.weldetra.android.trion.di;

import com.weldetra.android.trion.file.CacheProvider;

import dagger.android.AndroidInjector;

public interface TrionBinding_BindCacheProvider$CacheProviderSubcomponent extends AndroidInjector<CacheProvider> {

  interface Factory extends AndroidInjector.Factory<CacheProvider> {
  }
}
