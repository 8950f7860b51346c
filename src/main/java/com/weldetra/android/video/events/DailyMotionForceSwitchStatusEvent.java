/*
 * Immutable event carrying one boolean, readable from the public final field or from the getter.
 */
package com.weldetra.android.video.events;

public final class DailyMotionForceSwitchStatusEvent {

  public final boolean forceSwitch;

  public DailyMotionForceSwitchStatusEvent(boolean forceSwitch) {
    this.forceSwitch = forceSwitch;
  }

  public final boolean getForceSwitch() {
    return forceSwitch;
  }
}
