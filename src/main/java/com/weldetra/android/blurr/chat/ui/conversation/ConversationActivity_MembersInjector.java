package com.weldetra.android.blurr.chat.ui.conversation;

import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.utils.NotificationHelper;

/**
 * Sets ConversationActivity's own injected fields, after the base activities' injectors.
 */
public final class ConversationActivity_MembersInjector {
  public static void injectUserInfo(ConversationActivity instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectNotificationHelper(ConversationActivity instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectChatManager(ConversationActivity instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
