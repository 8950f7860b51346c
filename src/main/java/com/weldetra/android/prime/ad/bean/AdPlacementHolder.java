package com.weldetra.android.prime.ad.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson binds "placement_id" into the private field; there is no accessor.
 */
public class AdPlacementHolder {
  @SerializedName("placement_id") private String placementId;
}
