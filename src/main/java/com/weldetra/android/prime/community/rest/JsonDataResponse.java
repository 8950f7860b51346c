/*
 * Envelope whose "data" key holds a single value of any type T.
 */
package com.weldetra.android.prime.community.rest;

import com.google.gson.annotations.SerializedName;

public class JsonDataResponse<T> extends JsonResponse {
  @SerializedName("data")
  public T data;

  public T getData() {
    return data;
  }
}
