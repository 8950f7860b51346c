/*
 * Carries no data; only its class tells it apart from other events.
 */
package com.weldetra.android.prime.community.event;

public class DisclaimerCancelEvent {

}
