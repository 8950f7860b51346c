/*
 * Holds the title, container and info views of a squad row, plus one bound MomentFragment. The
 * subclass stores the fragment and calls it when the title is tapped.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.MomentFragment;

public abstract class ItemMySquadBinding extends ViewDataBinding {
  public final TextView titleText;

  public final FrameLayout containerLayout;

  public final TextView infoText;

  /**
   * Null until setMomentFragment runs. It is read at tap time rather than at bind time.
   */
  public MomentFragment mMomentFragment;

  public ItemMySquadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout containerLayout, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.infoText = infoText;
  }

  public abstract void setMomentFragment(MomentFragment momentFragment);
}
