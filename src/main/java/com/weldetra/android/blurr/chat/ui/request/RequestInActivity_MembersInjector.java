/*
 * Static setters, each of which assigns one dependency directly to the matching public field of a
 * RequestInActivity. Because they write the fields directly, those fields must stay visible to
 * this class.
 */
package com.weldetra.android.blurr.chat.ui.request;

import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

public final class RequestInActivity_MembersInjector {
  /**
   * Whatever is passed, null included, is stored as is; nothing is checked until onCreate or a
   * click handler uses the field.
   */
  public static void injectChatManager(RequestInActivity instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }

  public static void injectAccountMissingHandler(RequestInActivity instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }

  public static void injectGroupService(RequestInActivity instance, GroupService groupService) {
    instance.groupService = groupService;
  }

  public static void injectUserInfo(RequestInActivity instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }
}
