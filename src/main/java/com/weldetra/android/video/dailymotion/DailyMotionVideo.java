/*
 * Holds one video's metadata, mapped from JSON through Gson's SerializedName keys, with thumbnail
 * and owner avatar URLs in 120, 240 and 360 sizes, plus counters for views, likes and replies.
 * Keys missing from the JSON leave strings empty, numbers zero, liked false and hideUserSection
 * null. getThumbnail and getAvatar pick a URL from a requested length. Only the like count, the
 * reply count and the liked flag can change after parsing.
 */
package com.weldetra.android.video.dailymotion;

import com.weldetra.android.prime.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DailyMotionVideo extends UnStripable implements Serializable {

  @SerializedName("id") private final String videoId;
  @SerializedName("playlist_id") private final String playListId;
  @SerializedName("thumbnail_360_url") private final String cover360;
  @SerializedName("thumbnail_120_url") private final String cover120;
  @SerializedName("thumbnail_240_url") private final String cover240;
  @SerializedName("title") private final String title;
  @SerializedName("description") private final String desc;
  /**
   * Gson treats each dotted name as a single literal key, so these owner fields fill only from
   * flat keys such as owner.id, not from a nested owner object.
   */
  @SerializedName("owner.id") private final String ownerId;
  @SerializedName("owner.screenname") private final String ownerName;
  @SerializedName("owner.description") private final String ownerDescription;
  @SerializedName("owner.avatar_120_url") private final String avatar120;
  @SerializedName("owner.avatar_240_url") private final String avatar240;
  @SerializedName("owner.avatar_360_url") private final String avatar360;
  /**
   * aspectRatio through lastReplyTime are primitives that stay at zero when their keys are
   * missing.
   */
  @SerializedName("aspect_ratio") private float aspectRatio;
  @SerializedName("duration") private long duration;
  @SerializedName("count_likes") private int upvotesCnt;
  @SerializedName("count_replies") private int commentsCnt;
  @SerializedName("count_views") private int viewsCnt;
  @SerializedName("topic_id") private long topicId;
  @SerializedName("last_reply_time") private long lastReplyTime;
  /**
   * Boxed, so it stays null when the key is absent, and getHideUserSection then returns null;
   * callers must check for null before unboxing it.
   */
  @SerializedName("hide_user_section") private Boolean hideUserSection;
  @SerializedName("liked") private boolean liked;

  // Assigned here rather than inline so the values are not compile-time constants
  // and stay visible after Gson fills the fields.
  public DailyMotionVideo() {
    // Only the thirteen String fields get defaults here; the primitive fields rely on Java's zero
    // and false.
    videoId = "";
    playListId = "";
    cover360 = "";
    cover120 = "";
    cover240 = "";
    title = "";
    desc = "";
    ownerId = "";
    ownerName = "";
    ownerDescription = "";
    avatar120 = "";
    avatar240 = "";
    avatar360 = "";
  }

  public final String getVideoId() {
    return videoId;
  }

  public final int getViewsCnt() {
    return viewsCnt;
  }

  public final int getUpvotesCnt() {
    return upvotesCnt;
  }

  /**
   * Has no link to liked, so a caller that changes one must keep the count and the flag
   * consistent.
   */
  public final void setUpvotesCnt(int upvotesCnt) {
    this.upvotesCnt = upvotesCnt;
  }

  public final int getCommentsCnt() {
    return commentsCnt;
  }

  /**
   * Overwrites the parsed reply count in place and accepts any int, including negatives.
   */
  public final void setCommentsCnt(int commentsCnt) {
    this.commentsCnt = commentsCnt;
  }

  public final String getOwnerDescription() {
    return ownerDescription;
  }

  public final String getDesc() {
    return desc;
  }

  public final String getCover360() {
    return cover360;
  }

  public final String getCover120() {
    return cover120;
  }

  public final String getCover240() {
    return cover240;
  }

  public final long getDuration() {
    return duration;
  }

  public final float getAspectRatio() {
    return aspectRatio;
  }

  public final String getPlayListId() {
    return playListId;
  }

  public final String getOwnerId() {
    return ownerId;
  }


  public final Boolean getHideUserSection() {
    return hideUserSection;
  }

  public final boolean getLiked() {
    return liked;
  }

  public final void setLiked(boolean liked) {
    this.liked = liked;
  }

  /**
   * Starts from cover120 and moves up by length: 280 or more gives cover360, 180 to 279 gives
   * cover240, and anything lower, including zero or a negative value, keeps cover120. For example,
   * 200 returns cover240 and 179 returns cover120.
   */
  public final String getThumbnail(int length) {
    String thumbnail = cover120;
    if (length >= 280) {
      thumbnail = cover360;
    } else if (length >= 180) {
      thumbnail = cover240;
    }
    return thumbnail;
  }

  /**
   * Uses the same thresholds as getThumbnail on the owner avatars: 300 returns avatar360, 250
   * returns avatar240 and 100 returns avatar120.
   */
  public final String getAvatar(int length) {
    String avatar = avatar120;
    if (length >= 280) {
      avatar = avatar360;
    } else if (length >= 180) {
      avatar = avatar240;
    }
    return avatar;
  }

  public final String getTitle() {
    return title;
  }

  public final String getOwnerName() {
    return ownerName;
  }

  public final long getTopicId() {
    return topicId;
  }

  public final long getLastReplyTime() {
    return lastReplyTime;
  }

  public final String getAvatar360() {
    return avatar360;
  }

  public final String getAvatar240() {
    return avatar240;
  }

  public final String getAvatar120() {
    return avatar120;
  }
}
