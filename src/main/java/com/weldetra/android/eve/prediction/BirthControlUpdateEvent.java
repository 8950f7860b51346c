package com.weldetra.android.eve.prediction;

/**
 * An event to notify views about the most-up-to-date birth control.
 */
public class BirthControlUpdateEvent {
}
