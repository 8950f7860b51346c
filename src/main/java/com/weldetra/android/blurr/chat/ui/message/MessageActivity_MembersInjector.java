/*
 * Assigns each injected dependency to the matching public field of MessageActivity, one static
 * method per field. onCreate reads these fields after AndroidInjection.inject runs, so they must
 * be populated by then.
 */
package com.weldetra.android.blurr.chat.ui.message;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.utils.NotificationHelper;

/**
 * Holds no state. Every method writes exactly one field of the given instance.
 */
public final class MessageActivity_MembersInjector {

  public static void injectPhotoStore(MessageActivity instance, PhotoStore photoStore) {
    instance.photoStore = photoStore;
  }

  /**
   * Writes the field named chatService2, the service that the adapter and composer receive.
   */
  public static void injectChatService(MessageActivity instance, ChatService chatService2) {
    instance.chatService2 = chatService2;
  }

  public static void injectUserInfo(MessageActivity instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectGroupService(MessageActivity instance, GroupService groupService) {
    instance.groupService = groupService;
  }

  /**
   * It writes to the accountMissingHandler field, which is later passed to the messages adapter.
   */
  public static void injectAccountMissingHandler(MessageActivity instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }

  public static void injectChatManager(MessageActivity instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }

  public static void injectNotificationHelper(MessageActivity instance,
      NotificationHelper notificationHelper) {
    // This helper is where onResume and onPause register and remove the activity's notification
    // checker.
    instance.notificationHelper = notificationHelper;
  }
}
