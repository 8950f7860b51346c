/*
 * Keeps the account's plan data and account-hold timing in the "UserPlan" preference file. Plans
 * are stored as a Gson JSON string.
 */
package com.weldetra.android.freeway.premium.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.auto.pref.BasePrefs;
import com.weldetra.android.freeway.premium.model.UserPlans;
import com.google.gson.Gson;

public class UserPlanPrefs extends BasePrefs {

  public UserPlanPrefs(final Context context) {
    super(context, "UserPlan");
  }

  public final long getAccountHoldReshowDuration() {
    return getLong("account_hold_reshow_duration", 0);
  }

  public final long getAccountHoldShownTime() {
    return getLong("account_hold_shown_time", 0);
  }

  public long getSyncTime() {
    return getLong("sync_time", 0);
  }

  public UserPlans getUserPlans() {
    String jsonString = getString("user_plans", null);
    // A missing or empty stored string gives null rather than an empty UserPlans object.
    if (TextUtils.isEmpty(jsonString)) {
      return null;
    } else {
      return new Gson().fromJson(jsonString, UserPlans.class);
    }
  }

  public void markAccountHoldShown() {
    // Stores whole seconds, so the reshow duration must also be in seconds for the comparison
    // below to hold.
    putLong("account_hold_shown_time", System.currentTimeMillis() / 1000);
  }

  public void setAccountHoldReshowDuration(long duration) {
    putLong("account_hold_reshow_duration", duration);
  }

  public boolean isAccountHoldReshowDue() {
    long coolDownDuration = getAccountHoldReshowDuration();
    long lastShownTime = getAccountHoldShownTime();
    long nowInSec = System.currentTimeMillis() / 1000;
    // The check is a strict greater-than. For example, duration 3600 and last shown 1000 give
    // false at 4600 and true at 4601. A duration of 0 or less is never due. If the hold was never
    // marked shown, the last time is 0, so it is due once now passes the duration.
    return coolDownDuration > 0 && nowInSec > lastShownTime + coolDownDuration;
  }

  public void setSyncTime(long time) {
    putLong("sync_time", time);
  }

  public void setUserPlans(UserPlans userPlans) {
    String jsonString = new Gson().toJson(userPlans);
    putString("user_plans", jsonString);
  }
}
