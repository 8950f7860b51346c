/*
 * A dialog for picking a height that the caller always receives in centimetres. A unit toggle
 * switches between a centimetre text field and feet and inches spinners. On each toggle change,
 * the height is read from the input that was showing and written into both inputs, so they stay in
 * step. On confirm, the value is checked against the minimum and maximum in centimetres and the
 * chosen unit is saved to preferences. The result then goes to the onHeightSet hook, the result
 * listener and the base set listener, in that order.
 */
package com.weldetra.android.eve.ui.picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.picker.base.BasePickerFragment;
import com.weldetra.android.eve.ui.picker.base.FloatPickerInputResultListener;
import com.weldetra.android.eve.ui.widget.ChildrenToggle;
import com.weldetra.android.eve.ui.widget.NoDefaultSpinner;
import com.weldetra.android.eve.util.ArrayUtil;
import com.weldetra.android.eve.util.FloatParser;
import com.weldetra.android.eve.util.NumberDisplayUtil;
import com.weldetra.android.eve.util.UnitUtil;
import com.weldetra.android.trion.base.InputViewController;
import com.google.common.base.Preconditions;
import com.google.common.collect.Range;

import java.util.Locale;

public class HeightPicker extends BasePickerFragment
    implements InputViewController.OnValueChangeListener {
  /**
   * Feet spinner position p stands for 3 + p feet, so position 0 is 3 ft.
   */
  public static final Range<Integer> feetRange = Range.closed(3, 8);

  public ChildrenToggle unitToggle;
  public NoDefaultSpinner feetSpinner;
  public NoDefaultSpinner inchesSpinner;
  public EditText heightInput;
  public View spinnerLayout;
  public View textInputLayout;

  /**
   * Both limits stay null only when the fragment has no arguments, and then getMinHeight and
   * getMaxHeight fall back to 110 and 280. If arguments exist, a missing key reads as 0.
   */
  public Integer minHeightCm;
  public Integer maxHeightCm;
  /**
   * When false, the confirm button accepts any value, including 0 from an empty input.
   */
  public boolean validateRange = true;
  /**
   * In centimetres; it is shown only when greater than 0.
   */
  public float initialHeight;
  public FloatPickerInputResultListener resultListener;

  public static void showRangeWarning(Context context, int minHeight, int maxHeight) {
    String min = UnitUtil.formatHeight(context, minHeight);
    String max = UnitUtil.formatHeight(context, maxHeight);

    CharSequence text = context.getString(R.string.picker_range_warning, min, max);
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }

  /**
   * The limits go into the fragment arguments, so onCreate can read them back after the fragment
   * is recreated.
   */
  public static HeightPicker newInstance(String negativeButtonTitle, int minHeightCm,
      int maxHeightCm) {
    Bundle args = new Bundle();
    args.putString("negativeButtonTitle", negativeButtonTitle);
    args.putInt("minCm", minHeightCm);
    args.putInt("maxCm", maxHeightCm);
    HeightPicker heightPicker = new HeightPicker();
    heightPicker.setArguments(args);

    return heightPicker;
  }

  public final float getInitialHeight() {
    return initialHeight;
  }

  /**
   * Toggle index 1 is metric, which reads the centimetre text; index 0 reads the feet and inches
   * spinners.
   */
  public final float getSelectedHeight() {
    boolean isMetric = unitToggle.getSelectedIndex() == 1;
    return isMetric ? getHeightFromText() : getHeightFromSpinners();
  }

  /**
   * If no feet are chosen the result is 0, and if no inches are chosen they count as 0. For
   * example, feet position 2 and inches position 7 give (3 + 2) * 12 + 7 = 67 inches, which is
   * then converted to cm.
   */
  public final float getHeightFromSpinners() {
    if (feetSpinner.getSelectedItemPosition() < 0) {
      return 0;
    }
    int heightInInches =
        (feetRange.lowerEndpoint() + feetSpinner.getSelectedItemPosition()) * 12
            + Math.max(inchesSpinner.getSelectedItemPosition(), 0);
    return UnitUtil.inchesToCm(heightInInches);
  }

  /**
   * The text field holds centimetres; a null Editable gives 0.
   */
  public final float getHeightFromText() {
    Editable text = heightInput.getText();
    return text == null ? 0 : FloatParser.parseFloatOrZero(text.toString());
  }

  public int getMaxHeight() {
    if (maxHeightCm == null) {
      return 280;
    }

    return maxHeightCm;
  }

  public int getMinHeight() {
    if (minHeightCm == null) {
      return 110;
    }

    return minHeightCm;
  }

  public int getHeightTitleResId() {
    return R.string.set_height;
  }

  /**
   * spinnerLayout must be assigned before this runs. The labels use Locale.US, so the numbers
   * print with ASCII digits whatever the device language.
   */
  public final void setupSpinners() {
    Context context = Preconditions.checkNotNull(getActivity());
    feetSpinner = spinnerLayout.findViewById(R.id.height_feet_spinner);
    feetSpinner.setGravity(Gravity.LEFT);
    int[] feetArray = ArrayUtil.range(feetRange.lowerEndpoint(), feetRange.upperEndpoint());
    String feetUnit = context.getString(R.string.unit_ft);
    String[] feetStrings = new String[feetArray.length];
    for (int i = 0; i < feetArray.length; i++) {
      feetStrings[i] = String.format(Locale.US, "%d %s", feetArray[i], feetUnit);
    }
    ArrayAdapter<String> feetAdapter =
        new ArrayAdapter<>(context, R.layout.glow_spinner_item, feetStrings);
    feetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    feetSpinner.setAdapter(feetAdapter);

    inchesSpinner = spinnerLayout.findViewById(R.id.height_inches_spinner);
    inchesSpinner.setGravity(Gravity.LEFT);
    int[] inchesArray = ArrayUtil.range(0, 11);
    String inchesUnit = context.getString(R.string.unit_in);
    String[] inchesStrings = new String[inchesArray.length];
    for (int i = 0; i < inchesArray.length; i++) {
      inchesStrings[i] = String.format(Locale.US, "%d %s", inchesArray[i], inchesUnit);
    }
    ArrayAdapter<String> inchesAdapter =
        new ArrayAdapter<>(context, R.layout.glow_spinner_item, inchesStrings);
    inchesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    inchesSpinner.setAdapter(inchesAdapter);
  }

  /**
   * textInputLayout must be assigned before this runs.
   */
  public final void setupTextInput() {
    heightInput =
        Preconditions.checkNotNull(textInputLayout.findViewById(R.id.text_input));
  }

  /**
   * Both inputs are updated so that either one shows the same height when the toggle switches.
   */
  public void updateDisplay(float height) {
    updateTextInput(height);
    updateSpinners(height);
  }

  /**
   * Heights below 0.0001 cm clear both selections. Otherwise centimetres are rounded to whole
   * inches and split. For example, 170 cm is about 66.93 in, which rounds to 67 and gives 5 ft
   * (position 2) and 7 in (position 7).
   */
  public final void updateSpinners(float height) {
    if (height < 0.0001) {
      feetSpinner.setSelection(-1);
      inchesSpinner.setSelection(-1);
    } else {
      int totalInches = Math.round(UnitUtil.cmToInches(height));
      int feet = totalInches / 12;
      feetSpinner.setSelection(feet - feetRange.lowerEndpoint());
      int inches = totalInches % 12;
      inchesSpinner.setSelection(inches);
    }
  }

  /**
   * Heights below 0.0001 cm empty the field instead of showing 0.
   */
  public final void updateTextInput(float height) {
    if (height < 0.0001) {
      heightInput.setText(null);
    } else {
      heightInput.setText(NumberDisplayUtil.formatDecimal(height));
    }
  }

  /**
   * After reading the old value, only the input for the new unit is shown, and both inputs are
   * rewritten with that value. For example, switching from 5 ft 7 in to metric fills the text
   * field with the centimetre value of 67 inches.
   */
  @Override public void onValueChanged(boolean isInputReset) {
    boolean isMetric = unitToggle.getSelectedIndex() == 1;
    // Reads from the input that was shown before this change; before the first change both
    // inputs are shown and the one for the selected unit is read.
    boolean spinnersWereActive = textInputLayout.getVisibility() != View.VISIBLE
        || (spinnerLayout.getVisibility() == View.VISIBLE && !isMetric);
    float height = spinnersWereActive ? getHeightFromSpinners() : getHeightFromText();

    if (!isMetric) {
      spinnerLayout.setVisibility(View.VISIBLE);
      textInputLayout.setVisibility(View.GONE);
      updateDisplay(height);
    } else {
      spinnerLayout.setVisibility(View.GONE);
      textInputLayout.setVisibility(View.VISIBLE);
      updateDisplay(height);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      minHeightCm = args.getInt("minCm");
      maxHeightCm = args.getInt("maxCm");
    }
  }

  /**
   * The order matters. Both inputs must be found and set up before updateDisplay fills them, and
   * the toggle is created after that. The explicit onValueChanged(false) call then sets which
   * input is visible for the saved unit.
   */
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
    alertDialogBuilder.setTitle(getHeightTitleResId());

    View layout = View.inflate(getActivity(), R.layout.height_picker, null);
    alertDialogBuilder.setView(layout);

    textInputLayout = layout.findViewById(R.id.text_input_layout);
    setupTextInput();

    spinnerLayout = layout.findViewById(R.id.height_picker_spinner);
    setupSpinners();

    if (getInitialHeight() > 0) {
      updateDisplay(getInitialHeight());
    }

    unitToggle = ChildrenToggle.create(layout.findViewById(R.id.unit_toggle));
    unitToggle.setListener(this);
    // The starting unit comes from the saved preference: metric selects index 1 and imperial
    // selects index 0.
    unitToggle.select(new AppPrefs(getActivity().getApplicationContext()).getIsUnitMetric() ? 1 : 0);
    onValueChanged(false);

    alertDialogBuilder.setPositiveButton(R.string.set_value, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        float selectedHeight = getSelectedHeight();
        // The bounds are exclusive. With a minimum of 110, a height of 110 is rejected but 110.5
        // is accepted.
        if (!validateRange || selectedHeight > getMinHeight() && selectedHeight < getMaxHeight()) {
          // The unit preference is saved only when a height is accepted.
          new AppPrefs(getActivity().getApplicationContext())
              .setIsUnitMetric(unitToggle.getSelectedIndex() == 1);

          if (!skipSetCallback) {
            onHeightSet(dialog, selectedHeight);
          }

          if (resultListener != null) {
            // The value is always passed in centimetres together with the cm unit label, whichever
            // input was used.
            resultListener.onInputResult(dialog, selectedHeight, getString(R.string.unit_cm));
          }

          if (setListener != null) {
            setListener.onPickerSet(dialog, getTag());
          }
        } else {
          // Rejected values only raise a toast, and the positive button of an AlertDialog still
          // dismisses the dialog.
          showRangeWarning(getActivity(), getMinHeight(), getMaxHeight());
        }
      }
    });

    final Dialog dialog = alertDialogBuilder.create();
    // When the field gains focus, the cursor moves to the end of the text and the soft keyboard is
    // kept visible.
    heightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          heightInput.setSelection(heightInput.length());
          dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
      }
    });
    return dialog;
  }

  /**
   * A no-op hook for subclasses. It runs only when skipSetCallback is false.
   */
  public void onHeightSet(DialogInterface dialog, float height) {
  }
}
