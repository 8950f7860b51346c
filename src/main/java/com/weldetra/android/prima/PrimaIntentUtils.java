/*
 * Helpers for leaving the app: openPlayStore tries the market scheme, then the Play Store web
 * page, then shows a toast; isPackageInstalled asks PackageManager; launchApp starts an app's
 * launch activity and falls back to openPlayStore only when starting it throws.
 */
package com.weldetra.android.prima;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * Contains convenience methods dealing with intents to open third party
 * apps.
 */
public class PrimaIntentUtils {

  /**
   * Opens the Play Store page of a package.
   *
   * @param context   A {@link Context} object.
   * @param packageId The package ID whose page is opened in the Play Store.
   */
  public static void openPlayStore(Context context, String packageId) {
    // The referrer carries this app's package as utm_source; e.g. package a.b gives
    // utm_source=a.b&utm_medium=app, which appendQueryParameter then URL-encodes.
    String referrer = "utm_source=" + context.getPackageName() + "&utm_medium=app";
    Uri uri = Uri.parse("market://details?id=" + packageId)
        .buildUpon()
        .appendQueryParameter("referrer", referrer)
        .build();

    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // No handler took the market link, so retry with the web URL and the same referrer.
      uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)
          .buildUpon()
          .appendQueryParameter("referrer", referrer)
          .build();
      intent = new Intent(Intent.ACTION_VIEW, uri);
      try {
        context.startActivity(intent);
      } catch (ActivityNotFoundException e1) {
        Toast.makeText(context, R.string.play_store_unavailable, Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Checks if a package is installed.
   *
   * @param packageId The package ID of the package.
   * @return True if the package is installed.
   */
  public static boolean isPackageInstalled(Context context, String packageId) {
    PackageManager pm = context.getPackageManager();
    try {
      // Only whether the lookup throws matters; the returned info is discarded.
      pm.getPackageInfo(packageId, PackageManager.GET_ACTIVITIES);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Launch an app with a given package ID. If the app couldn't be launched, the method
   * opens the Play Store.
   *
   * @param context   A {@link Context} object.
   * @param packageId The package ID of the app.
   * @return True if the app could be launched.
   */
  public static boolean launchApp(Context context, String packageId) {
    PackageManager packageManager = context.getPackageManager();
    Intent intent = packageManager.getLaunchIntentForPackage(packageId);
    // A null intent means the package is missing or has no launch activity; then false is returned
    // without opening the store.
    if (intent != null) {
      try {
        context.startActivity(intent);
        return true;
      } catch (ActivityNotFoundException e) {
        openPlayStore(context, packageId);
        return false;
      }
    }
    return false;
  }
}
