/*
 * Marker event with no fields, so its type is the only signal it carries.
 */
package com.weldetra.android.video.events;

public final class DailyMotionSilenceNotifyEvent {
}
