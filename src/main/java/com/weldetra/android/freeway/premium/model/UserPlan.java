/*
 * Gson maps one plan entry's JSON keys onto these fields. A key missing from the JSON leaves its
 * field at null or 0.
 */
package com.weldetra.android.freeway.premium.model;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class UserPlan extends UnStripable {

  @SerializedName("plan")
  public String plan;

  @SerializedName("time_expired")
  public long timeExpired;

  @SerializedName("android_renewable")
  public long androidRenewable;

  public long getAndroidRenewable() {
    return androidRenewable;
  }

  public String getPlan() {
    return plan;
  }

  public long getTimeExpired() {
    return timeExpired;
  }
}
