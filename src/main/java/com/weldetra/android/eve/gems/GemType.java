package com.weldetra.android.eve.gems;

import com.google.common.collect.Sets;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

/**
 * The various type of gems
 */
public enum GemType {

  /**
   * The fields can map both "0" or 0 to UNDEFINED.
   */
  @SerializedName("0") UNDEFINED(0),

  /**
   * Information about the current cycle
   */
  @SerializedName("1") CYCLE_INFO(1),

  /**
   * Displays whether the user is on or off track for their period
   */
  @SerializedName("2") CYCLE_SCOPE(2),

  /**
   * Like {@link #BEDSIDER}, ask users to answer questions to accumulate Eve points
   */
  @SerializedName("3") QUIZ(3),

  /**
   * Like {@link #QUIZ}, ask users to answer questions to accumulate Eve points
   */
  @SerializedName("4") BEDSIDER(4),

  /**
   * Suggest users to join their own relevant hot topic
   */
  @SerializedName("5") HOT_TOPIC(5),

  /**
   * Send a statement to the user and ask them if they think it's fact or fiction
   */
  @SerializedName("6") FACT_OR_FICTION(6),

  /**
   * Inspirational insights related to period-related topics
   */
  @SerializedName("7") INSIGHT(7),

  /**
   * Premium features that the users can unlock
   */
  @SerializedName("8") PREMIUM(8),

  /**
   * {@link #GENERAL_HTML} and {@link #GENERAL_TOPIC} carry general content sent to the user.
   *
   * <b>Warning:</b>Since the json config for {@link #GENERAL_HTML} and {@link #GENERAL_TOPIC} is very
   * similar with {@link #CYCLE_INFO}. Do not map them to CYCLE_INFO.
   */
  @SerializedName("11") GENERAL_HTML(11),

  /**
   * A general gem to suggest user following topic. See {@link #GENERAL_HTML}
   */
  @SerializedName("12") GENERAL_TOPIC(12),

  @SerializedName("13") GENERAL_TOPIC_V2(13),

  /**
   * Social games
   */
  @SerializedName("20") MOMENTS(20),

  /**
   * An in-app advertising gem. See also {@link #DFP_AD}
   */
  @SerializedName("21") AD(21),

  /**
   * Allows a user to earn gems if they send a gift to their partner
   */
  @SerializedName("22") GIFT_BOX(22),

  /**
   * A Google (DoubleClick For Publisher) Ad.
   */
  @SerializedName("23") DFP_AD(23),

  /**
   * Meditation session
   */
  @SerializedName("24") MEDITATION(24),

  /**
   * Share featured video
   */
  @SerializedName("25") DAILY_VIDEO(25),

  /**
   * Share daily motion video
   */
  @SerializedName("26") DAILY_MOTION_VIDEO(26),

  /**
   * Only show html in the gem preview gem thing
   */
  @SerializedName("98") HTML_PREVIEW_ONLY(98),

  /**
   * Always at the end of the gem list to let user know there are more gem cards
   */
  @SerializedName("99") MORE(99),

  /**
   * Gem contest
   */
  @SerializedName("100") VIDEO_CONTEST(100),

  /**
   * A simple gem that shows preview of up to 3 cards and then shows a
   * "Tap to see all X gems"
   * beneath
   */
  @SerializedName("101") GEM_PREVIEW(101),

  /**
   * Featured gems and cards.
   */
  @SerializedName("10000") FEATURED(10000),

  /**
   * FEATURED, ANNOUNCE_BAR and DATE are left out of the server list below, so they are never
   * treated as server gems.
   */
  @SerializedName("1001") ANNOUNCE_BAR(1001),

  /**
   * A local type that indicates whether we should ignore displaying gems in the given date
   */
  @SerializedName("1002") DATE(1002);

  /**
   * The list of supported gems that we get from server.
   * {@link #DATE}, {@link #ANNOUNCE_BAR} and {@link #FEATURED} are
   * not fetched from server.
   */
  public static final GemType[] SUPPORTED_GEMS_FROM_SERVER_ARRAY = {
      CYCLE_SCOPE,
      QUIZ,
      BEDSIDER,
      HOT_TOPIC,
      FACT_OR_FICTION,
      PREMIUM,
      GENERAL_HTML,
      GENERAL_TOPIC,
      GENERAL_TOPIC_V2,
      MOMENTS,
      AD,
      DFP_AD,
      MEDITATION,
      HTML_PREVIEW_ONLY,
      MORE,
      VIDEO_CONTEST,
      GEM_PREVIEW,
      DAILY_VIDEO,
      DAILY_MOTION_VIDEO
  };

  /**
   * Gem types that the user can close.
   */
  public static final GemType[] CLOSEABLE_GEM_TYPES = {
      CYCLE_SCOPE,
      QUIZ,
      BEDSIDER,
      HOT_TOPIC,
      FACT_OR_FICTION,
      PREMIUM,
      GENERAL_HTML,
      GENERAL_TOPIC,
      GENERAL_TOPIC_V2,
      MOMENTS,
      MEDITATION,
      HTML_PREVIEW_ONLY,
      MORE,
      VIDEO_CONTEST,
      GEM_PREVIEW,
      DAILY_VIDEO,
      DAILY_MOTION_VIDEO
  };

  /**
   * A set view of the server array for fast membership checks; it must be kept in step with the
   * array.
   */
  public static final Set<GemType> SUPPORTED_GEMS_FROM_SERVER_SET =
      Sets.newHashSet(SUPPORTED_GEMS_FROM_SERVER_ARRAY);

  /**
   * When adding new {@link GemType}, remember to add it to {@link #valueToGemType(int)}.
   */
  public int value;

  GemType(int value) {
    this.value = value;
  }

  /**
   * Map a {@link GemType#value} to the actual {@link GemType} instance. Be careful, multiple
   * integer values may map to the same {@link GemType}.
   */
  public static GemType valueToGemType(int value) {

    // Only the listed values map to a type; any other int gives UNDEFINED instead of an exception.
    switch (value) {
      case 1:
        return CYCLE_INFO;
      case 2:
        return CYCLE_SCOPE;
      case 3:
        return QUIZ;
      case 4:
        return BEDSIDER;
      case 5:
        return HOT_TOPIC;
      case 6:
        return FACT_OR_FICTION;
      case 7:
        return INSIGHT;
      case 8:
        return PREMIUM;
      case 11:
        return GENERAL_HTML;
      case 12:
        return GENERAL_TOPIC;
      case 13:
        return GENERAL_TOPIC_V2;
      case 20:
        return MOMENTS;
      case 21:
        return AD;
      case 22:
        return GIFT_BOX;
      case 23:
        return DFP_AD;
      case 24:
        return MEDITATION;
      case 25:
        return DAILY_VIDEO;
      case 26:
        return DAILY_MOTION_VIDEO;
      case 98:
        return HTML_PREVIEW_ONLY;
      case 99:
        return MORE;
      case 100:
        return VIDEO_CONTEST;
      case 101:
        return GEM_PREVIEW;
      case 10000:
        return FEATURED;
      // 10001 is a second value that maps to DFP_AD, so value and type are not one-to-one here.
      case 10001:
        return DFP_AD;
      case 1001:
        return ANNOUNCE_BAR;
      case 1002:
        return DATE;
      default:
        return UNDEFINED;
    }
  }
}
