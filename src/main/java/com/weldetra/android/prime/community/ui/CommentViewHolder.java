/*
 * Row holder for a topic's top-level comments: it hands its topic id and hide listener to
 * ReplyViewHolder and binds each reply with the "forum_reply" tag.
 */
package com.weldetra.android.prime.community.ui;

import android.app.Activity;
import android.view.View;

import com.weldetra.android.prime.community.bean.TopicReply;

/**
 * A top-level comment of a topic (TopicReplyAdapter's rows): a reply row bound under its topic.
 */
public class CommentViewHolder extends ReplyViewHolder {

  public CommentViewHolder(long topicId, Activity activity, View view,
      ReplyHideListener hideListener) {
    super(view, activity, topicId, hideListener);
  }

  public void bindComment(TopicReply reply, long topicId, Activity activity) {
    bind(reply, activity, "forum_reply");
  }
}
