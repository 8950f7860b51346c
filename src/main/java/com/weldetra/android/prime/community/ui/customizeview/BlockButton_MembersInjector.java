/*
 * Static setters that each write one dependency into a BlockButton's public field, with no null
 * check and no required order.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

import dagger.Lazy;

public final class BlockButton_MembersInjector {
  public static void injectUserInfo(BlockButton instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectGroupService(BlockButton instance, GroupService groupService) {
    instance.groupService = groupService;
  }

  /**
   * Stores the provider itself, so performClick creates the handler on its first get call.
   */
  public static void injectAccountMissingHandler(BlockButton instance, Lazy<AccountMissingHandler> accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }
}
