/*
 * Abstract binding for a journal item that keeps its title and date TextViews and the entries
 * RecyclerView as final fields. They are set after ViewDataBinding receives the binding component,
 * root and local field count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemJournalBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView dateText;

  public final RecyclerView entriesList;

  public ItemJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView dateText, RecyclerView entriesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dateText = dateText;
    this.entriesList = entriesList;
  }
}
