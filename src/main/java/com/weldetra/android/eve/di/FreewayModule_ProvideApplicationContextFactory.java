/*
 * Supplies a Context to Dagger by resolving another Context binding and passing it through
 * FreewayModule.provideContext, which returns it unchanged.
 */
package com.weldetra.android.eve.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreewayModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final FreewayModule module;

  private final Provider<Context> contextProvider;

  public FreewayModule_ProvideApplicationContextFactory(FreewayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public Context get() {
    return provideApplicationContext(module, contextProvider.get());
  }

  public static Context provideApplicationContext(FreewayModule instance, Context context) {
    // The only added behavior is the null check: a null incoming context makes checkNotNull throw
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContext(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
