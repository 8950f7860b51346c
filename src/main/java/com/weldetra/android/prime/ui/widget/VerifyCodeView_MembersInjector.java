/*
 * Static helper that stores the given MFAService into a VerifyCodeView's mfaService field.
 */
package com.weldetra.android.prime.ui.widget;

import com.weldetra.android.prime.mfa.rest.MFAService;

public final class VerifyCodeView_MembersInjector {
  public static void injectMfaService(VerifyCodeView instance, MFAService mfaService) {
    instance.mfaService = mfaService;
  }
}
