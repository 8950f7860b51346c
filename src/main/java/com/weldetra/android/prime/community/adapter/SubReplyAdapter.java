/*
 * Lists the replies under one parent, binding each row through a ReplyViewHolder and removing
 * replies that the age filter rejects. Fields are filled by the dependency component during
 * construction, through SubReplyAdapter_MembersInjector. The protected constructor lets subclasses
 * choose another row layout, and getBaseView lets them skip this class's holder handling. A
 * FilterListener, if given, is told the first time age filtering drops replies.
 */
package com.weldetra.android.prime.community.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.ui.ReplyViewHolder;
import com.weldetra.android.prime.community.ui.utils.AgeFilter;
import com.weldetra.android.prime.sticker.PackManager;

import java.util.List;

public class SubReplyAdapter extends IdentifiableListAdapter<TopicReply> {
  UserInfo userStore;
  CommunityService communityService;
  PackManager packManager;
  protected final Activity activity;
  protected final long parentId;
  protected final ReplyViewHolder.ReplyHideListener replyActions;
  protected final ReplyViewHolder.ReplyChangeListener replyCallbacks;
  /**
   * Latches true once the age filter has dropped a reply, so the listener is called at most once
   * per adapter.
   */
  protected boolean filtered = false;
  private FilterListener filterListener;

  public SubReplyAdapter(Activity activity,
      long parentId,
      ReplyViewHolder.ReplyHideListener replyActions,
      ReplyViewHolder.ReplyChangeListener replyCallbacks,
      FilterListener filterListener) {
    this(R.layout.community_sub_reply_item, activity, parentId, replyActions, replyCallbacks, filterListener);
  }

  protected SubReplyAdapter(int layout, Activity activity,
      long parentId,
      ReplyViewHolder.ReplyHideListener replyActions,
      ReplyViewHolder.ReplyChangeListener replyCallbacks,
      FilterListener filterListener) {
    super(activity, layout);
    this.activity = activity;
    this.parentId = parentId;
    this.replyActions = replyActions;
    this.replyCallbacks = replyCallbacks;
    this.filterListener = filterListener;
    // Injection happens in the constructor, so the injected fields are set before any row is
    // drawn.
    CommunityComponentGetter.getComponent(activity).inject(this);
  }


  /**
   * Calls straight through to the base adapter, without this class's holder logic.
   */
  public View getBaseView(int position, View convertView, ViewGroup parent) {
    return super.getView(position, convertView, parent);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    // Highlighted rows are not handed to the base adapter for reuse; null is passed instead, so
    // that highlight is not carried to another reply.
    if (convertView == null || !((ReplyViewHolder) convertView.getTag()).isHighlighted()) {
      view = super.getView(position, convertView, parent);
    } else {
      view = super.getView(position, null, parent);
    }
    ReplyViewHolder holder;
    if (view == convertView) {
      holder = (ReplyViewHolder) view.getTag();
    } else {
      holder = new ReplyViewHolder(view, activity, parentId, replyActions);
      view.setTag(holder);
    }
    holder.setChangeListener(replyCallbacks);
    holder.bind(getItem(position), activity, "forum_reply");

    return view;
  }

  // notifies the listener once when the age filter has removed replies
  @Override
  protected List<TopicReply> filterByAge(List<TopicReply> topics) {
    List<TopicReply> topicss = AgeFilter.filterReplies(topics, activity);
    if (!filtered) {
      // Compares sizes before and after filtering: 10 replies in and 8 out sets the flag; a null
      // input never sets it.
      filtered = topics != null && topics.size() != topicss.size();

      if (filtered && filterListener != null) {
        filterListener.onFilteredByAge();
      }
    }
    return super.filterByAge(topicss);
  }

  /** Takes a hidden reply off the list. */
  public void removeReply(TopicReply reply) {
    // Guarded by the shared lock, with the change notification sent after the lock is released.
    synchronized (lock) {
      items.remove(reply);
    }
    notifyDataSetChanged();
  }

  public interface FilterListener {
    void onFilteredByAge();
  }
}
