/*
 * Single-method callback receiving a Context and an integer account-missing status.
 */
package com.weldetra.android.prime.user;

import android.content.Context;

public interface AccountMissingHandler {

  void onAccountMissing(Context context, int accountMissingStatus);

}
