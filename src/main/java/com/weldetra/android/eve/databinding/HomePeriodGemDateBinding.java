/*
 * Declares the period gem date binding, with fields for the month text, the year text and the date
 * container layout, all set once in the constructor.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HomePeriodGemDateBinding extends ViewDataBinding {
  public final TextView month;

  public final RelativeLayout dateContainer;

  public final TextView year;

  public HomePeriodGemDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView month, RelativeLayout dateContainer, TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.month = month ;
    this.dateContainer = dateContainer ;
    this.year = year ;
  }

}
