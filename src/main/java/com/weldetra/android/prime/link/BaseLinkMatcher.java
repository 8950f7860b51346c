/*
 * Maps incoming deep-link URIs to integer route codes. One static UriMatcher is filled once, in
 * the static initializer, with authority/path patterns for several hosts. matchCode applies one
 * prefix rule before it asks that matcher. isSupported accepts a fixed set of codes.
 * CommunityLinkDispatcher switches on the code that matchCode returns. In the patterns, '#'
 * matches one segment made only of digits and '*' matches any single segment.
 */
package com.weldetra.android.prime.link;

import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

/**
 * URL matcher for community specific URLs
 */

public class BaseLinkMatcher {

  /**
   * TOPIC already holds two segments, so TOPIC + "/#" registers forum/topic/<digits>.
   */
  public static final String TOPIC = "forum/topic";
  public static final String FORUM = "forum";

  /**
   * The codes only need to differ from each other and from UriMatcher.NO_MATCH (-1). One code may
   * be registered for several patterns: MATCH_TOPIC has four.
   */
  public static final int MATCH_COMMUNITY = 100;
  public static final int MATCH_CATEGORY = 101;
  public static final int MATCH_TOPIC = 102;
  public static final int MATCH_BOOKMARK = 103;
  public static final int MATCH_GROUP = 104;
  public static final int MATCH_FORUM_USER_STREAM = 105;
  public static final int MATCH_FOLLOWER_LIST = 106;
  public static final int MATCH_CONVERSATION_CREATE = 107;
  public static final int MATCH_CONVERSATION_VIEW = 108;
  public static final int MATCH_TOPIC_CREATE = 109;
  /**
   * No pattern in uriMatcher registers this code. Only the /gfp/ prefix check in matchCode
   * produces it.
   */
  public static final int MATCH_VIDEO_GENERATOR_PROMO = 120;
  public static final int START_NOW = 121;
  public static final int MATCH_VIDEO_TAG = 122;
  public static final int MATCH_VIDEO_TOPIC = 123;
  public static final int MATCH_LUCKY_SPIN = 130;
  public static final int MATCH_OFFER_DETAIL = 131;
  public static final int MATCH_OFFER_LIST = 132;
  public static final int MATCH_REACT_NATIVE = 133;
  public static final int MATCH_NATIVE_DAILY_ESSENTIAL = 134;
  public static final int MATCH_NATIVE_ASK_QUESTION = 135;
  public static final int MATCH_NATIVE_ADD_ANSWER = 136;
  public static final int MATCH_NATIVE_TAGS = 137;
  public static final int MATCH_NATIVE_WEEKLY_TAG = 138;
  public static final int MATCH_NATIVE_WEEKLY_PRODUCT = 139;
  public static final int MATCH_NATIVE_WEEKLY_REPORT = 140;
  public static final int DAILYMOTION_VIDEO_LIST = 150;
  public static final int REGISTRY_PARTNER_REFER_USER = 199;
  public static final int DEBUG_PREMIUM_STATUS = 4000;

  /**
   * This is a single shared instance, and getUriMatcher hands out the same object. Any addURI made
   * through it changes matching for every caller.
   */
  public static final UriMatcher uriMatcher;

