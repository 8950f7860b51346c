package com.weldetra.android.prime.utils;

/**
 * Identifiable represents an object with identity
 */
public interface Identifiable {
  /**
   * Id used to tell objects apart.
   */
  long getId();
}
