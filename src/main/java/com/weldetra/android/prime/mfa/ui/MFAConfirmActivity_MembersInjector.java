/*
 * Static setter that assigns MFAConfirmActivity's mfaService field directly during injection.
 */
package com.weldetra.android.prime.mfa.ui;

import com.weldetra.android.prime.mfa.rest.MFAService;

public final class MFAConfirmActivity_MembersInjector {

  public static void injectMfaService(MFAConfirmActivity instance, MFAService mfaService) {
    instance.mfaService = mfaService;
  }
}
