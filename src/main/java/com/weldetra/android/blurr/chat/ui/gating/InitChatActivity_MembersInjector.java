/*
 * Static setters that place the chat service and build info into InitChatActivity's public fields
 * during Dagger injection.
 */
package com.weldetra.android.blurr.chat.ui.gating;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.prime.community.di.BuildInfo;

public final class InitChatActivity_MembersInjector {
  public static void injectChatService(InitChatActivity instance, ChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectBuildInfo(InitChatActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
