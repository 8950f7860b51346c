/*
 * Dagger Factory that builds a GLRNStoreKitModule.Factory from providers of IAppInfo and
 * IapAgent.Factory, resolving both each time get is called.
 */
package com.weldetra.android.freeway.modules;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.premium.IapAgent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GLRNStoreKitModule_Factory_Factory implements Factory<GLRNStoreKitModule.Factory> {
  public final Provider<IAppInfo> appInfoProvider;

  public final Provider<IapAgent.Factory> iapAgentFactoryProvider;

  public GLRNStoreKitModule_Factory_Factory(Provider<IAppInfo> appInfoProvider,
      Provider<IapAgent.Factory> iapAgentFactoryProvider) {
    this.appInfoProvider = appInfoProvider;
    this.iapAgentFactoryProvider = iapAgentFactoryProvider;
  }

  @Override
  public GLRNStoreKitModule.Factory get() {
    // Both providers are resolved on every call, so each get returns a new factory built from
    // their current values.
    return new GLRNStoreKitModule.Factory(appInfoProvider.get(), iapAgentFactoryProvider.get());
  }

  public static GLRNStoreKitModule_Factory_Factory create(Provider<IAppInfo> appInfoProvider,
      Provider<IapAgent.Factory> iapAgentFactoryProvider) {
    return new GLRNStoreKitModule_Factory_Factory(appInfoProvider, iapAgentFactoryProvider);
  }
}
