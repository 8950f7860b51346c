/*
 * A dagger Factory for BundleDownloader. context and appInfo go through the constructor, and
 * pubSub is set by the members injector right after, so the returned downloader is complete. Each
 * get() builds a new instance from fresh provider values.
 */
package com.weldetra.android.freeway.bundle;

import android.content.Context;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.pubsub.RNPubSub;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleDownloader_Factory implements Factory<BundleDownloader> {
  public final Provider<Context> contextProvider;

  public final Provider<IAppInfo> appInfoProvider;

  public final Provider<RNPubSub> pubSubProvider;

  public BundleDownloader_Factory(Provider<Context> contextProvider,
      Provider<IAppInfo> appInfoProvider, Provider<RNPubSub> pubSubProvider) {
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.pubSubProvider = pubSubProvider;
  }

  @Override
  public BundleDownloader get() {
    // The constructor arguments are resolved first and pubSub second; all three are set before the
    // instance is returned.
    BundleDownloader instance = new BundleDownloader(contextProvider.get(), appInfoProvider.get());
    BundleDownloader_MembersInjector.injectPubSub(instance, pubSubProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static BundleDownloader_Factory create(Provider<Context> contextProvider,
      Provider<IAppInfo> appInfoProvider, Provider<RNPubSub> pubSubProvider) {
    return new BundleDownloader_Factory(contextProvider, appInfoProvider, pubSubProvider);
  }
}
