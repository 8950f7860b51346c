/*
 * Shared state for picker dialogs. Subclasses read skipSetCallback and setListener in their
 * positive-button handlers, and callers set both public fields before showing the dialog.
 */
package com.weldetra.android.eve.ui.picker.base;

import android.content.DialogInterface;

import com.weldetra.android.eve.ui.utils.LexieDialogFragment;

/**
 * Base of the picker dialogs: after a value is set, the subclass's own handling runs unless
 * skipSetCallback is on, then setListener hears of it with the picker's tag.
 */
public class BasePickerFragment extends LexieDialogFragment {
  public interface OnPickerSetListener {
    void onPickerSet(DialogInterface dialog, String tag);
  }

  public boolean skipSetCallback;
  public OnPickerSetListener setListener;
}
