/*
 * Stateless marker event: every instance is interchangeable and only its type matters.
 */
package com.weldetra.android.video.events;

public final class SelectedChannelHistoryClearEvent {
}
