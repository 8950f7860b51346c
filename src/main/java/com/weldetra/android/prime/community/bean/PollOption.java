/*
 * Represents one choice in a poll, filled by Gson from JSON, with its text, position, vote count
 * and optional linked goods.
 */
package com.weldetra.android.prime.community.bean;

import com.weldetra.android.prime.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class PollOption extends UnStripable {
  @SerializedName("id") private long id;
  @SerializedName("topic_id") private long topicId;
  @SerializedName("option_text") private String text;
  @SerializedName("option_index") private int index;
  @SerializedName("votes") private int voteCount;

  @SerializedName("goods") private Goods goods;

  public Goods getGoods() {
    return goods;
  }

  public long getId() {
    return id;
  }

  public int getIndex() {
    return index;
  }

  public String getText() {
    return text;
  }

  public long getTopicId() {
    return topicId;
  }

  public int getVoteCount() {
    return voteCount;
  }

  /**
   * Changes only this in-memory count, for example after Topic.vote, and sends nothing anywhere.
   */
  public void increaseVote() {
    this.voteCount++;
  }
}
