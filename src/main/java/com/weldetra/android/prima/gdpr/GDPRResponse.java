/*
 * Gson model of the GDPR API reply, which maps the JSON key gdpr_accepted onto a boolean that
 * stays false when the key is absent.
 */
package com.weldetra.android.prima.gdpr;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * GDPR API response
 */
public final class GDPRResponse extends UnStripable {

  @SerializedName("gdpr_accepted") private boolean accepted;

  public boolean getAccepted() {
    return accepted;
  }

  public void setAccepted(boolean accepted) {
    this.accepted = accepted;
  }
}
