/*
 * Static setters, one per dependency, that write values into a group creator activity's public
 * fields: the pub-sub bridge, photo store, group service, account-missing handler and user info.
 * Each simply assigns the given value with no null check.
 */
package com.weldetra.android.prime.community.ui;

import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.PhotoStore;

public final class GroupCreatorActivity_MembersInjector {
  public static void injectRNPubSub(GroupCreatorActivity instance, RNPubSub rNPubSub) {
    instance.rNPubSub = rNPubSub;
  }

  public static void injectPhotoStore(GroupCreatorActivity instance, PhotoStore photoStore) {
    instance.photoStore = photoStore;
  }

  public static void injectGroupService(GroupCreatorActivity instance,
      GroupService groupService) {
    instance.groupService = groupService;
  }

  public static void injectAccountMissingHandler(GroupCreatorActivity instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }

  public static void injectUserInfo(GroupCreatorActivity instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }
}
