/*
 * Supplies NativeNavigatorModule.Factory objects through Dagger's Factory interface. Each get()
 * asks both providers for their current values and wraps them in a new Factory, so the providers
 * decide whether those values are shared. The static create only stores the two providers.
 */
package com.weldetra.android.freeway.modules;

import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.trion.di.LinkDispatcherIntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeNavigatorModule_Factory_Factory implements Factory<NativeNavigatorModule.Factory> {
  public final Provider<LinkDispatcherIntentFactory> intentFactoryProvider;

  public final Provider<IAppInfo> infoProvider;

  public NativeNavigatorModule_Factory_Factory(
      Provider<LinkDispatcherIntentFactory> intentFactoryProvider,
      Provider<IAppInfo> infoProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.infoProvider = infoProvider;
  }

  @Override
  public NativeNavigatorModule.Factory get() {
    // The provider values are passed in the order the Factory constructor expects: intent factory
    // first, then app info.
    return new NativeNavigatorModule.Factory(intentFactoryProvider.get(), infoProvider.get());
  }

  public static NativeNavigatorModule_Factory_Factory create(
      Provider<LinkDispatcherIntentFactory> intentFactoryProvider,
      Provider<IAppInfo> infoProvider) {
    return new NativeNavigatorModule_Factory_Factory(intentFactoryProvider, infoProvider);
  }
}
