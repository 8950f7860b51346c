package com.weldetra.android.trion.base;

/**
 * Callback when there is change in the value.
 */
public interface InputViewController$OnValueChangeListener {
  /**
   * Receives the new boolean value after a change.
   */
  void onValueChanged(boolean value);
}
