package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A Spinner that sends more callbacks than necessary.
 *
 * <p>The Spinner doesn't provide a way to receive callbacks to onItemSelected in response to a
 * programmatic call to {@link #setSelection(int)}. This listener will notify you of a selection, and
 * the reason it was selected.
 */
public class AllSelectionSpinner extends AppCompatSpinner {

  public AllSelectionSpinner(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * This field shadows the platform listener. The platform AdapterView.OnItemSelectedListener is
   * never registered, so touch selections only reach this listener through setSelection.
   */
  public OnItemSelectedListener listener;

  public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public void setSelection(final int position, final boolean animate) {
    // Every setSelection call reports user as true, even when it is called from code.
    super.setSelection(position, animate);
    if (listener != null) {
      listener.onItemSelected(position, true);
    }
  }

  /**
   * Use this for changes made by code, so that listeners receive user set to false.
   */
  public void setSelectionWithoutUser(int position) {
    super.setSelection(position);
    if (listener != null) {
      listener.onItemSelected(position, false);
    }
  }

  @Override
  public void setSelection(int position) {
    super.setSelection(position);
    if (listener != null) {
      listener.onItemSelected(position, true);
    }
  }

  public interface OnItemSelectedListener {
    /**
     * Called when an item is selected.
     *
     * @param position the position of the selected item
     * @param user true if the selection was the result of a user action
     */
    void onItemSelected(int position, boolean user);
  }
}
