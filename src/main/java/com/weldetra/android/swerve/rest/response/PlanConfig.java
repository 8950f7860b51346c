/*
 * Gson model of a pricing screen's offer. Each array is null, not empty, when its key is missing,
 * and premiumPopup is null when there is no popup.
 */
package com.weldetra.android.swerve.rest.response;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * What a pricing screen sells: the plans, the features they unlock, and the discount popup to show,
 * if any.
 */
public class PlanConfig extends UnStripable {
  @SerializedName("plans")
  private Plan[] plans;

  @SerializedName("features")
  private PlanFeature[] features;

  @SerializedName("premium_popup")
  private PremiumPopup premiumPopup;

  public Plan[] getPlans() {
    return plans;
  }

  public PlanFeature[] getFeatures() {
    return features;
  }

  /**
   * The only setter: callers can replace the parsed features, for example with a filtered array,
   * before showing them.
   */
  public void setFeatures(PlanFeature[] features) {
    this.features = features;
  }

  public PremiumPopup getPremiumPopup() {
    return premiumPopup;
  }
}
