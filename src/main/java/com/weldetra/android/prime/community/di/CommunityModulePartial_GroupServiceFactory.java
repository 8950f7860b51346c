package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.rest.GroupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that supplies a GroupService: get() pulls a BuildInfo and an OkHttpClient from
 * its providers and calls the module's provideGroupService through the static proxy, so the caller
 * receives the GroupServiceProxy. A null result from the module makes the proxy throw a
 * NullPointerException with the shown message.
 */
public final class CommunityModulePartial_GroupServiceFactory implements Factory<GroupService> {
  public final CommunityModulePartial module;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public CommunityModulePartial_GroupServiceFactory(CommunityModulePartial module,
      Provider<BuildInfo> buildInfoProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Each call asks both providers again and, because provideGroupService caches nothing, builds a
   * new Retrofit adapter and a new proxy every time.
   */
  @Override
  public GroupService get() {
    return proxyProvideGroupService(module, buildInfoProvider.get(), okHttpClientProvider.get());
  }

  public static CommunityModulePartial_GroupServiceFactory create(CommunityModulePartial module,
      Provider<BuildInfo> buildInfoProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new CommunityModulePartial_GroupServiceFactory(module, buildInfoProvider, okHttpClientProvider);
  }

  /**
   * Usable on its own by code that already holds the dependencies, bypassing the providers.
   */
  public static GroupService proxyProvideGroupService(CommunityModulePartial instance,
      BuildInfo buildInfo, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideGroupService(buildInfo, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
