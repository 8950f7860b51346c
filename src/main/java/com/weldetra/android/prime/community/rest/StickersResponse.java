/*
 * Gson-mapped sticker list from the "stickers" key, exposed as the most used stickers.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.StickerInfo;
import com.google.gson.annotations.SerializedName;

public class StickersResponse extends JsonResponse {
  @SerializedName("stickers")
  private StickerInfo[] mostUsedStickers;

  public StickerInfo[] getMostUsedStickers() {
    return mostUsedStickers;
  }
}
