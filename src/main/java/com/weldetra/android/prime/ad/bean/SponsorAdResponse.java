/*
 * Gson fills the sponsor ad from key "ad" and a long from "next_time"; getters expose both.
 */
package com.weldetra.android.prime.ad.bean;

import com.google.gson.annotations.SerializedName;

public class SponsorAdResponse {
  @SerializedName("ad")
  SponsorAd ad;

  @SerializedName("next_time")
  long nextTime;

  public SponsorAd getAd() {
    return ad;
  }

  public long getNextTime() {
    return nextTime;
  }
}
