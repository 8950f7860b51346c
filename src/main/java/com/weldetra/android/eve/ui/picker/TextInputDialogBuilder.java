/*
 * A text input dialog created from a title resource and a callback; whatever the user enters is
 * handed to the callback.
 */
package com.weldetra.android.eve.ui.picker;

import android.content.DialogInterface;

public class TextInputDialogBuilder extends TextInputPickerDialog {
  public interface Callback {
    void onValueEntered(String input);
  }
  public int titleResId;
  public Callback callback;

  public static TextInputDialogBuilder newInstance(int titleResId, Callback callback) {
    TextInputDialogBuilder builder = new TextInputDialogBuilder();
    builder.titleResId = titleResId;
    builder.callback = callback;
    return builder;
  }
  @Override public int getTitleResId() {
    return titleResId;
  }

  @Override public void onTextEntered(DialogInterface dialog, String input) {
    // Input is dropped when no callback was given.
    if (callback != null) {
      callback.onValueEntered(input);
    }
  }
}
