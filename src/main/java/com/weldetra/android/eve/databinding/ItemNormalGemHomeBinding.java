/*
 * Gives typed access to the views of a gem list row, grouping the creator's container, avatar and
 * name with the gem view and its text fields. Every field is final and assigned exactly once in
 * the constructor. The constructor takes views already cast by the subclass, in parameter order.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class ItemNormalGemHomeBinding extends ViewDataBinding {
  public final ConstraintLayout containerCreator;

  public final SimpleDraweeView creatorAvatar;

  public final TextView creatorName;

  public final HexagonCircleGemView gemView;

  public final TextView info;

  public final TextView newTag;

  public final TextView title;

  /**
   * Parameter order must match the subclass's slot casts. The three adjacent TextView parameters
   * would accept each other's views without any error.
   */
  public ItemNormalGemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerCreator, SimpleDraweeView creatorAvatar, TextView creatorName,
      HexagonCircleGemView gemView, TextView info, TextView newTag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCreator = containerCreator;
    this.creatorAvatar = creatorAvatar;
    this.creatorName = creatorName;
    this.gemView = gemView;
    this.info = info;
    this.newTag = newTag;
    this.title = title;
  }
}
