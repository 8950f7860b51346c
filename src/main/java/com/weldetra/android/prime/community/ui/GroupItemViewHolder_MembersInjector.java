/*
 * Static setters that write each injected dependency into a view holder's public field. They cover
 * the group service, user info, the account-missing handler, and the Lazy wrappers for user info
 * and that handler. Each assigns the argument exactly as given, without checks.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

import dagger.Lazy;

public final class GroupItemViewHolder_MembersInjector {
  public static void injectGroupService(GroupItemViewHolder instance,
      GroupService groupService) {
    instance.groupService = groupService;
  }

  public static void injectUserInfo(GroupItemViewHolder instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectAccountMissingHandler(GroupItemViewHolder instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }

  public static void injectUserInfoLazy(GroupItemViewHolder instance,
      Lazy<UserInfo> userInfoLazy) {
    instance.userInfoLazy = userInfoLazy;
  }

  public static void injectAccountMissingHandlerLazy(GroupItemViewHolder instance,
      Lazy<AccountMissingHandler> accountMissingHandlerLazy) {
    instance.accountMissingHandlerLazy = accountMissingHandlerLazy;
  }
}
