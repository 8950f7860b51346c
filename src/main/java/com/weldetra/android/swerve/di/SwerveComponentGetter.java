/*
 * Returns the dependency component held by the application object. Guava's checks throw
 * NullPointerException for a null context and IllegalStateException when the application context
 * is not a SwerveComponentProvider.
 */
package com.weldetra.android.swerve.di;

import android.content.Context;

import com.google.common.base.Preconditions;

public class SwerveComponentGetter {
  public static SwerveComponent getComponent(Context context) {
    Preconditions.checkNotNull(context);
    Context appContext = context.getApplicationContext();
    Preconditions.checkState(appContext instanceof SwerveComponentProvider);
    return ((SwerveComponentProvider) appContext).getSwerveComponent();
  }
}
