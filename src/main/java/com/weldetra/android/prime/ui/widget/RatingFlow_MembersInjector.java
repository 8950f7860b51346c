/*
 * Static helpers that assign dependencies into a RatingFlow's fields. UserInfo and
 * RNUserPlanManager arrive as dagger Lazy handles, so the instances are only obtained when the
 * holder calls get() on them.
 */
package com.weldetra.android.prime.ui.widget;

import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.user.UserInfo;

import dagger.Lazy;

public final class RatingFlow_MembersInjector {
  public static void injectUserInfo(RatingFlow instance, Lazy<UserInfo> userInfoProvider) {
    instance.lazyUserInfo = userInfoProvider;
  }

  public static void injectUserPlanManager(RatingFlow instance,
      Lazy<RNUserPlanManager> userPlanManagerProvider) {
    // The plan manager handle is stored in the field named lazyPremiumManager.
    instance.lazyPremiumManager = userPlanManagerProvider;
  }

  public static void injectBuildInfo(RatingFlow instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
