/*
 * Gson fills this account premium snapshot from JSON through the SerializedName keys. A missing
 * key keeps the Java default: 0, false or null.
 */
package com.weldetra.android.freeway.premium.model;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UserPlans extends UnStripable {

  @SerializedName("time")
  public long time;

  @SerializedName("user_id")
  public long userId;

  @SerializedName("show_premium_look")
  public boolean showPremiumLook;

  /**
   * duration in seconds during which the onboarding popup is not shown
   */
  @SerializedName("onboarding_popup_silence_seconds")
  public int onboardingPopupSilenceSeconds;

  @SerializedName("show_onboarding_popup")
  public boolean showOnboardingPopup;

  /**
   * This is an int, not a boolean, so callers must compare it against a number rather than test it
   * as true or false.
   */
  @SerializedName("is_newcomer_discount")
  public int isNewComerDiscount;

  @SerializedName("premium_discount")
  public int premiumDiscount;

  @SerializedName("premium_discount_time_end")
  public long premiumDiscountTimeEnd;

  /**
   * This is null when the "plans" key is absent, so callers must check it before iterating.
   */
  @SerializedName("plans")
  public UserPlan[] userPlans;

  /**
   * The JSON key "gad_key_values" maps to this string map. It is null when the key is absent.
   */
  @SerializedName("gad_key_values")
  public Map<String, String> dfpTargetMap;

  /** What the articles premium unlocks are worth, for the health library's premium hint. */
  @SerializedName("article_value")
  public int articleValue;

  /** How many health library articles the user's plans leave locked. */
  @SerializedName("locked_article_count")
  public int lockedArticleCount;

  public Map<String, String> getDfpTargetMap() {
    return dfpTargetMap;
  }

  public int getIsNewComerDiscount() {
    return isNewComerDiscount;
  }

  public int getOnboardingPopupSilenceSeconds() {
    return onboardingPopupSilenceSeconds;
  }

  public int getPremiumDiscount() {
    return premiumDiscount;
  }

  public long getPremiumDiscountTimeEnd() {
    return premiumDiscountTimeEnd;
  }

  public boolean getShowPremiumLook() {
    return showPremiumLook;
  }

  public long getTime() {
    return time;
  }

  public long getUserId() {
    return userId;
  }

  public UserPlan[] getUserPlans() {
    return userPlans;
  }

  public boolean isShowOnboardingPopup() {
    return showOnboardingPopup;
  }
}
