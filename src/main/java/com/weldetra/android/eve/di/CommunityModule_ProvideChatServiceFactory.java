/*
 * Dagger factory for ChatRequestService. Each get takes a CommunityComponent and an OkHttpClient
 * from their providers and passes both to CommunityModule.provideChatService. Nothing is cached
 * here, so every call goes back to the module. The static create method only wraps the
 * constructor.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.blurr.chat.rest.ChatRequestService;
import com.weldetra.android.prime.community.di.CommunityComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommunityModule_ProvideChatServiceFactory implements Factory<ChatRequestService> {
  private final CommunityModule module;
  private final Provider<CommunityComponent> componentProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CommunityModule_ProvideChatServiceFactory(
      CommunityModule module,
      Provider<CommunityComponent> componentProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is not
    // noticed until get dereferences it.
    assert module != null;
    this.module = module;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ChatRequestService get() {
    // Arguments are evaluated left to right, so the component is fetched before the HTTP client; a
    // null result is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideChatService(componentProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatRequestService> create(
      CommunityModule module,
      Provider<CommunityComponent> componentProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CommunityModule_ProvideChatServiceFactory(
        module, componentProvider, okHttpClientProvider);
  }
}
