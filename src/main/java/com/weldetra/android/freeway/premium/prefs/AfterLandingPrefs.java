/*
 * Stores in the "AfterLanding" preference file whether the item was shown and when. Before the
 * first write they read as false and 0.
 */
package com.weldetra.android.freeway.premium.prefs;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;

public class AfterLandingPrefs extends BasePrefs {

  public AfterLandingPrefs(final Context context) {
    super(context, "AfterLanding");
  }

  public boolean isShowed() {
    return getBoolean("is_showed", false);
  }

  public void setShowed(boolean showed) {
    putBoolean("is_showed", showed);
  }

  public void setShowTime(long showTime) {
    putLong("show_time", showTime);
  }

  public long getShowTime() {
    return getLong("show_time", 0);
  }
}
