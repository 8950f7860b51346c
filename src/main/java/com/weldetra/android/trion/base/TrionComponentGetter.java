package com.weldetra.android.trion.base;

import android.content.Context;

import com.weldetra.android.trion.di.TrionComponent;
import com.google.common.base.Preconditions;

/**
 * Fetches the component from the application context, which must implement TrionComponent.
 */
public class TrionComponentGetter {
  public static TrionComponent getComponent(Context context) {
    Context appContext = context.getApplicationContext();
    Preconditions.checkState(appContext instanceof TrionComponent);
    return (TrionComponent) appContext;
  }
}
