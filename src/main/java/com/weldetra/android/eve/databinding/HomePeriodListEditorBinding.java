/*
 * Exposes five text views of an inflated layout as public final fields, so callers can reach them
 * without looking them up. The constructor takes eight views but keeps only the text views; the
 * view passed as title ends up in fifthText, while the confirm container and the list are dropped.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomePeriodListEditorBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public HomePeriodListEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentRelativeLayout confirm, TextView first, TextView second, TextView third,
      TextView fourth, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = first;
    this.secondText = second;
    this.thirdText = third;
    this.fourthText = fourth;
    this.fifthText = title;
  }
}
