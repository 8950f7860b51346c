/*
 * Models a community topic as Gson reads it, including author, counters, poll options, a group, an
 * ad placement and a flags bitmask. The is* methods each test one CommunityConstants bit of flags
 * to tell the topic's kind and state. Time getters turn stored seconds into relative display text.
 * updateLikeData, vote, toggleBookmarked and increaseReplyCnt change only local state so the UI
 * can reflect a user action. Web and app links are built from the id alone.
 */
package com.weldetra.android.prime.community.bean;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.weldetra.android.prime.ad.bean.AdPlacementHolder;
import com.weldetra.android.prime.community.data.CommunityConstants;
import com.weldetra.android.prime.data.UnStripable;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.prime.utils.Identifiable;
import com.weldetra.android.prime.utils.TimeUtil;
import com.weldetra.android.prime.utils.UriUtil;
import com.google.gson.annotations.SerializedName;

public class Topic extends UnStripable implements Identifiable {
  @SerializedName("id") private long id;
  @SerializedName("group_id") private long groupId;
  @SerializedName("category_id") private String cateId;

  @SerializedName("author") private Author author;
  @SerializedName("replier") private Author replier;
  @SerializedName("title") private String title;
  @SerializedName("content") private String content;
  @SerializedName("desc") private String desc;

  @SerializedName("url_title") private String urlTitle;
  @SerializedName("url_abstract") private String urlAbstract;
  @SerializedName("url_path") private String urlPath;

  @SerializedName("count_likes") private int likeCnt;
  @SerializedName("count_dislikes") private int dislikeCnt;
  @SerializedName("count_replies") private int replyCnt;
  @SerializedName("views") private int views;

  /**
   * Both timestamps are in seconds; their text getters multiply by 1000 before formatting.
   */
  @SerializedName("last_reply_time") private long lastReplyTimeSec;
  @SerializedName("time_created") private long timeCreated;

  /**
   * These two fields change in this class only through updateLikeData.
   */
  private boolean liked;
  private boolean disliked;
  @SerializedName("bookmarked") private boolean bookmarked;

  @SerializedName("options") private PollOption[] options;
  @SerializedName("voted") private boolean voted;
  @SerializedName("vote_index") private int voteIndex;

  @SerializedName("group") private Group group;

  @SerializedName("rich_options") private PollOption[] richOptions;

  /**
   * Bitmask read by the is* methods; several bits may be set at once, so a topic can be, for
   * example, both a poll and pinned.
   */
  @SerializedName("flags") private int flags;

  @SerializedName("low_rating") private boolean lowRating;

  @SerializedName("ad") private AdPlacementHolder adPlaceholder;
  @SerializedName("thumbnail") private String thumbnail;

  /**
   * Starts at 1, so when the JSON has no can_access key Gson leaves it at 1 and
   * hasAccessPermission returns true.
   */
  @SerializedName("can_access") private int canAccess = 1;

  /**
   * Static so that TopicReply can build a link from a topic id alone; the path ends with the id
   * (for example, topic 42 ends in /topic/42), and useUtm appends fixed tracking query parameters
   * meant for links shared outside the app.
   */
  public static Uri makeWebUrlFromTopicId(long topicId, boolean useUtm) {
    return Uri.parse("http://community.example/community/topic/" +
        String.valueOf(topicId) +
        (useUtm ? "?utm_source=android&utm_medium=shared_to_third_party&utm_campaign=app_community" : ""));
  }

  public AdPlacementHolder getAdPlaceholder() {
    return adPlaceholder;
  }

  /**
   * Builds the web URL without tracking parameters, then has UriUtil turn it into an in-app URI.
   */
  public Uri getAppUri(Context context) {
    return UriUtil.toAndroidAppUri(context, getWebUrl(false));
  }

  public Author getAuthor() {
    return author;
  }

  public String getCateId() {
    return this.cateId;
  }

  public String getContent() {
    return this.content;
  }

  public String getDesc() {
    return this.desc;
  }

  public boolean getDisLiked() {
    return disliked;
  }

  public Group getGroup() {
    return group;
  }

  public long getGroupId() {
    return this.groupId;
  }

  @Override public long getId() {
    return this.id;
  }

  /**
   * Despite the name, this returns formatted text. Seconds are multiplied by 1000 because
   * TimeUtil.getRelativeTime takes milliseconds.
   */
  public String getLastReplyTimeSec() {
    return TimeUtil.getRelativeTime(this.lastReplyTimeSec * 1000L).toString();
  }

