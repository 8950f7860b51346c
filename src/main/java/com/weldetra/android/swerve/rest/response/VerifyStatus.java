/*
 * Gson model of the verify reply. When status is missing it reads as 0.
 */
package com.weldetra.android.swerve.rest.response;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * The server's verdict on a purchase token; 0 is a good purchase.
 */
public class VerifyStatus extends UnStripable {
  @SerializedName("status")
  private int status;

  public int getStatus() {
    return status;
  }
}
