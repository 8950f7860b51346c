/*
 * Envelope for a sticker pack update check, with the details under "updates".
 */
package com.weldetra.android.prime.community.rest;

import com.google.gson.annotations.SerializedName;

public class PackListResponse extends JsonResponse{
  @SerializedName("updates")
  private PackUpdates updates;

  public PackUpdates getUpdates() {
    return updates;
  }
}
