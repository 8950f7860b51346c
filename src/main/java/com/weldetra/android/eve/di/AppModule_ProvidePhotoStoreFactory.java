/*
 * Supplies PhotoStore by gathering a Context, an OkHttpClient and a deferred DiskLruCache from
 * three providers and passing them to AppModule.providePhotoStore. create builds the factory from
 * those providers, and proxyProvidePhotoStore takes the values, with the cache already wrapped as
 * a Lazy, for a direct call.
 */
package com.weldetra.android.eve.di;

import android.content.Context;

import com.weldetra.android.trion.file.DiskLruCache;
import com.weldetra.android.trion.file.PhotoStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidePhotoStoreFactory implements Factory<PhotoStore> {
  public final AppModule module;
  
  public final Provider<Context> contextProvider;
  
  public final Provider<OkHttpClient> clientProvider;
  
  public final Provider<DiskLruCache> diskLruCacheProvider;
  
  public AppModule_ProvidePhotoStoreFactory(AppModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<DiskLruCache> diskLruCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.diskLruCacheProvider = diskLruCacheProvider;
  }

  @Override
  public PhotoStore get() {
    // DoubleCheck.lazy wraps the cache provider so the cache is opened only on first use and then
    // reused by that photo store; each get() wraps it anew, so photo stores share a cache only if
    // diskLruCacheProvider itself caches.
    return Preconditions.checkNotNull(
        module.providePhotoStore(contextProvider.get(), clientProvider.get(), DoubleCheck.lazy(diskLruCacheProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidePhotoStoreFactory create(AppModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<DiskLruCache> diskLruCacheProvider) {
    return new AppModule_ProvidePhotoStoreFactory(module, contextProvider, clientProvider, diskLruCacheProvider);
  }

  public static PhotoStore proxyProvidePhotoStore(AppModule instance, Context context, OkHttpClient client, Lazy<DiskLruCache> diskLruCache) {
    return Preconditions.checkNotNull(
        instance.providePhotoStore(context, client, diskLruCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
