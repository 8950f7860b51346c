/*
 * Dagger factory for FactOrFictionManager. Each get() pulls a Context from the provider and
 * constructs a new manager, which loads its state from prefs in its constructor, so every call
 * yields a fresh instance.
 */
package com.weldetra.android.eve.model.gems;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FactOrFictionManager_Factory implements Factory<FactOrFictionManager> {
  private final Provider<Context> contextProvider;

  public FactOrFictionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FactOrFictionManager get() {
    return newInstance(contextProvider.get());
  }

  public static FactOrFictionManager_Factory create(Provider<Context> contextProvider) {
    return new FactOrFictionManager_Factory(contextProvider);
  }

  public static FactOrFictionManager newInstance(Context context) {
    return new FactOrFictionManager(context);
  }
}
