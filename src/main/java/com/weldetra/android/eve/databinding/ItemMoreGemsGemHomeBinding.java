/*
 * Exposes the gem view and title text of a gem list row as final fields. Both are assigned once in
 * the constructor from views the subclass takes out of the layout.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class ItemMoreGemsGemHomeBinding extends ViewDataBinding {
  public final HexagonCircleGemView gemView;

  public final TextView titleText;

  public ItemMoreGemsGemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HexagonCircleGemView gemView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gemView = gemView;
    this.titleText = titleText;
  }
}
