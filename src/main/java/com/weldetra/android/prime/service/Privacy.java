/*
 * Gson model for the privacy settings from UserApi.getPrivacy. It holds only the
 * opt_out_personalized_ads flag, which stays false when absent.
 */
package com.weldetra.android.prime.service;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public final class Privacy extends UnStripable {
  @SerializedName("opt_out_personalized_ads")
  private boolean optOutPersonalizedAds;

  public final boolean getOptOutPersonalizedAds() {
    return optOutPersonalizedAds;
  }

  public final void setOptOutPersonalizedAds(boolean optOutPersonalizedAds) {
    this.optOutPersonalizedAds = optOutPersonalizedAds;
  }
}
