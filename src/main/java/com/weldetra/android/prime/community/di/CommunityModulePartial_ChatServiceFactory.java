/*
 * Offers only the static, null-checked call to the module's provideChatService with values passed
 * in directly; unlike its sibling factories it holds no providers or module and has no get().
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.blurr.chat.rest.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class CommunityModulePartial_ChatServiceFactory {
  public static ChatService proxyProvideChatService(CommunityModulePartial instance,
      BuildInfo buildInfo, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideChatService(buildInfo, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
