/*
 * Builds an RNPubSub for Dagger from a Context provider. The provider is read again on every get()
 * call.
 */
package com.weldetra.android.freeway.pubsub;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNPubSub_Factory implements Factory<RNPubSub> {
  public final Provider<Context> contextProvider;

  public RNPubSub_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RNPubSub get() {
    return new RNPubSub(contextProvider.get());
  }

  public static RNPubSub_Factory create(Provider<Context> contextProvider) {
    return new RNPubSub_Factory(contextProvider);
  }
}
