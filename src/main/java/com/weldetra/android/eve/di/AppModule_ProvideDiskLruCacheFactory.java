/*
 * Supplies DiskLruCache by reading the Application from applicationProvider and calling
 * AppModule.provideDiskLruCache with it, checking the result against null. create builds the
 * factory; proxyProvideDiskLruCache does the same call for code that already holds both values.
 */
package com.weldetra.android.eve.di;

import android.app.Application;

import com.weldetra.android.trion.file.DiskLruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDiskLruCacheFactory implements Factory<DiskLruCache> {
  public final AppModule module;
  
  public final Provider<Application> applicationProvider;
  
  public AppModule_ProvideDiskLruCacheFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiskLruCache get() {
    // Nothing is cached here, so every get() opens the cache directory again; an open failure
    // comes out as the module's IllegalStateException.
    return Preconditions.checkNotNull(
        module.provideDiskLruCache(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDiskLruCacheFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideDiskLruCacheFactory(module, applicationProvider);
  }

  public static DiskLruCache proxyProvideDiskLruCache(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideDiskLruCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
