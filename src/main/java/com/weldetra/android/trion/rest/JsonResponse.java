/*
 * Base Gson envelope holding the server's "msg" text and "rc" result code. An rc missing from the
 * JSON stays 0, and WebSuccessAction treats 0 as success.
 */
package com.weldetra.android.trion.rest;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class JsonResponse extends UnStripable {

  @SerializedName("msg")
  private String msg;

  @SerializedName("rc")
  private int rc;

  public JsonResponse() {}

  public String getMessage() {
    return msg;
  }

  public int getRc() {
    return rc;
  }

}
