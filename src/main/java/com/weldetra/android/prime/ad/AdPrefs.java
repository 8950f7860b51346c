/*
 * Preferences store on BasePrefs, opened under PREFS_NAME; its Gson field is set by member
 * injection after construction.
 */
package com.weldetra.android.prime.ad;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;
import com.google.gson.Gson;

public class AdPrefs extends BasePrefs {

  public static final String PREFS_NAME = "ForumPrefs";

  public Gson gson;

  public AdPrefs(Context context) {
    super(context, PREFS_NAME);
  }

}
