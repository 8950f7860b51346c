/*
 * The host Application implements this so the premium code can reach the shared SwerveComponent.
 */
package com.weldetra.android.swerve.di;

/**
 * Implemented by the application that hosts the pricing screens.
 */
public interface SwerveComponentProvider {
  SwerveComponent getSwerveComponent();
}
