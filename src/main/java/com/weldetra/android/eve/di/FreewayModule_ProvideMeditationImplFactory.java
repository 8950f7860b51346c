/*
 * Supplies MeditationImpl to Dagger by calling FreewayModule.createMeditationImpl, which returns a
 * new stateless anonymous implementation on each get().
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.freeway.di.MeditationImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FreewayModule_ProvideMeditationImplFactory implements Factory<MeditationImpl> {
  public final FreewayModule module;

  public FreewayModule_ProvideMeditationImplFactory(FreewayModule module) {
    this.module = module;
  }

  @Override public MeditationImpl get() {
    return provideMeditationImpl(module);
  }

  public static FreewayModule_ProvideMeditationImplFactory create(FreewayModule module) {
    return new FreewayModule_ProvideMeditationImplFactory(module);
  }

  public static MeditationImpl provideMeditationImpl(FreewayModule instance) {
    // checkNotNull turns a null module result into a NullPointerException with this message rather
    // than injecting null.
    return Preconditions.checkNotNull(instance.createMeditationImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
