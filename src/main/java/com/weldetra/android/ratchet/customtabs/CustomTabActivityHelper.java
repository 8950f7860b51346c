/*
 * Starts a plain ACTION_VIEW intent for the uri with the title as EXTRA_TITLE; which app opens it
 * is left to the system's intent resolution.
 */
package com.weldetra.android.ratchet.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page outside the app, in the browser the user chose; the title is the page's name
 * for the browser's tab.
 */
public class CustomTabActivityHelper {
  public static void openCustomTab(Activity activity, Uri uri, String title) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri).putExtra(Intent.EXTRA_TITLE, title));
  }
}
