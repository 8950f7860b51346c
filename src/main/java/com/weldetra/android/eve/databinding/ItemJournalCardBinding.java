/*
 * Holds typed references to the views of a journal card row, plus two bound variables, a
 * MomentFragment and a content string. A concrete subclass stores these variables and uses them
 * when the card is clicked.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.gems.MomentFragment;

public abstract class ItemJournalCardBinding extends ViewDataBinding {
  public final RelativeLayout cardLayout;

  public final TextView nameText;

  public final SimpleDraweeView avatarImage;

  public final View divider;

  public final SimpleDraweeView photoImage;

  public final TextView timeText;

  /**
   * Set only through setMomentFragment. The subclass reads it when a tap happens, so while it is
   * null, taps on the card have no effect.
   */
  public MomentFragment mMomentFragment;

  public String mContentText;

  /**
   * Views arrive already cast from the binding array, and the subclass decides which array slot
   * feeds each parameter.
   */
  public ItemJournalCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardLayout, TextView nameText, SimpleDraweeView avatarImage, View divider,
      SimpleDraweeView photoImage, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.photoImage = photoImage;
    this.timeText = timeText;
  }

  public abstract void setMomentFragment(MomentFragment momentFragment);

  public abstract void setContentText(String contentText);
}
