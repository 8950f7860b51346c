/*
 * Writes each dependency straight into the matching public field of a ChatLifecycleManager. The
 * three calls are independent and may run in any order, but all must run before
 * onFragmentViewCreated reads userInfo and chatManager.
 */
package com.weldetra.android.blurr.chat.utils;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.prime.user.UserInfo;

public final class ChatLifecycleManager_MembersInjector {
  public static void injectChatService(ChatLifecycleManager instance, ChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectUserInfo(ChatLifecycleManager instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectChatManager(ChatLifecycleManager instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