  public int getLikeCnt() {
    return likeCnt;
  }

  public boolean getLiked() {
    return liked;
  }

  public boolean getLowRating() {
    return lowRating;
  }

  public PollOption[] getOptions() {
    return options;
  }

  /**
   * Returns the option texts in the same order as the options array.
   */
  public String[] getOptionsTexts() {
    String[] ans = new String[this.options.length];
    for (int i = 0; i < options.length; i++) {
      ans[i] = this.options[i].getText();
    }
    return ans;
  }

  /**
   * A null or empty content returns "" without calling HtmlUtil; otherwise the HTML is reduced to
   * plain text.
   */
  public String getPureText() {
    return TextUtils.isEmpty(content) ? "" : HtmlUtil.htmlToPlainText(content);
  }

  public Author getReplier() {
    return replier;
  }

  public int getReplyCnt() {
    return replyCnt;
  }

  public PollOption[] getRichOptions() {
    return richOptions;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  /**
   * Same seconds-to-milliseconds conversion as getLastReplyTimeSec, applied to the creation time.
   */
  public String getTimeCreated() {
    return TimeUtil.getRelativeTime(this.timeCreated * 1000L).toString();
  }

  public String getTitle() {
    return this.title;
  }

  /**
   * Sums getVoteCount over options only, so richOptions are not counted; a null options array
   * gives 0.
   */
  public int getTotalVoteCount() {
    if (options == null) return 0;
    int cnt = 0;
    for (PollOption option : options) {
      cnt += option.getVoteCount();
    }
    return cnt;
  }

  public String getUrlAbstract() {
    return urlAbstract;
  }

  public String getUrlPath() {
    return urlPath;
  }

  public String getUrlTitle() {
    return urlTitle;
  }

  public int getViews() {
    return views;
  }

  public int getVoteIndex() {
    return voteIndex;
  }

  public Uri getWebUrl(boolean useUtm) {
    return makeWebUrlFromTopicId(id, useUtm);
  }

  /**
   * Any nonzero value counts as permission, not only 1.
   */
  public boolean hasAccessPermission() {
    return canAccess != 0;
  }

  public void increaseReplyCnt() {
    this.replyCnt++;
  }

  public boolean isAnonymous() {
    // Each of these flag tests masks flags with one constant, and a nonzero result means the bit
    // is set.
    return (flags & CommunityConstants.FLAG_ANONYMOUS) > 0;
  }

  public boolean isBookmarked() {
    return bookmarked;
  }

  public boolean isNoComment() {
    return (flags & CommunityConstants.FLAG_NO_COMMENT) > 0;
  }

  public boolean isPhotoTmi() {
    return (flags & CommunityConstants.FLAG_PHOTO_TMI) > 0;
  }

  public boolean isPhotoTopic() {
    return (flags & CommunityConstants.FLAG_PHOTO_TOPIC) > 0;
  }

  public boolean isPinned() {
    return (flags & CommunityConstants.FLAG_PINNED) > 0;
  }

  public boolean isPoll() {
    return (flags & CommunityConstants.FLAG_POLL) > 0;
  }

  public boolean isProductPoll() {
    return (flags & CommunityConstants.FLAG_PRODUCT_POLL) > 0;
  }

  public boolean isUrl() {
    return (flags & CommunityConstants.FLAG_URL) > 0;
  }

  public boolean isVideo() {
    return (flags & CommunityConstants.FLAG_VIDEO) > 0;
  }

  public boolean isVoted() {
    return voted;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLowRating(boolean lowRating) {
    this.lowRating = lowRating;
  }

  public void toggleBookmarked() {
    this.bookmarked = !bookmarked;
  }

  /**
   * The like count moves only when the liked state changes: liked true with like false subtracts
   * 1, liked false with like true adds 1, and repeating the same value leaves it unchanged.
   * dislike is stored as given and no dislike count is adjusted.
   */
  public void updateLikeData(boolean like, boolean dislike) {
    if (liked && !like) {
      this.likeCnt--;
    } else if ((!liked) && like) {
      this.likeCnt++;
    }
    liked = like;
    disliked = dislike;
  }

  /**
   * Marks the topic voted, records the option's index and bumps that option's count.
   * getTotalVoteCount sees the change only if the option is the same object held in options.
   * Calling this again adds another vote.
   */
  public void vote(PollOption option) {
    voted = true;
    voteIndex = option.getIndex();
    option.increaseVote();
  }
}
