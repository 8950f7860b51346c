/*
 * Dagger factory for HealthProfileService. get() builds the service from the provided Context,
 * then sets localClient and userManager through HealthProfileService_MembersInjector. The
 * constructor and create() take providers in the order context, userManager, localClient, which
 * differs from the field order, so arguments must follow that parameter order.
 */
package com.weldetra.android.eve.db.service;

import android.content.Context;

import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.model.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthProfileService_Factory implements Factory<HealthProfileService> {
  public final Provider<Context> contextProvider;

  public final Provider<LocalClient> localClientProvider;

  public final Provider<UserManager> userManagerProvider;

  public HealthProfileService_Factory(
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LocalClient> localClientProvider) {
    this.contextProvider = contextProvider;
    this.localClientProvider = localClientProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public HealthProfileService get() {
    HealthProfileService instance = new HealthProfileService(contextProvider.get());
    HealthProfileService_MembersInjector.injectLocalClient(instance, localClientProvider.get());
    HealthProfileService_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static HealthProfileService_Factory create(
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LocalClient> localClientProvider) {
    return new HealthProfileService_Factory(contextProvider, userManagerProvider, localClientProvider);
  }

  /**
   * Builds a service bound to context but leaves localClient and userManager null until they are
   * injected.
   */
  public static HealthProfileService newHealthProfileService(Context context) {
    return new HealthProfileService(context);
  }
}
