/*
 * Base envelope for the responses here: a result code "rc" and message "msg", read as 0 and null
 * when absent.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class JsonResponse extends UnStripable {
  @SerializedName("rc")
  private int rc;

  @SerializedName("msg")
  private String msg;

  public String getMessage() {
    return msg;
  }

  public int getRc() {
    return rc;
  }
}
