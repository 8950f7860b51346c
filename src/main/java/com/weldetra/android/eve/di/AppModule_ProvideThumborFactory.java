/*
 * Dagger factory that hands out the Thumbor instance from AppModule by calling provideThumbor on
 * every get.
 */
package com.weldetra.android.eve.di;

import com.squareup.pollexor.Thumbor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideThumborFactory implements Factory<Thumbor> {
  private final AppModule module;

  public AppModule_ProvideThumborFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Thumbor get() {
    // If the module returns null, this throws a NullPointerException here instead of letting the
    // null reach the injection site.
    return Preconditions.checkNotNull(
        module.provideThumbor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Thumbor> create(AppModule module) {
    return new AppModule_ProvideThumborFactory(module);
  }
}
