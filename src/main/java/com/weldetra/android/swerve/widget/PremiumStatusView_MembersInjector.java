/*
 * Assigns the injected UserInfoForSwerve to the view's public userInfo field.
 */
package com.weldetra.android.swerve.widget;

import com.weldetra.android.swerve.di.UserInfoForSwerve;

public final class PremiumStatusView_MembersInjector {

  public static void injectUserInfo(PremiumStatusView instance, UserInfoForSwerve userInfo) {
    instance.userInfo = userInfo;
  }
}
