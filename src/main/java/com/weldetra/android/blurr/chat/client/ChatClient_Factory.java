/*
 * Builds ChatClient objects for Dagger. Each get or newInstance call pulls a value from each of
 * the four providers, passes them to the ChatClient constructor, and then runs the members
 * injector on the new object. No instance is cached here, so caching depends on how the factory is
 * bound.
 */
package com.weldetra.android.blurr.chat.client;

import android.content.Context;

import com.weldetra.android.blurr.chat.rest.ChatRequestService;
import com.weldetra.android.prime.community.di.CommunityComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatClient_Factory implements Factory {
  /**
   * Runs after the constructor, so any injected fields are still unset while the ChatClient
   * constructor executes.
   */
  private final MembersInjector<ChatClient> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CommunityComponent> communityConfigProvider;

  private final Provider<ChatRequestService> tokenServiceProvider;

  private final Provider<LocalDeletionManager> localDeletionManagerProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public ChatClient_Factory(MembersInjector<ChatClient> membersInjector,
      Provider<Context> contextProvider,
      Provider<CommunityComponent> communityConfigProvider,
      Provider<ChatRequestService> tokenServiceProvider,
      Provider<LocalDeletionManager> localDeletionManagerProvider) {  
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, when newInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert communityConfigProvider != null;
    this.communityConfigProvider = communityConfigProvider;
    assert tokenServiceProvider != null;
    this.tokenServiceProvider = tokenServiceProvider;
    assert localDeletionManagerProvider != null;
    this.localDeletionManagerProvider = localDeletionManagerProvider;
  }

  public ChatClient newInstance() {  
    // Providers are called on every invocation, so two calls can build two separate ChatClients,
    // each with its own Layer client.
    ChatClient instance = new ChatClient(contextProvider.get(), communityConfigProvider.get(), tokenServiceProvider.get(), localDeletionManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatClient> create(
      MembersInjector<ChatClient> membersInjector,
      Provider<Context> contextProvider,
      Provider<CommunityComponent> communityConfigProvider,
      Provider<ChatRequestService> tokenServiceProvider,
      Provider<LocalDeletionManager> localDeletionManagerProvider) {  
    // Static entry point that wraps the five arguments without calling any provider yet.
    return new ChatClient_Factory(membersInjector, contextProvider, communityConfigProvider, tokenServiceProvider, localDeletionManagerProvider);
  }
}
