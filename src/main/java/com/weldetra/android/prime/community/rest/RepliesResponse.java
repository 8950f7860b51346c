/*
 * Paged reply list read from the "replies" key; getData returns this field, not the parent's
 * "data".
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.TopicReply;
import com.google.gson.annotations.SerializedName;

public class RepliesResponse extends BaseListResponse<TopicReply>{
  @SerializedName("replies")
  private TopicReply[] data;

  public RepliesResponse(TopicReply[] data) {
    super(data);
    this.data = data;
  }

  @Override
  public TopicReply[] getData() {
    return data;
  }
}
