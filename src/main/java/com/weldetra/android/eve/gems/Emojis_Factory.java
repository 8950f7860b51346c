/*
 * Dagger factory whose get() builds a new Emojis each call, while create() hands back the shared
 * INSTANCE.
 */
package com.weldetra.android.eve.gems;

import dagger.internal.Factory;

public final class Emojis_Factory implements Factory<Emojis> {
  public static final Emojis_Factory INSTANCE = new Emojis_Factory();

  @Override
  public Emojis get() {
    return new Emojis();
  }

  public static Emojis_Factory create() {
    return INSTANCE;
  }
}
