/*
 * Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk), which is not served:
 * it plays nothing remote. Only the members that the app calls.
 */
package com.dailymotion.android.player.sdk.events;

public class FullScreenToggleRequestedEvent extends PlayerEvent {
}
