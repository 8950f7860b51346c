package com.weldetra.android.blurr.chat.rest;

import com.weldetra.android.prime.community.rest.JsonResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to upload_image: the stored path that an image message carries.
 */
public class UploadImageResponse extends JsonResponse {
  @SerializedName("s3_path") private String s3Path;

  public String getS3Path() {
    return s3Path;
  }
}
