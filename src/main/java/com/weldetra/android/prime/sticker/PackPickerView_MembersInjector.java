/*
 * Static setters that write the user info, account-missing handler and pack manager into the
 * matching public fields of a PackPickerView, each overwriting the field with the value given.
 */
package com.weldetra.android.prime.sticker;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

public final class PackPickerView_MembersInjector {
  public static void injectUserInfo(PackPickerView instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectAccountMissingHandler(PackPickerView instance, AccountMissingHandler accountMissingHandler) {
    instance.accountMissingHandler = accountMissingHandler;
  }

  public static void injectPackManager(PackPickerView instance, PackManager packManager) {
    instance.mPackManager = packManager;
  }
}
