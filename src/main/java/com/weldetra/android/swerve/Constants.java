/*
 * Holds two enums that map plan and feature constants to the fixed string tags returned by getTag.
 * The tags are literal strings and are not derived from the constant names.
 */
package com.weldetra.android.swerve;

public class Constants {

  /**
   * Enum for plans
   */
  public enum Plans {
    PREMIUM("premium"),
    BBT_CHART("bbt_chart"),
    LEXIE_FACT_AND_FICTION("lexie_fact_or_fiction");

    private String tag;

    Plans(String tag) {
      this.tag = tag;
    }

    public String getTag() {
      return tag;
    }
  }

  /**
   * Enum for features
   */
  public enum FeatureTag {
    INSIGHTS("insights"),
    ARTICLES("articles"),
    MESSAGING("messaging"),
    CONTENT("content"),
    CUSTOMIZATION("customization"),
    GENERAL("general"),
    /**
     * Unlike the other tags, this one contains a space, so any lookup by tag must use the exact
     * string.
     */
    BABY_CAREGIVERS("baby caregivers"),
    STICKER("sticker"),
    PREMIUM_REWARDS("reward"),
    PATTERN_DETECTION("pattern_detection"),
    BBT("bbt");

    private String tag;

    FeatureTag(String tag) {
      this.tag = tag;
    }

    public String getTag() {
      return tag;
    }
  }
}
