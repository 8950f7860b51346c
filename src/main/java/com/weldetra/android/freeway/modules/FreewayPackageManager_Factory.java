/*
 * Dagger Factory that builds FreewayPackageManager from six providers. The static create method
 * wraps the providers, and each get call builds a new package manager. Build info is passed on as
 * a Provider so the package manager can read it later, while the other five providers are resolved
 * at once.
 */
package com.weldetra.android.freeway.modules;

import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.di.MeditationImpl;
import com.weldetra.android.prime.community.di.BuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each provider field matches one constructor parameter of FreewayPackageManager, in the same
 * order.
 */
public final class FreewayPackageManager_Factory implements Factory<FreewayPackageManager> {
  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<IAppInfo> appInfoProvider;

  public final Provider<MeditationImpl> meditationProvider;

  public final Provider<GLRNStoreKitModule.Factory> storeKitFactoryProvider;

  public final Provider<NativeNavigatorModule.Factory> navigatorFactoryProvider;

  public final Provider<BundleManager> bundleManagerProvider;

  public FreewayPackageManager_Factory(Provider<BuildInfo> buildInfoProvider,
      Provider<IAppInfo> appInfoProvider, Provider<MeditationImpl> meditationProvider,
      Provider<GLRNStoreKitModule.Factory> storeKitFactoryProvider,
      Provider<NativeNavigatorModule.Factory> navigatorFactoryProvider,
      Provider<BundleManager> bundleManagerProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.appInfoProvider = appInfoProvider;
    this.meditationProvider = meditationProvider;
    this.storeKitFactoryProvider = storeKitFactoryProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.bundleManagerProvider = bundleManagerProvider;
  }

  @Override
  public FreewayPackageManager get() {
    // Every call resolves five providers again and returns a new FreewayPackageManager;
    // buildInfoProvider itself is passed through unresolved.
    return new FreewayPackageManager(buildInfoProvider, appInfoProvider.get(), meditationProvider.get(), storeKitFactoryProvider.get(), navigatorFactoryProvider.get(), bundleManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static FreewayPackageManager_Factory create(Provider<BuildInfo> buildInfoProvider,
      Provider<IAppInfo> appInfoProvider, Provider<MeditationImpl> meditationProvider,
      Provider<GLRNStoreKitModule.Factory> storeKitFactoryProvider,
      Provider<NativeNavigatorModule.Factory> navigatorFactoryProvider,
      Provider<BundleManager> bundleManagerProvider) {
    return new FreewayPackageManager_Factory(buildInfoProvider, appInfoProvider, meditationProvider, storeKitFactoryProvider, navigatorFactoryProvider, bundleManagerProvider);
  }
}
