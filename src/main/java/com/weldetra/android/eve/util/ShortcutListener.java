/*
 * Calls arrive on the main thread, and onEnd runs even if drawing fails.
 */
package com.weldetra.android.eve.util;

/**
 * Told just before and just after a view is drawn into an image, so the screen can hide what
 * must not be in the picture and show it again.
 */
public interface ShortcutListener {
  void onStart();

  void onEnd();
}
