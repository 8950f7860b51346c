/*
 * Gson-mapped reply plus two flags about linking comments and whether other replies exist.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.TopicReply;
import com.google.gson.annotations.SerializedName;

/**
 * a linking reply response
 */
public class LinkingReplyResponse extends JsonResponse {

  @SerializedName("enable_linking_comment")
  private boolean enableLinkingComment;

  @SerializedName("no_other_reply")
  private boolean noOtherReply;

  /**
   * Has no annotation, so Gson reads it from the JSON key "reply", taken from the field name.
   */
  private TopicReply reply;

  public TopicReply getReply() {
    return reply;
  }

  public boolean isEnableLinkingComment() {
    return enableLinkingComment;
  }

  public boolean isNoOtherReply() {
    return noOtherReply;
  }
}
