/*
 * Sets CacheProvider's Provider field directly; it is called during injection.
 */
package com.weldetra.android.trion.file;

import javax.inject.Provider;

public final class CacheProvider_MembersInjector {
  public static void injectDiskLruCacheProvider(CacheProvider instance,
      Provider<DiskLruCache> diskLruCacheProvider) {
    instance.diskLruCacheProvider = diskLruCacheProvider;
  }
}
