/*
 * Static setters that assign MFACheckActivity's MFAService, BuildInfo and UserInfo fields by
 * direct assignment. The activity's fields must therefore be visible in this package, and they
 * stay null until injection calls these setters.
 */
package com.weldetra.android.prime.mfa.ui;

import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.mfa.rest.MFAService;
import com.weldetra.android.prime.user.UserInfo;

public final class MFACheckActivity_MembersInjector {

  public static void injectMfaService(MFACheckActivity instance, MFAService mfaService) {
    instance.mfaService = mfaService;
  }

  public static void injectBuildInfo(MFACheckActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  public static void injectUserInfo(MFACheckActivity instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }
}
