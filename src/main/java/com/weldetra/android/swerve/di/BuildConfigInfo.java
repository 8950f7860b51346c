package com.weldetra.android.swerve.di;

/**
 * The host's build settings as the premium screens see them; the host gives none that they read.
 */
public interface BuildConfigInfo {
}
