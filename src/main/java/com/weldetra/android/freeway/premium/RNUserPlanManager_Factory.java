/*
 * Creates RNUserPlanManager instances through Dagger's Factory interface. Each get() asks the REST
 * API, pub-sub and context providers for values and builds a new manager, and create only stores
 * the three providers.
 */
package com.weldetra.android.freeway.premium;

import android.content.Context;

import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNUserPlanManager_Factory implements Factory<RNUserPlanManager> {
  public final Provider<RNApi> rnApiProvider;

  public final Provider<RNPubSub> rnPubSubProvider;

  public final Provider<Context> contextProvider;

  public RNUserPlanManager_Factory(
      Provider<RNApi> rnApiProvider,
      Provider<RNPubSub> rnPubSubProvider,
      Provider<Context> contextProvider) {
    this.rnApiProvider = rnApiProvider;
    this.rnPubSubProvider = rnPubSubProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RNUserPlanManager get() {
    // A new manager is built on every call; any sharing of one instance must come from whatever
    // wraps this factory.
    return new RNUserPlanManager(
        rnApiProvider.get(),
        rnPubSubProvider.get(),
        contextProvider.get());
  }

  public static RNUserPlanManager_Factory create(
      Provider<RNApi> rnApiProvider,
      Provider<RNPubSub> rnPubSubProvider,
      Provider<Context> contextProvider) {
    return new RNUserPlanManager_Factory(rnApiProvider, rnPubSubProvider, contextProvider);
  }
}
