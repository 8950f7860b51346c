/*
 * Stores the UserPlans response as a Gson JSON string in the UserPlan preference group, next to
 * the millisecond sync time recorded when it was saved.
 */
package com.weldetra.android.swerve.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.auto.pref.BasePrefs;
import com.weldetra.android.swerve.rest.response.UserPlans;
import com.google.gson.Gson;

public class UserPlanPrefs extends BasePrefs {
  public UserPlanPrefs(Context context) {
    super(context, "UserPlan");
  }

  public void saveUserPlans(UserPlans userPlans) {
    putString("user_plans", new Gson().toJson(userPlans));
  }

  public UserPlans getUserPlans() {
    String json = getString("user_plans", (String) null);
    // An absent or empty string yields null, which callers treat as nothing stored.
    if (!TextUtils.isEmpty(json)) {
      return new Gson().fromJson(json, UserPlans.class);
    } else {
      return null;
    }
  }

  public void setSyncTime(long syncTimeMillis) {
    putLong("sync_time", syncTimeMillis);
  }

  public long getSyncTime() {
    // Returns 0 when no sync was recorded, which isPlanActive treats as unsynced.
    return getLong("sync_time", 0L);
  }
}
