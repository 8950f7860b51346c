/*
 * Holds fixed server URIs as constants: the site and app roots, an article URI built under the
 * site root, and a glow-scheme tooltip URI.
 */
package com.weldetra.android.eve.api;

import android.net.Uri;

/**
 * Server URIs.
 */
public class ServerApi {

  public static final Uri SITE_URI = Uri.parse("https://site.example");

  public static final Uri EVE_URI = Uri.parse("https://app.site.example");

  public static final Uri ARTICLE_URI;
  static {
    Uri.parse("http://blog.site.example");
    ARTICLE_URI = Uri.withAppendedPath(SITE_URI, "a/d");

    Uri.withAppendedPath(SITE_URI, "faq?inapp=1");
    Uri.withAppendedPath(SITE_URI, "home?inapp=1");
    Uri.withAppendedPath(SITE_URI, "privacy?inapp=1");
    Uri.withAppendedPath(SITE_URI, "tos?inapp=1");
  }

  public static final Uri TOOLTIP_URI = new Uri.Builder().scheme("glow").authority("tooltip")
      .build();
}
