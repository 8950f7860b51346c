/*
 * Supplies AccountMissingHandler from AppModule.provideAccountMissingHandler, which needs no other
 * dependency, so only the module is stored. create and proxyProvideAccountMissingHandler are the
 * static entry points for building the factory and for a one-off call.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.prime.user.AccountMissingHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAccountMissingHandlerFactory implements Factory<AccountMissingHandler> {
  public final AppModule module;
  
  public AppModule_ProvideAccountMissingHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AccountMissingHandler get() {
    // Each get() makes a new anonymous handler; all of them read the same module's tabNames map.
    return Preconditions.checkNotNull(
        module.provideAccountMissingHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAccountMissingHandlerFactory create(AppModule module) {
    return new AppModule_ProvideAccountMissingHandlerFactory(module);
  }

  public static AccountMissingHandler proxyProvideAccountMissingHandler(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAccountMissingHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
