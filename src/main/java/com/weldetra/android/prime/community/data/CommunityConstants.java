/*
 * Collects community limits, topic flag bits and recommended-list types as plain int constants.
 * Each flag is a distinct power of two, so flags combine into one int with OR and each is tested
 * with AND.
 */
package com.weldetra.android.prime.community.data;

/**
 * Limits of what a user may post, the bits of a topic's flags, and the kinds of recommended group
 * lists.
 */
public class CommunityConstants {

  public static final int TITLE_MAX_LENGTH = 120;
  public static final int CONTENT_MAX_LENGTH = 10000;
  /** Shortest title, and shortest body of a plain topic. */
  public static final int MIN_LENGTH = 2;
  public static final int MAX_REPLY_LENGTH = 1000;
  public static final int MIN_REPLY_LENGTH = 2;

  public static final int FLAG_ANONYMOUS = 1;
  public static final int FLAG_NO_COMMENT = 1 << 1;
  public static final int FLAG_PHOTO_TMI = 1 << 2;
  public static final int FLAG_PHOTO_TOPIC = 1 << 3;
  public static final int FLAG_PINNED = 1 << 4;
  /**
   * For example, an anonymous poll is FLAG_ANONYMOUS | FLAG_POLL = 1 + 32 = 33, and 33 &
   * FLAG_NO_COMMENT is 0.
   */
  public static final int FLAG_POLL = 1 << 5;
  public static final int FLAG_PRODUCT_POLL = 1 << 6;
  public static final int FLAG_URL = 1 << 7;
  public static final int FLAG_VIDEO = 1 << 8;

  public static final int CATEGORY_TYPE_DEFAULT = 0;
  public static final int CATEGORY_TYPE_FEATURED = 1;
  public static final int CATEGORY_TYPE_POPULAR = 2;
  public static final int CATEGORY_TYPE_HOT = 3;
}
