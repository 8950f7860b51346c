/*
 * Holds two enums that turn feature and plan constants into the tag strings used elsewhere.
 * Callers must read the string through getTag rather than name(), because several names differ
 * from their tags.
 */
package com.weldetra.android.freeway.premium;

public class Constants {
  /**
   * Each constant carries the string tag used for premium features. Note the tag text differs from
   * some names, for example PREMIUM_REWARDS maps to "reward" and BABY_CAREGIVERS contains a space.
   */
  public enum FeatureTag {
      INSIGHTS("insights"),
      ARTICLES("articles"),
      MESSAGING("messaging"),
      CONTENT("content"),
      CUSTOMIZATION("customization"),
      GENERAL("general"),
      BABY_CAREGIVERS("baby caregivers"),
      STICKER("sticker"),
      PREMIUM_REWARDS("reward"),
      PATTERN_DETECTION("pattern_detection"),
      BBT("bbt"),
      AD_FREE("adfree"),
      CYCLE_ANALYSIS("cycle_analysis"),
      INSIGHTV2("insightv2");

      /**
       * Set once by the constructor and returned unchanged by getTag. For example, AD_FREE gives
       * "adfree" and INSIGHTV2 gives "insightv2".
       */
      private String tag;

      FeatureTag(String tag) {
          this.tag = tag;
      }

      public String getTag() {
          return this.tag;
      }
  }

  /**
   * Plan tags; LEXIE_FACT_AND_FICTION maps to "lexie_fact_or_fiction".
   */
  public enum Plans {
      PREMIUM("premium"),
      BBT_CHART("bbt_chart"),
      LEXIE_FACT_AND_FICTION("lexie_fact_or_fiction");

      /**
       * Set once by the constructor. For example, BBT_CHART gives "bbt_chart".
       */
      private String tag;

      Plans(String tag) {
          this.tag = tag;
      }

      public String getTag() {
          return this.tag;
      }
  }
}
