/*
 * newInstance stores the bounds and the cancel label in the arguments, and onCreate copies the
 * bounds into fields. onCreateDialog reads the unit preference, builds a decimal field and checks
 * the entry when "set" is pressed. An accepted weight goes to inputResultListener in kilograms,
 * then to setListener. A refused one only shows a toast with the bounds in the shown unit, and the
 * dialog still closes, as AlertDialog buttons dismiss it.
 */
package com.weldetra.android.eve.ui.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.picker.base.BasePickerFragment;
import com.weldetra.android.eve.ui.picker.base.FloatPickerInputResultListener;
import com.weldetra.android.eve.util.FloatParser;

import java.util.Locale;

/**
 * Asks for a weight in the unit the user chose (kilograms when metric, else pounds) and hands it
 * on in kilograms. A weight outside the minimum and maximum (kilograms, exclusive) is refused with
 * a warning.
 */
public class WeightPicker extends BasePickerFragment {
  /**
   * Kilograms in one international pound; multiplying by it converts pounds to kilograms.
   */
  public static final float KG_PER_LB = 0.45359237f;

  public float minWeightKg;
  public float maxWeightKg;
  public EditText weightInput;
  public FloatPickerInputResultListener inputResultListener;

  public static WeightPicker newInstance(String negativeButtonTitle, float minWeightKg,
      float maxWeightKg) {
    Bundle args = new Bundle();
    args.putString("negativeButtonTitle", negativeButtonTitle);
    args.putFloat("minKg", minWeightKg);
    args.putFloat("maxKg", maxWeightKg);
    WeightPicker picker = new WeightPicker();
    picker.setArguments(args);
    return picker;
  }

  /**
   * Needs the arguments newInstance sets; requireArguments throws when there are none.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = requireArguments();
    minWeightKg = args.getFloat("minKg");
    maxWeightKg = args.getFloat("maxKg");
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);
    // The unit is read each time the dialog is built, so it follows the current preference.
    final boolean metric = new AppPrefs(requireActivity().getApplicationContext()).getIsUnitMetric();
    final String unit = getString(metric ? R.string.unit_kg : R.string.unit_lb);
    weightInput = new EditText(requireActivity());
    weightInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    weightInput.setHint(unit);
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    builder.setTitle(R.string.set_weight);
    builder.setView(weightInput);
    builder.setPositiveButton(R.string.set_value, (dialog, which) -> {
      float entered = FloatParser.parseFloatOrZero(weightInput.getText().toString());
      // Example: 150 typed in pounds gives 150 × 0.45359237 ≈ 68.04 kg. In metric mode the entry
      // is already in kilograms.
      float weightKg = metric ? entered : entered * KG_PER_LB;
      if (weightKg > minWeightKg && weightKg < maxWeightKg) {
        if (inputResultListener != null) {
          // The value is always in kilograms, and the unit text is always the kilogram string,
          // whatever unit was typed.
          inputResultListener.onInputResult(dialog, weightKg, getString(R.string.unit_kg));
        }
        if (setListener != null) {
          setListener.onPickerSet(dialog, getTag());
        }
      } else {
        // Bounds are converted back to the shown unit with one decimal; Locale.US makes the
        // separator a dot. Example: a 20 kg minimum shows as 20 / 0.45359237 ≈ 44.1 lb.
        float factor = metric ? 1 : 1 / KG_PER_LB;
        Toast.makeText(requireActivity(), getString(R.string.picker_range_warning,
            String.format(Locale.US, "%.1f %s", minWeightKg * factor, unit),
            String.format(Locale.US, "%.1f %s", maxWeightKg * factor, unit)),
            Toast.LENGTH_SHORT).show();
      }
    });
    builder.setNegativeButton(requireArguments().getString("negativeButtonTitle"), null);
    return builder.create();
  }
}
