/*
 * Holds typed references to six views of a health-log list item, set once by the constructor from
 * the views a subclass passes in. The indicator, indicator layout, title list and main item layout
 * arguments are accepted but not kept, so only the six final fields can be reached from outside.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.ui.widget.Indicator;

public abstract class HealthLogItemBinding extends ViewDataBinding {
  public final TextView cycleDayTitle;

  public final LinearLayout dataHolder;

  public final LinearLayout dataContainer;

  public final TextView dateText;

  public final TextView unit;

  public final TextView note;

  public HealthLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cycleDayTitle, LinearLayout dataHolder, Indicator indicator, LinearLayout indicatorLayout,
      LinearLayout dataContainer, TextView dateText, TextView unit, RecyclerView titleLayout,
      TextView note, LinearLayout mainItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleDayTitle = cycleDayTitle ;
    this.dataHolder = dataHolder ;
    this.dataContainer = dataContainer ;
    this.dateText = dateText ;
    this.unit = unit ;
    this.note = note ;
  }

}
