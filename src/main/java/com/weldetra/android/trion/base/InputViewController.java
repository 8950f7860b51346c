package com.weldetra.android.trion.base;

/**
 * Holds the callback of an input view (the file was the piece InputViewController$OnValueChangeListener).
 */
public interface InputViewController {
  /**
   * Callback when there is change in the value.
   */
  interface OnValueChangeListener {
    /**
     * Receives the new boolean value after a change.
     */
    void onValueChanged(boolean value);
  }
}
