/*
 * Immutable event carrying an int index and a long timestamp. The getters return exactly the
 * values stored in the public final fields.
 */
package com.weldetra.android.video.events;

public final class VideoSwitchEvent {

  public final int index;
  public final long timestamp;

  public VideoSwitchEvent(int index, long timestamp) {
    this.index = index;
    this.timestamp = timestamp;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final int getIndex() {
    return index;
  }
}
