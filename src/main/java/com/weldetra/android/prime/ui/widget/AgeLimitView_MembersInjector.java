/*
 * Static helpers that assign the given BuildInfo and UserInfo directly into an AgeLimitView's
 * fields, overwriting whatever each field held before.
 */
package com.weldetra.android.prime.ui.widget;

import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.user.UserInfo;

public final class AgeLimitView_MembersInjector {
  public static void injectBuildInfo(AgeLimitView instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  public static void injectUserInfo(AgeLimitView instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }
}
