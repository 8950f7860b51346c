/*
 * Static setters that put injected dependencies into the public fields of a UserListFragment,
 * including the groupService that fetchPage passes to the item loader.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

public final class UserListFragment_MembersInjector {

  public static void injectGroupService(UserListFragment instance,
      CommunityService groupService) {
    instance.groupService = groupService;
  }

  public static void injectUserInfo(UserListFragment instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectAccountMissingHandler(UserListFragment instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }
}
