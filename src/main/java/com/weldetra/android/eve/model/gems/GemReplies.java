/*
 * Gson parses one page of comments into this class. nextOffset is taken as sent, and CommentSortBy
 * maps each ordering to the number sent for it.
 */
package com.weldetra.android.eve.model.gems;

import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of comments on a gem: the gem's forum topic, its replies and where the next page
 * starts.
 */
public class GemReplies extends UnStripable {
  /** The order of the comments; value is what the server takes as sortby. */
  public enum CommentSortBy {
    /**
     * Send value, not ordinal(): the two match now only because of the order of the constants, and
     * reordering them keeps each value but changes the ordinals.
     */
    UPVOTES(0), TIME(1);

    public final int value;

    CommentSortBy(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  @SerializedName("topic") private Topic topic;
  @SerializedName("replies") private List<TopicReply> replies;
  @SerializedName("next_offset") private long nextOffset;

  public Topic getTopic() {
    return topic;
  }

  public List<TopicReply> getReplies() {
    // A missing replies key yields a fresh empty list on each call, so callers can loop without a
    // null check.
    return replies == null ? new ArrayList<TopicReply>() : replies;
  }

  public long getNextOffset() {
    return nextOffset;
  }
}
