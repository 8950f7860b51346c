/*
 * A callback with one method; WeightPicker calls it with the weight in kilograms and the kilogram
 * unit text.
 */
package com.weldetra.android.eve.ui.picker.base;

import android.content.DialogInterface;

/**
 * Receives the number set in a picker, with its unit as shown.
 */
public interface FloatPickerInputResultListener {
  void onInputResult(DialogInterface dialog, float parsedValue, String formattedValue);
}
