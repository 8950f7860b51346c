/*
 * Static helpers that assign a PrivacyManager, MFAService and BuildInfo into a
 * PersonalizationConfigFragment's fields, one field per method. The methods do not depend on each
 * other, so they can be applied in any order.
 */
package com.weldetra.android.prime.ui.widget;

import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.mfa.rest.MFAService;
import com.weldetra.android.prime.security.PrivacyManager;

public final class PersonalizationConfigFragment_MembersInjector {
  public static void injectPrivacyManager(PersonalizationConfigFragment instance,
      PrivacyManager privacyManager) {
    instance.privacyManager = privacyManager;
  }

  public static void injectMfaService(PersonalizationConfigFragment instance,
      MFAService mfaService) {
    instance.mfaService = mfaService;
  }

  public static void injectBuildInfo(PersonalizationConfigFragment instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
