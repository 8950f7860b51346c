/*
 * Holds no state and cannot be built; it only scopes the callback that boolean input views use to
 * report a new value.
 */
package com.weldetra.android.trion.base;

/**
 * Input views that report their value changes.
 */
public final class InputViewController {
  private InputViewController() {
  }

  /**
   * Callback when there is change in the value.
   */
  public interface OnValueChangeListener {
    /**
     * Receives the new boolean value after a change.
     */
    void onValueChanged(boolean value);
  }
}
