package com.weldetra.android.video;

/**
 * A listener which handles the video post event.
 *
 */
public interface AddVideoListener {
  /**
   * Called once a video post completes, so callers can refresh what they show.
   */
  void onVideoAdded();
}
