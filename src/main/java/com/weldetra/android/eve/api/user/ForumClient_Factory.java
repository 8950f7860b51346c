package com.weldetra.android.eve.api.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumClient_Factory implements Factory<ForumClient> {
  private final Provider<Context> contextProvider;

  private final Provider<ForumApi> apiProvider;

  public ForumClient_Factory(
      Provider<Context> contextProvider, Provider<ForumApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ForumClient get() {
    // Only the context is resolved here; the ForumApi provider itself is passed on so that
    // ForumClient can resolve it lazily.
    return new ForumClient(contextProvider.get(), apiProvider);
  }

  /** Proxies {@link ForumClient#ForumClient(Context, Provider)}. */
  public static ForumClient newInstance(Context context, Provider<ForumApi> apiProvider) {
    // Bypasses member injection, so accountManager stays unset on the returned instance.
    return new ForumClient(context, apiProvider);
  }
}
