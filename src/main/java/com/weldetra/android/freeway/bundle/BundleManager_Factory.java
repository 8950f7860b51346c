/*
 * A dagger Factory that builds BundleManager with its default constructor and then sets context,
 * api, appInfo and downloader through the members injector. Each get() takes a BundleDownloader
 * from downloaderProvider, and that downloader's synchronized lock only orders calls made on the
 * same instance.
 */
package com.weldetra.android.freeway.bundle;

import android.content.Context;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.rest.RNApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleManager_Factory implements Factory<BundleManager> {
  public final Provider<Context> contextProvider;

  public final Provider<RNApi> rnApiProvider;

  public final Provider<IAppInfo> appInfoProvider;

  public final Provider<BundleDownloader> downloaderProvider;

  public BundleManager_Factory(Provider<Context> contextProvider, Provider<RNApi> rnApiProvider,
      Provider<IAppInfo> appInfoProvider, Provider<BundleDownloader> downloaderProvider) {
    this.contextProvider = contextProvider;
    this.rnApiProvider = rnApiProvider;
    this.appInfoProvider = appInfoProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public BundleManager get() {
    // All four fields are set before the instance is returned, so callers never receive a partly
    // filled manager.
    BundleManager instance = new BundleManager();
    BundleManager_MembersInjector.injectContext(instance, contextProvider.get());
    BundleManager_MembersInjector.injectApi(instance, rnApiProvider.get());
    BundleManager_MembersInjector.injectAppInfo(instance, appInfoProvider.get());
    BundleManager_MembersInjector.injectDownloader(instance, downloaderProvider.get());
    return instance;
  }

  public static BundleManager_Factory create(Provider<Context> contextProvider,
      Provider<RNApi> rnApiProvider, Provider<IAppInfo> appInfoProvider,
      Provider<BundleDownloader> downloaderProvider) {
    return new BundleManager_Factory(contextProvider, rnApiProvider, appInfoProvider, downloaderProvider);
  }
}
