/*
 * Builds InviteManager instances for Dagger. Each get call passes a Context from its provider to
 * the constructor and then injects a UserClient into the public field, so the returned manager is
 * ready for inviteFromServer.
 */
package com.weldetra.android.eve.invite;

import android.content.Context;

import com.weldetra.android.eve.api.user.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteManager_Factory implements Factory<InviteManager> {
  public final Provider<Context> contextProvider;

  public final Provider<UserClient> userClientProvider;

  public InviteManager_Factory(Provider<Context> contextProvider, Provider<UserClient> userClientProvider) {  
    this.contextProvider = contextProvider;
    this.userClientProvider = userClientProvider;
  }

  @Override
  public InviteManager get() {    
    InviteManager instance = new InviteManager(contextProvider.get());
    // This must follow construction, because the field is set on the existing instance.
    InviteManager_MembersInjector.injectUserClient(instance, userClientProvider.get());
    return instance;
  }

  public static InviteManager_Factory create(Provider<Context> contextProvider, Provider<UserClient> userClientProvider) {  
    return new InviteManager_Factory(contextProvider, userClientProvider);
  }
}
