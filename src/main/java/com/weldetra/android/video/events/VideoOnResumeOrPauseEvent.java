/*
 * Immutable event carrying one boolean, set by the constructor and exposed as a field and a
 * getter.
 */
package com.weldetra.android.video.events;

public final class VideoOnResumeOrPauseEvent {

  public final boolean resumed;

  public VideoOnResumeOrPauseEvent(boolean resumed) {
    this.resumed = resumed;
  }

  public final boolean isResumed() {
    return resumed;
  }
}
