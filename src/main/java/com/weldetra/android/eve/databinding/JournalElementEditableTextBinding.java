/*
 * Holds the single JournalEditText of an editable-text journal element, stored once by the
 * constructor from the view the generated subclass supplies.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.journal.JournalEditText;

public abstract class JournalElementEditableTextBinding extends ViewDataBinding {
  public final JournalEditText editText;

  public JournalElementEditableTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JournalEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }
}
