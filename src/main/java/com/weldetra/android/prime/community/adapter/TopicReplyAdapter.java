/*
 * Shows top-level comments using the community_reply_item layout and a CommentViewHolder instead
 * of the parent class's ReplyViewHolder. It shares the parent's injection, age filtering and reply
 * removal but passes no change listener.
 */
package com.weldetra.android.prime.community.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.CommentViewHolder;
import com.weldetra.android.prime.community.ui.ReplyViewHolder;

public class TopicReplyAdapter extends SubReplyAdapter {

  public TopicReplyAdapter(Activity activity,
      long parentId,
      ReplyViewHolder.ReplyHideListener replyActions,
      FilterListener filterListener) {
    super(R.layout.community_reply_item, activity, parentId, replyActions, null, filterListener);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    // Highlighted comment rows are not reused; getBaseView goes straight to the base adapter,
    // skipping SubReplyAdapter.getView.
    if (convertView == null || !((CommentViewHolder) convertView.getTag()).isHighlighted()) {
      view = super.getBaseView(position, convertView, parent);
    } else {
      view = super.getBaseView(position, null, parent);
    }
    CommentViewHolder holder;
    if (view == convertView) {
      holder = (CommentViewHolder) view.getTag();
    } else {
      holder = new CommentViewHolder(parentId, activity, view, replyActions);
      view.setTag(holder);
    }
    holder.bindComment(getItem(position), parentId, activity);

    return view;
  }

}
