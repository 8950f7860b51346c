/*
 * Abstract binding for the journal screen. It holds the toolbar, the pack list and pack picker, a
 * checkbox, a container and two text views, plus the bindable editing flag that subclasses apply
 * to those views through setEditing.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.prime.sticker.PackPickerView;

public abstract class ActivityJournalBinding extends ViewDataBinding {
  public final TextView statusText;

  public final CheckBox checkBox;

  public final LinearLayout container;

  public final TextView hintText;

  public final RecyclerView packList;

  public final PackPickerView packPicker;

  public final Toolbar toolbar;

  /**
   * Implementations store the value in editing, mark it dirty and request a rebind, so the views
   * follow the new value on the next pass.
   */
  public abstract void setEditing(boolean editing);

  // variable values
  public boolean editing;

  /**
   * Arguments are assigned by position; the subclass casts its bindings array in this same order.
   */
  public ActivityJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, ImageView checkAll, ImageView checkNone, CheckBox checkBox,
      LinearLayout container, TextView hintText, RecyclerView packList, PackPickerView packPicker,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.checkBox = checkBox;
    this.container = container;
    this.hintText = hintText;
    this.packList = packList;
    this.packPicker = packPicker;
    this.toolbar = toolbar;
  }
}
