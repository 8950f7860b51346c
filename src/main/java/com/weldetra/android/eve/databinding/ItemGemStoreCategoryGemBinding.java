/*
 * Abstract binding for a gem-store category gem item that keeps the title and price TextViews as
 * final fields, assigned after ViewDataBinding receives the binding component, root and local
 * field count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class ItemGemStoreCategoryGemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView priceText;

  public ItemGemStoreCategoryGemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, LinearLayout container,
      HexagonCircleGemView gemView, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceText = priceText;
  }
}
