/*
 * Event type with no fields; instances carry only their class.
 */
package com.weldetra.android.freeway.pubsub.event;

public final class BabyRegistryToCreateEvent {
  public BabyRegistryToCreateEvent(int babyId) {}
}
