/*
 * Enum of the sibling apps that share accounts, each carrying a numeric id, an account type, the
 * content URI of its account provider, its package id and display resources. of maps an id read
 * from a provider cursor back to an entry, and getContentUri turns the stored string into a Uri
 * for querying.
 */
package com.weldetra.android.prima;

import android.net.Uri;

/**
 * Apps that share accounts with each other.
 */
public enum App {

  EMMA(1,
      "Glow",
      "content://com.weldetra.android.sync/account",
      "com.weldetra.android",
      R.string.main_app_name,
      R.string.main_app_desc,
      R.drawable.main_app_icon,
      R.color.main_app_color,
      R.string.main_app_button,
      "http://cdn.example/static/images/android/bg-main-app.png"),

  KAYLEE(2,
      "Glow Nurture",
      "content://com.weldetra.android.nurture.sync/account",
      "com.weldetra.android.nurture",
      R.string.nurture_app_name,
      R.string.nurture_app_desc,
      R.drawable.nurture_app_icon,
      R.color.nurture_app_color,
      R.string.nurture_app_button,
      "http://cdn.example/static/images/android/bg-nurture-app.png"),

  NOAH(3,
      "Glow Baby",
      "content://com.weldetra.android.baby.sync/account",
      "com.weldetra.android.baby",
      R.string.baby_app_name,
      R.string.baby_app_desc,
      R.drawable.baby_app_icon,
      R.color.baby_app_color,
      R.string.baby_app_button,
      "http://cdn.example/static/images/android/bg-baby-app.png"),

  LEXIE(4,
      "Glow Eve",
      "content://com.weldetra.android.eve.sync/account",
      "com.weldetra.android.eve",
      R.string.eve_app_name,
      R.string.eve_app_desc,
      R.drawable.eve_app_icon,
      R.color.eve_app_color,
      R.string.eve_app_button,
      "http://cdn.example/static/images/android/bg-eve-app.png");

  /**
   * Numeric key matched by of; AbstractAccountProvider's appId column comes from this value.
   */
  private final int id;

  /**
   * Account type under which AppAccountManager stores and lists this app's accounts.
   */
  private final String accountType;

  private final String queryUrl;

  public final String packageId;

  /**
   * This and the following int fields hold Android resource ids for the app's name, description,
   * icon, colour and button text, not the values themselves.
   */
  public final int name;

  public final int desc;

  public final int icon;

  public final int color;

  public final int buttonText;

  public final String backgroundUrl;

  App(int id, String accountType, String queryUrl, String packageId,
      int name, int desc, int icon, int color, int buttonText, String backgroundUrl) {
    this.id = id;
    this.accountType = accountType;
    this.queryUrl = queryUrl;
    this.packageId = packageId;
    this.name = name;
    this.desc = desc;
    this.icon = icon;
    this.color = color;
    this.buttonText = buttonText;
    this.backgroundUrl = backgroundUrl;
  }

  public String getAccountType() {
    return accountType;
  }

  public Uri getContentUri() {
    // Parsed anew on each call; the result addresses the account provider that queryAccountInfos
    // queries.
    return Uri.parse(queryUrl);
  }

  public int getId() {
    return id;
  }

  /**
   * Linear scan over values(); an id with no entry returns null, e.g. of(5) gives null, so callers
   * must check.
   */
  public static App of(int id) {
    for (App app : App.values()) {
      if (app.getId() == id) {
        return app;
      }
    }
    return null;
  }
}
