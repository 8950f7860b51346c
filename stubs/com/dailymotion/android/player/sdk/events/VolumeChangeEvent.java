/*
 * Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk), which is not served:
 * it plays nothing remote. Only the members that the app calls.
 */
package com.dailymotion.android.player.sdk.events;

public class VolumeChangeEvent extends PlayerEvent {
  private final boolean muted;

  public VolumeChangeEvent(boolean muted) {
    this.muted = muted;
  }

  public boolean isMuted() {
    return muted;
  }
}
