/*
 * Lists forum topics by taking the row view from the base list adapter and binding it through a
 * TopicItemViewHolder. That holder is built once per new view with the shared PageInfo and stored
 * as the tag.
 */
package com.weldetra.android.prime.community.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.ui.TopicItemViewHolder;
import com.weldetra.android.prime.community.ui.utils.PageInfo;
import com.weldetra.android.trion.base.BaseFragment;

public class TopicAdapter extends IdentifiableListAdapter<Topic> {
  private final Activity activity;
  private final BaseFragment fragment;
  private final Resources resources;
  private final PageInfo pageInfo;

  public TopicAdapter(Activity activity,
      BaseFragment fragment,
      PageInfo pageInfo) {
    super(activity, R.layout.community_topic_item);
    this.activity = activity;
    this.fragment = fragment;
    // Resources are read once here and handed to each bind.
    this.resources = activity.getResources();
    this.pageInfo = pageInfo;
  }


  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    TopicItemViewHolder holder;
    if (view == convertView) {
      holder = (TopicItemViewHolder) view.getTag();
    } else {
      holder = new TopicItemViewHolder(view, pageInfo);
      view.setTag(holder);
    }
    // Each topic is bound together with the topic before it, or null for the first row, so the
    // holder can compare neighbouring rows.
    holder.bindTopic(position, getItem(position), resources, activity, position > 0 ? getItem(position - 1) : null, fragment);

    return view;
  }
}
