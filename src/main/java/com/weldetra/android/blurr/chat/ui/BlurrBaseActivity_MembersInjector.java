/*
 * Static setters that dependency injection uses to place the chat service and build info into the
 * public fields of a BlurrBaseActivity.
 */
package com.weldetra.android.blurr.chat.ui;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.prime.community.di.BuildInfo;

public final class BlurrBaseActivity_MembersInjector {
  public static void injectBuildInfo(BlurrBaseActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  public static void injectChatService(BlurrBaseActivity instance, ChatService chatService) {
    instance.chatService = chatService;
  }
}
