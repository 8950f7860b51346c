/*
 * Pairs a TopicReply with its int position; both are set only in the constructor and read back
 * through getters.
 */
package com.weldetra.android.prime.community.event;

import com.weldetra.android.prime.community.bean.TopicReply;

public class OnClickTopicReplyItemEvent {

  private TopicReply reply;
  private int position;

  public OnClickTopicReplyItemEvent(TopicReply reply, int position) {
    this.reply = reply;
    this.position = position;
  }

  public TopicReply getReply() {
    return reply;
  }

  public int getPosition() {
    return position;
  }
}
