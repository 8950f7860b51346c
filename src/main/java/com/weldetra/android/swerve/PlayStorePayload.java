/*
 * Gson bean whose two fields map to the JSON keys user_token and alc_glow_id; isConsumable() is
 * derived from the second.
 */
package com.weldetra.android.swerve;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Sent with a Play Store purchase as its developer payload (JSON), and read back from it: the user
 * the purchase is for and, for an a-la-carte product, the account it unlocks. Only a-la-carte
 * products are consumed after they are verified.
 */
public class PlayStorePayload {
  @SerializedName("user_token")
  private String userToken;

  @SerializedName("alc_glow_id")
  private String alcGlowId;

  public String getUserToken() {
    return userToken;
  }

  public void setUserToken(String userToken) {
    this.userToken = userToken;
  }

  public String getAlcGlowId() {
    return alcGlowId;
  }

  public void setAlcGlowId(String alcGlowId) {
    this.alcGlowId = alcGlowId;
  }

  public boolean isConsumable() {
    // True only for a non-null, non-empty id: null and an empty id both give false, "g1" gives
    // true.
    return !TextUtils.isEmpty(alcGlowId);
  }
}
