/*
 * Gates an action on UserInfo.isVerified(): when it is false the method returns true and does
 * nothing else. When it is true it calls handler.onAccountMissing(context, 1000) and returns
 * false, so the caller should go on only on a true result.
 */
package com.weldetra.android.prime.community.utils;

import android.content.Context;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

/**
 * Lets a community action go on only for a signed-in member; a guest is sent to sign in.
 */
public class GuestChecker {

  /**
   * Returns true when the user is a member; otherwise hands the guest to the account-missing
   * handler (request code 1000, the forum) and returns false. The app's UserInfo answers
   * isVerified() with whether the user is temporary (a guest), as the chat screens read it.
   */
  public static boolean check(UserInfo userInfo, AccountMissingHandler handler, Context context) {
    if (!userInfo.isVerified()) {
      return true;
    }
    handler.onAccountMissing(context, 1000);
    return false;
  }
}
