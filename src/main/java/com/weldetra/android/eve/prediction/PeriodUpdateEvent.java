package com.weldetra.android.eve.prediction;

/**
 * An event to notify prediction view about the most up-to-date records.
 */
public class PeriodUpdateEvent {
}
