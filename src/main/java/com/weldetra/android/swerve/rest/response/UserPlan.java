/*
 * Gson model of one owned plan. timeExpired uses the same server clock as UserPlans.getTime, not
 * the device clock.
 */
package com.weldetra.android.swerve.rest.response;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's plans and when it ends, in seconds of the server's time.
 */
public class UserPlan extends UnStripable {
  @SerializedName("plan")
  private String plan;

  @SerializedName("time_expired")
  private long timeExpired;

  public String getPlan() {
    return plan;
  }

  public long getTimeExpired() {
    return timeExpired;
  }
}
