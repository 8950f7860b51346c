package com.weldetra.android.prime.ad.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The ad slot a topic list carries in place of a topic: Gson binds "placement_id".
 */
public class AdPlacementHolder {
  @SerializedName("placement_id") private String placementId;

  public String getPlacementId() {
    return placementId;
  }
}
