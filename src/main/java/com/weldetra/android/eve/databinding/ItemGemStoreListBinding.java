/*
 * Abstract binding for a gem-store list row that keeps the title, name and price TextViews and the
 * container layout as final fields. They are set after ViewDataBinding receives the binding
 * component, root and local field count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class ItemGemStoreListBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * Holds the view at slot 0 of the implementation's bindings array.
   */
  public final RelativeLayout container;

  public final TextView nameText;

  public final TextView priceText;

  public ItemGemStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, HexagonCircleGemView gemView, LinearLayout infoLayout,
      RelativeLayout container, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.nameText = nameText;
    this.priceText = priceText;
  }
}
