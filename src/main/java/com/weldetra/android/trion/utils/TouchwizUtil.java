/*
 * Sends the badge-count broadcast that some launchers read, naming the app's launch activity as
 * the target. Launchers that don't listen simply ignore it.
 */
package com.weldetra.android.trion.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the app icon's badge on launchers that take the badge broadcast (Samsung TouchWiz and
 * others).
 */
public class TouchwizUtil {

  public static void setBadgeCount(Context context, int count) {
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    ComponentName launcher = launch == null ? null : launch.getComponent();
    // Without a launch activity there is no class name to send, so it returns without
    // broadcasting.
    if (launcher == null) {
      return;
    }
    Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
    intent.putExtra("badge_count", count);
    intent.putExtra("badge_count_package_name", context.getPackageName());
    intent.putExtra("badge_count_class_name", launcher.getClassName());
    context.sendBroadcast(intent);
  }
}
