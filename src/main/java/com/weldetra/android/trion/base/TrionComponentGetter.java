package com.weldetra.android.trion.base;

import android.content.Context;

import com.weldetra.android.trion.di.TrionComponent;

/**
 * Implemented by the application: hands the base library its component.
 */
public interface TrionComponentGetter {
  TrionComponent getTrionComponent();

  /**
   * The cast throws ClassCastException if the Application does not implement TrionComponentGetter,
   * so every host app must implement it.
   */
  static TrionComponent getComponent(Context context) {
    return ((TrionComponentGetter) context.getApplicationContext()).getTrionComponent();
  }
}
