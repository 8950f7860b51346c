/*
 * Envelope whose "list" key holds an array of T.
 */
package com.weldetra.android.prime.community.rest;

import com.google.gson.annotations.SerializedName;

public class JsonListResponse<T> extends JsonResponse{
  @SerializedName("list")
  public T[] objects;
}
