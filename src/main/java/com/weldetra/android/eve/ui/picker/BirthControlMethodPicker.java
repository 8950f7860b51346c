/*
 * Shows a list dialog of birth control method names, taken from a string array resource, under the
 * onboarding birth control title; the chosen item reaches callers through the base list picker's
 * listeners.
 */
package com.weldetra.android.eve.ui.picker;

import android.content.DialogInterface;

import com.weldetra.android.eve.R;

public class BirthControlMethodPicker extends ListPickerFragment {
  @Override
  public int getTitleResId() {
    return R.string.on_boarding_birth_control_method_title;
  }

  @Override
  public CharSequence[] getItems() {
    return getResources().getStringArray(R.array.hp_birth_control_names);
  }

  @Override
  public void onItemChosen(DialogInterface dialog, int which) {

  }
}
