/*
 * Stand-in for Samsung In-App Purchase 6 HelperUtil (short names kept): whether the Galaxy Store,
 * which sells through Samsung IAP, is installed on the device.
 */
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class HelperUtil {
  /** isInstalledAppsPackage */
  public static boolean e(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.sec.android.app.samsungapps", 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
