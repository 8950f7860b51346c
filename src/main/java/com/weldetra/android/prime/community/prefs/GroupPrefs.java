package com.weldetra.android.prime.community.prefs;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;
import com.google.gson.Gson;

/**
 * Preferences for group
 */
public class GroupPrefs extends BasePrefs{

  /**
   * Preferences file for per-group state such as hidden topics and replies.
   */
  public GroupPrefs(Context context) {
    super(context, PREFS_NAME);

    // This Gson instance is local and is dropped when the constructor returns.
    Gson gson = new Gson();
  }

  public static final String PREFS_NAME = "GroupPrefs";

  /**
   * check if topic blacklisted
   */
  public boolean isTopicBlacklisted(long topicId) {
    // Ids are stored as decimal strings, so 42 is kept as "42" and must be looked up the same way.
    return stringSetContains("topicIdBlacklist", String.valueOf(topicId));
  }

  /**
   *  add reply to blacklist
   */
  public void addHiddenTopic(long topicId) {
    addToStringSet("topicIdBlacklist", String.valueOf(topicId));
  }

  public void addReplyToBlacklist(long replyId) {
    // The reply id is added in the same string form that isReplyBlacklisted checks.
    addToStringSet("replyIdBlacklist", String.valueOf(replyId));
  }

  /**
   * check if reply blacklisted
   */
  public boolean isReplyBlacklisted(long replyId) {
    return stringSetContains("replyIdBlacklist", String.valueOf(replyId));
  }

  /** Whether the user closed the forum feed's welcome banner. */
  public boolean hasClosedWelcome() {
    return getBoolean("closedWelcome", false);
  }

  public void setClosedWelcome(boolean closed) {
    putBoolean("closedWelcome", closed);
  }

  /** The time, in seconds, until which the group's disclaimer stays hidden; 0 if never hidden. */
  public long getDisclaimerHiddenUntil(long groupId) {
    return getLong("disclaimerHiddenUntil" + groupId, 0);
  }

  /** Hides the group's disclaimer for the given number of seconds from now. */
  public void hideDisclaimer(long groupId, long durationSeconds) {
    putLong("disclaimerHiddenUntil" + groupId,
        org.joda.time.DateTimeUtils.currentTimeMillis() / 1000 + durationSeconds);
  }

  /** Whether posts of teen authors (13 to 18) show; on until switched off. */
  public boolean isTeenFilterEnabled() {
    return getBoolean("teenFilterEnabled", true);
  }

  /** Whether posts of young adult authors (19 to 25) show; on until switched off. */
  public boolean isYoungAdultFilterEnabled() {
    return getBoolean("youngAdultFilterEnabled", true);
  }

  /** Whether posts of adult authors (26 and up) show; on until switched off. */
  public boolean isAdultFilterEnabled() {
    return getBoolean("adultFilterEnabled", true);
  }
}
