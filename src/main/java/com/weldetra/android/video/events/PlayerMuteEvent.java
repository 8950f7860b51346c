/*
 * Immutable event pairing a mute flag with a caller-supplied long timestamp. Both values are set
 * once and exposed as public fields and as getters.
 */
package com.weldetra.android.video.events;

public final class PlayerMuteEvent {

  public final boolean muted;
  public final long timestamp;

  public PlayerMuteEvent(boolean muted, long timestamp) {
    this.muted = muted;
    this.timestamp = timestamp;
  }

  public final boolean isMuted() {
    return muted;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }
}
