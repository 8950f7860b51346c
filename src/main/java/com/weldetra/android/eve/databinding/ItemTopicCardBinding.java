/*
 * Exposes the title, frame layout, summary and reply count views of a topic card as final fields.
 * The constructor receives eight views in a fixed order, which the subclass must match. It assigns
 * four of them to those fields.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.widget.TMIView;
import com.weldetra.android.eve.ui.widget.VoteLayout;

public abstract class ItemTopicCardBinding extends ViewDataBinding {
  public final TextView titleText;

  public final FrameLayout frameLayout;

  public final TextView summaryText;

  public final TextView replyCountText;

  public ItemTopicCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, SimpleDraweeView avatarImage, TMIView tmiView, FrameLayout frameLayout,
      TextView summaryText, SimpleDraweeView coverImage, TextView replyCountText,
      VoteLayout voteLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.summaryText = summaryText;
    this.replyCountText = replyCountText;
  }
}
