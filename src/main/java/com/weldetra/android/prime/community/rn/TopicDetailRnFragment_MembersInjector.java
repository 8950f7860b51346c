/*
 * Static setters that store a lazy group service, a lazy account handler, an RNPubSub and a
 * UserInfo in a TopicDetailRnFragment's public fields. Each call sets one field, and none checks
 * for null.
 */
package com.weldetra.android.prime.community.rn;

import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

import dagger.Lazy;

public final class TopicDetailRnFragment_MembersInjector {
  public static void injectAccountMissingHandlerLazy(TopicDetailRnFragment instance,
      Lazy<AccountMissingHandler> accountMissingHandlerLazy) {
    instance.accountMissingHandlerLazy = accountMissingHandlerLazy;
  }

  public static void injectGroupServiceLazy(TopicDetailRnFragment instance,
      Lazy<GroupService> groupServiceLazy) {
    instance.groupServiceLazy = groupServiceLazy;
  }

  public static void injectRnPubSub(TopicDetailRnFragment instance, RNPubSub rnPubSub) {
    instance.rnPubSub = rnPubSub;
  }

  public static void injectUserInfo(TopicDetailRnFragment instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }
}
