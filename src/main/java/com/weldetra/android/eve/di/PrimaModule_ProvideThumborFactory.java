/*
 * Supplies Thumbor to Dagger by calling PrimaModule.provideThumbor on the held module each time
 * get() runs.
 */
package com.weldetra.android.eve.di;

import com.squareup.pollexor.Thumbor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaModule_ProvideThumborFactory implements Factory<Thumbor> {
  private final PrimaModule module;

  public PrimaModule_ProvideThumborFactory(PrimaModule module) {
    this.module = module;
  }

  @Override public Thumbor get() {
    return provideThumbor(module);
  }

  public static Thumbor provideThumbor(PrimaModule instance) {
    // A null Thumbor from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideThumbor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