  static {
    String chatPush = String.format("http://%s/%s", "links.example", "chat/vendor/push");
    // Passing NO_MATCH as the root code makes match() return -1 for any URI that fits no pattern
    // below.
    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    // partner registry links with one or two path segments
    uriMatcher.addURI("gifts.example", "baby-registry/*/*", REGISTRY_PARTNER_REFER_USER);
    // '*' matches exactly one segment, so both depths need their own entry. baby-registry/a and
    // baby-registry/a/b give 199. A bare baby-registry, or three segments after it, gives
    // NO_MATCH.
    uriMatcher.addURI("gifts.example", "baby-registry/*", REGISTRY_PARTNER_REFER_USER);

    uriMatcher.addURI("emma", "community", MATCH_COMMUNITY);
    uriMatcher.addURI("emma", "community/category/#", MATCH_CATEGORY);
    uriMatcher.addURI("emma", "community/topic/#", MATCH_TOPIC);
    // The second entry accepts a trailing slug: community/topic/42 and
    // community/topic/42/some-title both give MATCH_TOPIC.
    uriMatcher.addURI("emma", "community/topic/#/*", MATCH_TOPIC);
    uriMatcher.addURI("emma", "community/bookmark", MATCH_BOOKMARK);

    uriMatcher.addURI("links.example", FORUM, MATCH_COMMUNITY);
    uriMatcher.addURI("links.example", FORUM + "/category/#", MATCH_CATEGORY);
    uriMatcher.addURI("links.example", TOPIC + "/#", MATCH_TOPIC);
    uriMatcher.addURI("links.example", TOPIC + "/#/*", MATCH_TOPIC);
    uriMatcher.addURI("links.example", FORUM + "/bookmark", MATCH_BOOKMARK);
    uriMatcher.addURI("links.example", FORUM + "/group/#", MATCH_GROUP);

    uriMatcher.addURI("links.example", "community", MATCH_COMMUNITY);
    uriMatcher.addURI("links.example", "community/group/#", MATCH_GROUP);
    uriMatcher.addURI("links.example", "community/topic/#", MATCH_TOPIC);
    uriMatcher.addURI("links.example", "community/topic/#/*", MATCH_TOPIC);
    // "create" is not all digits, so the '#' topic patterns above do not take it and it resolves
    // to MATCH_TOPIC_CREATE. user/# and user/follower separate the same way.
    uriMatcher.addURI("links.example", "community/topic/create", MATCH_TOPIC_CREATE);
    uriMatcher.addURI("links.example", "community/user/#", MATCH_FORUM_USER_STREAM);
    uriMatcher.addURI("links.example", "community/user/follower", MATCH_FOLLOWER_LIST);

    uriMatcher.addURI("links.example", "community/video/topic/#", MATCH_VIDEO_TOPIC);
    uriMatcher.addURI("links.example", "community/video/tag/*", MATCH_VIDEO_TAG);

    uriMatcher
        .addURI("links.example", "chat/request", MATCH_CONVERSATION_CREATE);
    uriMatcher
        .addURI("links.example", "chat/vendor/push", MATCH_CONVERSATION_VIEW);

    uriMatcher.addURI("links.example", "startnow", START_NOW);
    uriMatcher.addURI("links.example", "offers/lucky_spin", MATCH_LUCKY_SPIN);

    // The offer id must be numeric: offers/12/detail matches, while offers/abc/detail gives
    // NO_MATCH.
    uriMatcher.addURI("links.example", "offers/#/detail", MATCH_OFFER_DETAIL);
    uriMatcher.addURI("links.example", "offers/list", MATCH_OFFER_LIST);

    uriMatcher.addURI("links.example", "rn", MATCH_REACT_NATIVE);

    uriMatcher.addURI("links.example", "daily_essential", MATCH_NATIVE_DAILY_ESSENTIAL);
    uriMatcher.addURI("links.example", "daily_essential/ask_question", MATCH_NATIVE_ASK_QUESTION);
    uriMatcher.addURI("links.example", "daily_essential/product_question/#/add_answer", MATCH_NATIVE_ADD_ANSWER);
    uriMatcher.addURI("links.example", "daily_essential/tags", MATCH_NATIVE_TAGS);
    // daily_essential/tags on its own gives MATCH_NATIVE_TAGS; one more segment, as in tags/sleep,
    // gives MATCH_NATIVE_WEEKLY_TAG.
    uriMatcher.addURI("links.example", "daily_essential/tags/*", MATCH_NATIVE_WEEKLY_TAG);
    uriMatcher.addURI("links.example", "daily_essential/products/*", MATCH_NATIVE_WEEKLY_PRODUCT);
    uriMatcher.addURI("links.example", "daily_essential/weekly-report", MATCH_NATIVE_WEEKLY_REPORT);

    uriMatcher.addURI("links.example", "dailymotion/videos", DAILYMOTION_VIDEO_LIST);

    uriMatcher.addURI("links.example", "debug/premium_status", DEBUG_PREMIUM_STATUS);
  }

  static public UriMatcher getUriMatcher() {
    return uriMatcher;
  }

  static public int matchCode(Uri uri) {
    // any path under /gfp/ on the main host is the video generator promo
    if (!TextUtils.isEmpty(uri.getHost())
        && uri.getHost().equalsIgnoreCase("links.example")
        && uri.getPath().startsWith("/gfp/")) {
      return MATCH_VIDEO_GENERATOR_PROMO;
    } else {
      return uriMatcher.match(uri);
    }
  }

  /**
   * Every code this class can produce is listed, so the result is true exactly when matchCode is
   * not NO_MATCH. A new code must be added here as well, or links using it are reported
   * unsupported.
   */
  static public boolean isSupported(Uri uri) {
    int matchCode = matchCode(uri);
    switch (matchCode) {
      case BaseLinkMatcher.MATCH_COMMUNITY:
      case BaseLinkMatcher.MATCH_CATEGORY:
      case BaseLinkMatcher.MATCH_BOOKMARK:
      case BaseLinkMatcher.MATCH_TOPIC:
      case BaseLinkMatcher.MATCH_GROUP:
      case BaseLinkMatcher.MATCH_TOPIC_CREATE:
      case BaseLinkMatcher.MATCH_FORUM_USER_STREAM:
      case BaseLinkMatcher.MATCH_FOLLOWER_LIST:
      case BaseLinkMatcher.MATCH_CONVERSATION_CREATE:
      case BaseLinkMatcher.MATCH_CONVERSATION_VIEW:
      case BaseLinkMatcher.MATCH_VIDEO_GENERATOR_PROMO:
      case BaseLinkMatcher.START_NOW:
      case BaseLinkMatcher.MATCH_OFFER_LIST:
      case BaseLinkMatcher.MATCH_LUCKY_SPIN:
      case BaseLinkMatcher.MATCH_OFFER_DETAIL:
      case BaseLinkMatcher.MATCH_NATIVE_ASK_QUESTION:
      case BaseLinkMatcher.MATCH_NATIVE_ADD_ANSWER:
      case BaseLinkMatcher.MATCH_NATIVE_TAGS:
      case BaseLinkMatcher.MATCH_NATIVE_WEEKLY_TAG:
      case BaseLinkMatcher.MATCH_NATIVE_WEEKLY_PRODUCT:
      case BaseLinkMatcher.MATCH_NATIVE_WEEKLY_REPORT:
      case BaseLinkMatcher.MATCH_NATIVE_DAILY_ESSENTIAL:
      case BaseLinkMatcher.MATCH_REACT_NATIVE:
      case BaseLinkMatcher.MATCH_VIDEO_TOPIC:
      case BaseLinkMatcher.MATCH_VIDEO_TAG:
      case BaseLinkMatcher.DAILYMOTION_VIDEO_LIST:
      case BaseLinkMatcher.DEBUG_PREMIUM_STATUS:
      case BaseLinkMatcher.REGISTRY_PARTNER_REFER_USER:
        return true;
      default:
        return false;
    }
  }
}
