/*
 * Starts runtime permission requests and, after a denial, shows a Snackbar whose action opens the
 * app's system settings page, where the user can still grant what the dialog no longer asks for.
 * Both methods keep no state and need an Activity.
 */
package com.weldetra.android.eve.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.weldetra.android.eve.R;

/**
 * Runtime permission requests, and the hint shown once the user has stopped the system from asking.
 */
public class PermissionChecker {

  /** Asks for the permission unless it is granted; the answer reaches onRequestPermissionsResult. */
  public static void requestPermission(int requestCode, String permission, Activity activity) {
    // When the permission is already held no request is made, so onRequestPermissionsResult is not
    // called and callers must handle that case themselves.
    if (ContextCompat.checkSelfPermission(activity, permission)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
    }
  }

  /** Shows the message with an action that opens the app's system settings. */
  public static void showPermissionDeniedHint(View view, CharSequence message, int requestCode,
      final Activity activity) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        .setAction(R.string.permission_settings, new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The "package" URI names this app, so the settings screen opens on its own details
            // page rather than on the app list.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
          }
        })
        .show();
  }

  public static void showPermissionDeniedMessage(View view, CharSequence message, int requestCode,
      Activity activity) {
    showPermissionDeniedHint(view, message, requestCode, activity);
  }
}
