package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * Stands in for Play Services App Indexing's Action (not served): a user action on a page of the
 * app, by its schema.org type, title, web URL and app URI.
 */
public final class Action {
  public final String type;
  public final String title;
  public final Uri webUrl;
  public final Uri appUri;

  private Action(String type, String title, Uri webUrl, Uri appUri) {
    this.type = type;
    this.title = title;
    this.webUrl = webUrl;
    this.appUri = appUri;
  }

  public static Action newAction(String type, String title, Uri webUrl, Uri appUri) {
    return new Action(type, title, webUrl, appUri);
  }
}
