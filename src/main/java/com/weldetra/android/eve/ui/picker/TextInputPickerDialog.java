/*
 * Abstract text-entry picker: subclasses give the title id and handle the entered text. Callers
 * may preset initialText and attach resultListener before the dialog is built.
 */
package com.weldetra.android.eve.ui.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.picker.base.BasePickerFragment;

/**
 * A dialog with one text field; "set" hands the text to onTextEntered, to resultListener and to
 * setListener.
 */
public abstract class TextInputPickerDialog extends BasePickerFragment {
  public EditText textInput;
  public String initialText;
  /**
   * Optional; it is checked for null before use.
   */
  public TextInputResultListener resultListener;

  public abstract int getTitleResId();

  public abstract void onTextEntered(DialogInterface dialog, String input);

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    // A title id of 0 means no title.
    if (getTitleResId() != 0) {
      builder.setTitle(getTitleResId());
    }
    textInput = new EditText(requireActivity());
    // initialText is read only here, so it must be set before the dialog is created.
    textInput.setText(initialText);
    builder.setView(textInput);
    builder.setPositiveButton(R.string.dialog_set, (dialog, which) -> {
      // The text is read when "set" is pressed. skipSetCallback stops only the subclass handling;
      // the two listeners still run, in this order.
      String input = textInput.getText().toString();
      if (!skipSetCallback) {
        onTextEntered(dialog, input);
      }
      if (resultListener != null) {
        resultListener.onTextResult(dialog, input);
      }
      if (setListener != null) {
        setListener.onPickerSet(dialog, getTag());
      }
    });
    // Cancel has no listener, so it only closes the dialog and reports nothing.
    builder.setNegativeButton(R.string.dialog_cancel, null);
    return builder.create();
  }
}
