/*
 * Gson reads the "status" key into a plain int. The nested Status enum pairs each named outcome
 * with a fixed code from 0 to 5, available through getValue().
 */
package com.weldetra.android.freeway.premium.model;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public final class RNVerifyStatus extends UnStripable {

  public final int getStatus() {
    return status;
  }

  public final void setStatus(int status) {
    this.status = status;
  }

  public enum Status {
    NORMAL(0),
    REVOKED(1),
    CANCELED(2),
    DUPLICATE(3),
    INVALID_TOKEN(4),
    PENDING(5);

    private final int value;

    Status(int value) {
      this.value = value;
    }

    public final int getValue() {
      return value;
    }
  }

  @SerializedName("status")
  private int status;
}
