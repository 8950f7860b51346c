/*
 * Declares the gem setting row binding, which keeps the gem view, title and toggle switch as
 * fields; the background image passed to the constructor is accepted but not stored.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class HomeGemSettingItemBinding extends ViewDataBinding {
  public final HexagonCircleGemView gemView;

  public final TextView title;

  public final SwitchCompat toggleSwitch;

  public HomeGemSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, HexagonCircleGemView gemView, TextView title,
      SwitchCompat toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gemView = gemView ;
    this.title = title ;
    this.toggleSwitch = toggleSwitch ;
  }

}
