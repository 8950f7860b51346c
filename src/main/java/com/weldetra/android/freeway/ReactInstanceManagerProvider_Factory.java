/*
 * A dagger Factory that creates a ReactInstanceManagerProvider with its no-argument constructor
 * and then fills its four public fields through the members injector. Each get() call pulls fresh
 * values from the providers and returns a new instance. Any single-instance behaviour therefore
 * depends on how the binding is scoped where this factory is used.
 */
package com.weldetra.android.freeway;

import android.app.Application;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.modules.FreewayPackageManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactInstanceManagerProvider_Factory
    implements Factory<ReactInstanceManagerProvider> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until get() runs.
   */
  public final Provider<IAppInfo> appInfoProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<RNPubSub> pubSubProvider;

  public final Provider<FreewayPackageManager> packageManagerProvider;

  public ReactInstanceManagerProvider_Factory(Provider<IAppInfo> appInfoProvider,
      Provider<Application> applicationProvider, Provider<RNPubSub> pubSubProvider,
      Provider<FreewayPackageManager> packageManagerProvider) {
    this.appInfoProvider = appInfoProvider;
    this.applicationProvider = applicationProvider;
    this.pubSubProvider = pubSubProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public ReactInstanceManagerProvider get() {
    // The object has no dependencies until the four inject calls below finish.
    // getReactInstanceManager must not be called on it before then.
    ReactInstanceManagerProvider instance = new ReactInstanceManagerProvider();
    ReactInstanceManagerProvider_MembersInjector.injectAppInfo(instance, appInfoProvider.get());
    ReactInstanceManagerProvider_MembersInjector.injectApplication(instance, applicationProvider.get());
    ReactInstanceManagerProvider_MembersInjector.injectPubSub(instance, pubSubProvider.get());
    ReactInstanceManagerProvider_MembersInjector.injectPackageManager(instance, packageManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; nothing is resolved until get() is called.
   */
  public static ReactInstanceManagerProvider_Factory create(Provider<IAppInfo> appInfoProvider,
      Provider<Application> applicationProvider, Provider<RNPubSub> pubSubProvider,
      Provider<FreewayPackageManager> packageManagerProvider) {
    return new ReactInstanceManagerProvider_Factory(appInfoProvider, applicationProvider, pubSubProvider, packageManagerProvider);
  }
}
