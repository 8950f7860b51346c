/*
 * Abstract binding for a health-insight gem home item. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding, and the class declares no view fields.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class ItemHealthInsightGemHomeBinding extends ViewDataBinding {
  public ItemHealthInsightGemHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, LinearLayout container,
      HexagonCircleGemView gemView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
