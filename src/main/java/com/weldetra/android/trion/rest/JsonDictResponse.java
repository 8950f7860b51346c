package com.weldetra.android.trion.rest;

import com.google.gson.annotations.SerializedName;

/**
 * Raw data wrapped in {dict:}, instead of {data:}
 */
public class JsonDictResponse<T> extends JsonResponse {

  /**
   * Gson fills this from the "dict" key, so the Java field name differs from the JSON name.
   */
  @SerializedName("dict")
  public T data;

  public T getData() {
    return data;
  }
}
