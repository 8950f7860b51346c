/*
 * Reads identity and build facts about the device and app, and moves the soft keyboard in or out
 * for an activity's window. The keyboard methods take the focused view, or the window's decor view
 * when nothing has focus, and pass it to the InputMethodManager.
 */
package com.weldetra.android.eve.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Facts about the device and the installed app, and the soft keyboard.
 */
public class DeviceUtil {

  /** The device's Android id, the app's id for this device. */
  public static String getDeviceId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /** The installed version name, or "" when the package can't be read. */
  public static String getAppVersion(Context context) {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      // A package may declare no version name; null becomes the same "" as the lookup failure.
      return info.versionName == null ? "" : info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  /** Maker, model and Android version, e.g. "Google Pixel 8; Android 14 (34)". */
  public static String getDeviceInfo(Context context) {
    return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE
        + " (" + Build.VERSION.SDK_INT + ")";
  }

  public static String getBuildType() {
    // The build variant of the system image, such as "user" or "userdebug", not of this app.
    return Build.TYPE;
  }

  public static void hideKeyboard(Activity activity) {
    View view = activity.getCurrentFocus();
    // getCurrentFocus is null when nothing has focus; the decor view still supplies the window
    // token that the hide call needs.
    if (view == null) {
      view = activity.getWindow().getDecorView();
    }
    InputMethodManager imm =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flags 0 hides the keyboard whether it was shown implicitly or explicitly.
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static void hideSoftKeyboard(Activity activity) {
    hideKeyboard(activity);
  }

  public static void showKeyboard(Activity activity) {
    View view = activity.getCurrentFocus();
    if (view == null) {
      view = activity.getWindow().getDecorView();
    }
    InputMethodManager imm =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_IMPLICIT marks the request as not directly made by the user, so a later hide with
    // HIDE_IMPLICIT_ONLY can close it.
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }
}
