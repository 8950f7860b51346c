package com.weldetra.android.eve.event;

/**
 * Fired when the saved cycle length or period length is not valid for prediction algorithm.
 */
public class InvalidCyclePeriodLengthEvent {
}
