/*
 * Gson model of the plan/fetch reply. time is the server's clock when the reply was built, so plan
 * expiries compare against it. The popup fields default to 0 and false when missing.
 */
package com.weldetra.android.swerve.rest.response;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * The user's plans with the server's time when they were read, and whether (and after how long a
 * silence) the onboarding popup may show.
 */
public class UserPlans extends UnStripable {
  @SerializedName("time")
  private long time;

  @SerializedName("plans")
  private UserPlan[] userPlans;

  /**
   * How long, in seconds, the onboarding popup stays quiet; 0 when missing.
   */
  @SerializedName("onboarding_popup_silence_seconds")
  private int onboardingPopupSilenceSeconds;

  @SerializedName("show_onboarding_popup")
  private boolean showOnboardingPopup;

  public long getTime() {
    return time;
  }

  public UserPlan[] getUserPlans() {
    return userPlans;
  }

  public int getOnboardingPopupSilenceSeconds() {
    return onboardingPopupSilenceSeconds;
  }

  public boolean isShowOnboardingPopup() {
    return showOnboardingPopup;
  }
}
