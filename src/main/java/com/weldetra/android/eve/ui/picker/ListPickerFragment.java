/*
 * A base for dialogs that show a plain list of items. Subclasses supply the title and items and
 * handle the chosen position. Each click notifies the subclass hook, an optional user listener and
 * the base set listener, in that order.
 */
package com.weldetra.android.eve.ui.picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import com.weldetra.android.eve.ui.picker.base.BasePickerFragment;

public abstract class ListPickerFragment extends BasePickerFragment
    implements DialogInterface.OnClickListener {

  public DialogInterface.OnClickListener userClickListener;

  public ListPickerFragment() {}

  /**
   * onItemChosen is skipped when skipSetCallback is set, but the user listener and the set
   * listener are still called.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (!skipSetCallback) {
      onItemChosen(dialog, which);
    }

    if (userClickListener != null) {
      userClickListener.onClick(dialog, which);
    }

    if (setListener != null) {
      setListener.onPickerSet(dialog, getTag());
    }
  }

  public abstract int getTitleResId();
  public abstract CharSequence[] getItems();

  // Subclass is responsible for processing item click.
  public abstract void onItemChosen(DialogInterface dialog, int which);

  public void setUserClickListener(DialogInterface.OnClickListener userClickListener) {
    this.userClickListener = userClickListener;
  }

  /**
   * A title resource id of 0 means no title. Requesting FEATURE_NO_TITLE on the created dialog,
   * before it is shown, removes the empty title area.
   */
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    if (getTitleResId() != 0) {
      builder.setTitle(getTitleResId());
    }
    builder.setItems(getItems(), this);
    Dialog dialog = builder.create();
    if (getTitleResId() == 0) {
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    return dialog;
  }

}
