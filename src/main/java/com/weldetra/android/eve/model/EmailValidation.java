/*
 * Gson model for whether an email is available, read from "is_available"; false when the key is
 * missing.
 */
package com.weldetra.android.eve.model;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class EmailValidation extends UnStripable {

  @SerializedName("is_available") public boolean isAvailable;

  public EmailValidation() {}

  public boolean isAvailable() {
    return isAvailable;
  }

  public void setAvailable(boolean available) {
    isAvailable = available;
  }
}
