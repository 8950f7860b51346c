/*
 * Gson response envelope that exposes the payload parsed from the JSON "data" field.
 */
package com.weldetra.android.trion.rest;

import com.google.gson.annotations.SerializedName;

public class JsonDataResponse<T> extends JsonResponse {

  @SerializedName("data")
  public T data;

  public T getData() {
    return data;
  }
}
