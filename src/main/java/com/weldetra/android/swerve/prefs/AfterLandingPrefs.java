/*
 * Persists, in the AfterLanding preference group, whether the onboarding popup was shown and the
 * millisecond time from which it may show, defaulting to false and 0.
 */
package com.weldetra.android.swerve.prefs;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;

public class AfterLandingPrefs extends BasePrefs {
  public AfterLandingPrefs(Context context) {
    super(context, "AfterLanding");
  }

  public void setShowed(boolean showed) {
    putBoolean("is_showed", showed);
  }

  public boolean isShowed() {
    return getBoolean("is_showed", false);
  }

  public void setShowTime(long showTime) {
    putLong("show_time", showTime);
  }

  public long getShowTime() {
    return getLong("show_time", 0);
  }
}
