/*
 * Builds an ACTION_SEND text/plain intent carrying the link and opens the system chooser.
 */
package com.weldetra.android.trion.utils;

import android.app.Activity;
import android.content.Intent;

/** Shares a link as text through the system's app chooser. */
public class ShareUtils {

  /** The chooser is titled dialogTitle; shareTitle goes as the subject and url as the text. */
  public static void share(Activity activity, String dialogTitle, String shareTitle, String url) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
    intent.putExtra(Intent.EXTRA_TEXT, url);
    // The chooser is started from the given activity, so it shows above that activity.
    activity.startActivity(Intent.createChooser(intent, dialogTitle));
  }
}
