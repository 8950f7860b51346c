package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.ui.widget.Indicator;

public abstract class HealthLogItemBinding extends ViewDataBinding {
  public final TextView title;

  public final LinearLayout itemLayout;

  public final LinearLayout detailLayout;

  public final TextView value;

  public final TextView unit;

  public final TextView note;

  /**
   * Only six of the eleven views passed in are kept as fields; indicator, indicatorLayout,
   * titleLayout and mainItemLayout are accepted to match the constructor shape but dropped.
   */
  public HealthLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayout itemLayout, Indicator indicator, LinearLayout indicatorLayout,
      LinearLayout detailLayout, TextView value, TextView unit, RecyclerView titleLayout,
      TextView note, LinearLayout mainItemLayout) {
    // The base constructor must run first so the binding is registered before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title ;
    this.itemLayout = itemLayout ;
    this.detailLayout = detailLayout ;
    this.value = value ;
    this.unit = unit ;
    this.note = note ;
  }

}
