package com.weldetra.android.blurr.chat.rest;

import com.weldetra.android.prime.community.rest.JsonResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to get_image_url: the address to load a chat image's stored path from.
 */
public class GetImageResponse extends JsonResponse {
  @SerializedName("url") private String path;

  public String getPath() {
    return path;
  }
}
