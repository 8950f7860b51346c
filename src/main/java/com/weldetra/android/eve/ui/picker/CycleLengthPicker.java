/*
 * Shows a dialog with a scrolling list of average cycle lengths, one labelled row per day count
 * from 22 to 90. A tap passes the list position to the optional select listener and then closes
 * the dialog.
 */
package com.weldetra.android.eve.ui.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.CycleLengthPickerBinding;
import com.weldetra.android.eve.ui.utils.LexieDialogFragment;

public class CycleLengthPicker extends LexieDialogFragment
    implements AdapterView.OnItemClickListener {
  /**
   * Both bounds are inclusive, so the list has 90 - 22 + 1 = 69 rows.
   */
  private static final int CYCLE_MIN = 22;
  private static final int CYCLE_MAX = 90;

  public CycleLengthPickerBinding binding;
  public DialogInterface.OnClickListener selectListener;

  public CycleLengthPicker() {
  }

  /**
   * Row i is labelled with the plural string for CYCLE_MIN + i days. For example, row 0 reads as
   * 22 days and row 68 as 90 days.
   */
  public String[] getDayLabels() {
    int size = CYCLE_MAX - CYCLE_MIN + 1;
    String[] days = new String[size];

    for (int i = 0; i < size; i++) {
      int value = CYCLE_MIN + i;
      days[i] = getResources().getQuantityString(R.plurals.on_boarding_average_cycle_days, value,
          value);
    }
    return days;
  }

  public void setSelectListener(DialogInterface.OnClickListener selectListener) {
    this.selectListener = selectListener;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);
    LayoutInflater inflater = LayoutInflater.from(getContext());
    binding = DataBindingUtil.inflate(
        inflater, R.layout.cycle_length_picker, null, false);
    binding.listView.setAdapter(
        new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, getDayLabels()));
    binding.listView.setOnItemClickListener(this);
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.on_boarding_cycle_length_title);
    builder.setView(binding.getRoot());
    return builder.create();
  }

  /**
   * The listener gets the row position, not the day count, so a caller adds 22 to recover the
   * length. For example, position 8 means 30 days.
   */
  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    if (selectListener != null) {
      selectListener.onClick(getDialog(), i);
    }

    // Closes the dialog even after the host has saved its state, so a tap arriving at that moment
    // does not throw.
    dismissAllowingStateLoss();
  }
}
