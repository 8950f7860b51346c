/*
 * Dagger members injector for IapThankYouActivity: each static method assigns one dependency
 * directly to the matching field of the given instance.
 */
package com.weldetra.android.swerve;

import com.weldetra.android.swerve.di.BuildConfigInfo;
import com.weldetra.android.swerve.di.UserInfoForSwerve;

public final class IapThankYouActivity_MembersInjector {
  public static void injectUserInfo(IapThankYouActivity instance, UserInfoForSwerve userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectBuildConfigInfo(IapThankYouActivity instance, BuildConfigInfo buildConfigInfo) {
    instance.buildConfigInfo = buildConfigInfo;
  }
}
