/*
 * Exposes two image URLs of the author under "user"; both getters throw NullPointerException when
 * that key is absent.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.Author;
import com.google.gson.annotations.SerializedName;

public class UserResponse extends JsonResponse {

  @SerializedName("user")
  private Author author;

  public String getBackgroundUrl() {
    return author.getBackgroundImage();
  }

  public String getProfileUrl() {
    return author.getProfileImage();
  }
}
