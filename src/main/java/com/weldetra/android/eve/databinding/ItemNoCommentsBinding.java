/*
 * Exposes the message text of an empty-comments row as a final field set once by the constructor,
 * which also receives the row's image view.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNoCommentsBinding extends ViewDataBinding {
  public final TextView messageText;

  public ItemNoCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
}
