/*
 * Static helpers that hand the user to other apps through implicit intents: sharing text or an
 * image, writing an SMS or email, the store page, launching an installed app and this app's
 * notification settings. Image sharing funnels through shareImage into sendShareIntent, which
 * receives a FileProvider content URI rather than a file path. The store and launch helpers take a
 * plain Context, so they add FLAG_ACTIVITY_NEW_TASK, which a non-Activity Context needs to start
 * an activity.
 */
package com.weldetra.android.eve.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intents to other apps: sharing, SMS, the store, the app's settings.
 */
public class IntentUtils {

  /** Shares the text; subject may be null. */
  public static void shareText(Activity activity, String text, String subject) {
    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text);
    if (subject != null) {
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }
    // A null chooser title shows the system's default title, and the chooser appears every time
    // instead of reusing a remembered default app.
    activity.startActivity(Intent.createChooser(intent, null));
  }

  /** Shares the text with an image. */
  public static void sendShareIntent(Activity activity, String text, Uri image) {
    Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
        .putExtra(Intent.EXTRA_TEXT, text).putExtra(Intent.EXTRA_STREAM, image)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    activity.startActivity(Intent.createChooser(intent, null));
  }

  public static void shareImage(Activity activity, String text, File image) {
    sendShareIntent(activity, text,
        FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", image));
  }

  /**
   * Same as shareImage, as is shareItemWithFile.
   */
  public static void shareItem(Activity activity, String text, File image) {
    shareImage(activity, text, image);
  }

  public static void shareItemWithFile(Activity activity, String text, File image) {
    shareImage(activity, text, image);
  }

  /** Opens the SMS app with the body, to the number when one is given. */
  public static void sendSms(Activity activity, String phoneNumber, String body) {
    // Uri.encode escapes the number, so "+1 555" becomes "smsto:%2B1%20555". SENDTO with the smsto
    // scheme limits the choice to messaging apps.
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phoneNumber)))
        .putExtra("sms_body", body);
    activity.startActivity(intent);
  }

  public static void sendEmail(Activity activity, String email, String subject, String body) {
    // The mailto scheme with SENDTO limits the choice to email apps, and the subject and body
    // arrive as extras.
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(email)))
        .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body);
    activity.startActivity(intent);
  }

  /** The app's page in the store (the store app, else its web page). */
  public static void openAppStore(Context context) {
    downloadApp(context, context.getPackageName());
  }

  public static void downloadApp(Context context, String packageName) {
    // Tries the store app's market URI first. If no app handles it, the ActivityNotFoundException
    // leads to the store's web page, which a browser can open.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException noStore) {
      context.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

  public static boolean isAppInstalled(Context context, String packageName) {
    try {
      // Flag 0 asks for no extra package details: only whether the package exists matters.
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static void launchApp(Context context, String packageName) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    // The intent is null when the package is absent or has no launcher activity, and then nothing
    // starts.
    if (intent != null) {
      context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

  /** The system's notification settings of this app. */
  public static void openAppNotificationSettings(Context context) {
    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    context.startActivity(intent);
  }
}
