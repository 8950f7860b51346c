/*
 * Immutable event holding a boolean flag and an int position, both fixed by the constructor and
 * readable as public fields or through getters.
 */
package com.weldetra.android.video.events;

public final class VideoLoseFocusEvent {

  public final boolean lostFocus;
  public final int position;

  public VideoLoseFocusEvent(boolean lostFocus, int position) {
    this.lostFocus = lostFocus;
    this.position = position;
  }

  public final boolean isLostFocus() {
    return lostFocus;
  }

  public final int getPosition() {
    return position;
  }
}
