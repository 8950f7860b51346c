/*
 * Represents one reply to a topic as Gson reads it, which may carry nested sub-replies of the same
 * type and an embedded Topic. Equality and hashing use the id alone, so collections treat replies
 * with the same id as duplicates even when their other fields differ. Like state changes locally
 * through updateLikeData. createShareIntent builds a plain-text share message from the reply text
 * and a link to the parent topic.
 */
package com.weldetra.android.prime.community.bean;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.ad.bean.AdPlacementHolder;
import com.weldetra.android.prime.data.UnStripable;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.weldetra.android.prime.utils.Identifiable;
import com.weldetra.android.prime.utils.TimeUtil;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TopicReply extends UnStripable implements Identifiable {
  @SerializedName("id") private long id;
  @SerializedName("topic_id") private long topicId;
  @SerializedName("author") private Author author;

  @SerializedName("content") private String content;

  @SerializedName("count_likes") private int nLikes;
  /**
   * The server's reply count, kept separately from subReplies, which may hold fewer entries than
   * this number.
   */
  @SerializedName("count_replies") private int subReplyCnt;

  @SerializedName("images") private String[] images;

  @SerializedName("replies") private ArrayList<TopicReply> subReplies;

  @SerializedName("topic") private Topic topic;

  @SerializedName("time_created") private long timeCreated;
  @SerializedName("time_modified") private long timeModifiedSec;

  @SerializedName("liked") private boolean liked;
  @SerializedName("disliked") private boolean disliked;
  @SerializedName("ad") private AdPlacementHolder adPlacementHolder;

  @SerializedName("low_rating") private boolean lowRating;

  /**
   * Builds an ACTION_SEND text/plain intent whose text fills the string resource with the reply's
   * plain text and the parent topic's web URL. Tracking parameters are added to that URL, and the
   * link points to the topic, not to the reply.
   */
  public Intent createShareIntent(Context context) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT,
        context.getString(R.string.topic_reply_share_text,
            getPureText(),
            Topic.makeWebUrlFromTopicId(topicId, true)));
    return intent;
  }

  /**
   * Compares the id only, which matches hashCode below.
   */
  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TopicReply)) {
      return false;
    }
    TopicReply another = (TopicReply) obj;
    return this.id == another.id;
  }

  public AdPlacementHolder getAdPlacementHolder() {
    return adPlacementHolder;
  }

  public Author getAuthor() {
    return author;
  }

  public String getContent() {
    return content;
  }

  public boolean getDisLiked() {
    return disliked;
  }

  @Override
  public long getId() {
    return this.id;
  }

  public String[] getImages() {
    return images;
  }

  public boolean getLiked() {
    return liked;
  }

  public int getLikesCnt() {
    return nLikes;
  }

  public boolean getLowRating() {
    return lowRating;
  }

  public String getPureText() {
    return TextUtils.isEmpty(content) ? "" : HtmlUtil.htmlToPlainText(content);
  }

  public List<TopicReply> getSubReplies() {
    return subReplies;
  }

  public int getSubReplyCnt() {
    return subReplyCnt;
  }

  /**
   * Returns the raw seconds value, unlike getTimeCreatedSecText, which formats it.
   */
  public long getTimeCreatedSec() {
    return this.timeCreated;
  }

  /**
   * timeCreated is in seconds; ×1000 converts to the milliseconds getRelativeTime takes.
   */
  public String getTimeCreatedSecText() {
    return TimeUtil.getRelativeTime(this.timeCreated * 1000L).toString();
  }

  public long getTimeModifiedSec() {
    return timeModifiedSec;
  }

  public Topic getTopic() {
    return topic;
  }

  public long getTopicId() {
    return topicId;
  }

  /**
   * Hashes the id alone, so replies that are equal under equals always produce the same hash.
   */
  @Override public int hashCode() {
    return Objects.hashCode(this.id);
  }

  /**
   * Overwrites the count directly without touching liked, unlike updateLikeData.
   */
  public void setLikesCnt(int likes) {
    this.nLikes = likes;
  }

  public void setLowRating(boolean lowRating) {
    this.lowRating = lowRating;
  }

  /**
   * Same rule as Topic.updateLikeData: nLikes moves by one only when the liked state changes, and
   * disliked is overwritten with no count change.
   */
  public void updateLikeData(boolean like, boolean dislike) {
    if (liked && !like) {
      this.nLikes--;
    } else if ((!liked) && like) {
      this.nLikes++;
    }
    this.liked = like;
    this.disliked = dislike;
  }
}
