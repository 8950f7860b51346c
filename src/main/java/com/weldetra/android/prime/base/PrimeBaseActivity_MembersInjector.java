/*
 * Static setter that assigns a PrimeBaseActivity's accountMissingHandler, the handler its
 * guest-not-allowed event method calls.
 */
package com.weldetra.android.prime.base;

import com.weldetra.android.prime.user.AccountMissingHandler;

public final class PrimeBaseActivity_MembersInjector {
  public static void injectAccountMissingHandler(
      PrimeBaseActivity instance,
      AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }
}
