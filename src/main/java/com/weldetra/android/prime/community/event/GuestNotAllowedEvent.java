/*
 * Marker event with no fields or behavior; its type alone is the signal.
 */
package com.weldetra.android.prime.community.event;

public class GuestNotAllowedEvent {
    //empty
}
