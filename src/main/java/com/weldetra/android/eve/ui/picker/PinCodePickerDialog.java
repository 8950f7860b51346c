/*
 * A base for a dialog with a numeric password field for entering a PIN. The title comes from the
 * subclass, and an optional initial PIN is pre-filled. Every edit re-checks the PIN with
 * isValidPin to enable or disable the set button. On set, the text goes to onPinSet, the result
 * listener and the base set listener, in that order.
 */
package com.weldetra.android.eve.ui.picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.picker.base.BasePickerFragment;
import com.weldetra.android.prime.utils.ResourceUtil;

public abstract class PinCodePickerDialog extends BasePickerFragment {
  public EditText pinInput;
  public String initialPin;
  public TextInputResultListener resultListener;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

    alertDialogBuilder.setTitle(getPinTitleResId());

    final EditText input = new EditText(getActivity());
    // Digits only, with the characters masked as in a password field.
    input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

    // Set layout params within a parent FrameLayout.
    FrameLayout frameLayout = new FrameLayout(getActivity());
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    frameLayout.setLayoutParams(params);
    FrameLayout.LayoutParams inputParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // A 20 dp margin on every side, converted to pixels for the current screen density.
    int margin = new ResourceUtil(getActivity()).dpToPx(20);
    inputParams.setMargins(margin, margin, margin, margin);
    input.setLayoutParams(inputParams);
    frameLayout.addView(input);
    pinInput = input;
    // A null initialPin leaves the field empty.
    input.setText(initialPin);

    alertDialogBuilder.setView(frameLayout);

    alertDialogBuilder.setPositiveButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        // The input is read again for each receiver, so all three get the text as it stands at the
        // click.
        if (!skipSetCallback) {
          onPinSet(dialog, input.getText().toString());
        }
        if (resultListener != null) {
          resultListener.onTextResult(dialog, input.getText().toString());
        }
        if (setListener != null) {
          setListener.onPickerSet(dialog, getTag());
        }
      }
    });

    final Dialog dialog = alertDialogBuilder.create();

    // Edits happen only while the dialog is on screen, so the positive button exists by the time
    // this runs.
    pinInput.addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (pinInput != null) {
          ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)
              .setEnabled(isValidPin(pinInput.getText().toString()));
        }
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    Window window = dialog.getWindow();
    // Asks for the soft keyboard to be shown when the dialog opens.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    return dialog;
  }

  public abstract void onPinSet(DialogInterface dialog, String pinCode);

  /**
   * Accepts any text by default; subclasses override it to restrict which PINs enable the set
   * button.
   */
  public boolean isValidPin(String pinCode) {
    return true;
  }

  public abstract int getPinTitleResId();

  /**
   * The button can only be fetched after the dialog is shown, which is why this runs in onStart. A
   * null initial PIN starts the button disabled even when isValidPin accepts everything; the first
   * edit re-enables it.
   */
  @Override public void onStart() {
    super.onStart();

    // Enable the set button only when the initial PIN is valid.
    ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
        .setEnabled(initialPin != null && isValidPin(initialPin));
  }
}
