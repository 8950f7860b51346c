/*
 * Lists comment search results by letting the base list adapter supply the row view and attaching
 * a SearchedCommentItemViewHolder to it. A reused row already carries its holder as the tag; a new
 * view gets a new holder before each bind.
 */
package com.weldetra.android.prime.community.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.community.ui.search.SearchedCommentItemViewHolder;

public class SearchedCommentsAdapter extends IdentifiableListAdapter<TopicReply> {
  private final Activity activity;

  public SearchedCommentsAdapter(Activity activity) {
    super(activity, R.layout.community_searched_comment_item);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    SearchedCommentItemViewHolder holder;
    if (view == convertView) {
      holder = (SearchedCommentItemViewHolder) view.getTag();
    } else {
      holder = new SearchedCommentItemViewHolder(view, activity);
      view.setTag(holder);
    }
    // The holder is bound again on every call, so a reused row shows the current position's reply.
    holder.bind(position, getItem(position), activity);

    return view;
  }
}
