/*
 * Dagger factory that produces a ChatManager: get() takes a BuildInfo and a Retrofit from its two
 * providers and hands them to the module's provideChatManager through the static proxy. The proxy
 * throws a NullPointerException with the shown message if the module returns null, and create()
 * only wraps the constructor.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.chat.ChatManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommunityModulePartial_ChatManagerFactory implements Factory<ChatManager> {
  public final CommunityModulePartial module;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<Retrofit> retrofitProvider;

  public CommunityModulePartial_ChatManagerFactory(CommunityModulePartial module,
      Provider<BuildInfo> buildInfoProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching here: every get() asks both providers again and builds a new ChatManager.
   */
  @Override
  public ChatManager get() {
    return proxyProvideChatManager(module, buildInfoProvider.get(), retrofitProvider.get());
  }

  public static CommunityModulePartial_ChatManagerFactory create(CommunityModulePartial module,
      Provider<BuildInfo> buildInfoProvider, Provider<Retrofit> retrofitProvider) {
    return new CommunityModulePartial_ChatManagerFactory(module, buildInfoProvider, retrofitProvider);
  }

  public static ChatManager proxyProvideChatManager(CommunityModulePartial instance,
      BuildInfo buildInfo, Retrofit restAdapter) {
    return Preconditions.checkNotNull(instance.provideChatManager(buildInfo, restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
