/*
 * Two entry points that format different footers into a mail body and share compose(), which opens
 * a chooser for a mailto intent addressed to SUPPORT_EMAIL.
 */
package com.weldetra.android.ratchet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends the user's feedback or support request to the support team as an e-mail, with what
 * support needs to find the account.
 */
public class Reporter {

  /** Where feedback and support mails go. */
  public static final String SUPPORT_EMAIL = "support@app-vendor.example";

  public static void sendFeedback(Activity activity, String phone, String subject, String body,
      String versionName, long userId, boolean isPremium) {
    compose(activity, subject, body + "\n\nuser id: " + userId + "\nphone: " + phone
        + "\nversion: " + versionName + "\npremium: " + isPremium);
  }

  public static void contactSupport(Activity activity, String body, String subject, String title,
      String reportInfo, long userId, String reportTag) {
    // With empty body, title T, info I, id 7 and tag free, the body is two newlines, then T, I,
    // "user id: 7" and "tag: free" on separate lines.
    compose(activity, subject, body + "\n\n" + title + "\n" + reportInfo + "\nuser id: " + userId
        + "\ntag: " + reportTag);
  }

  private static void compose(Activity activity, String subject, String body) {
    // ACTION_SENDTO with a mailto: uri limits the chooser to apps that handle mail.
    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body);
    activity.startActivity(Intent.createChooser(mail, subject));
  }
}
