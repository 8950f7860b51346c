/*
 * Exposes the single option text view of a vote option row as a final field, set once from the
 * view the subclass passes in.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemVoteOptionBinding extends ViewDataBinding {
  public final TextView optionText;

  public ItemVoteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionText = optionText;
  }
}
