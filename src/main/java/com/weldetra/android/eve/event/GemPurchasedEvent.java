package com.weldetra.android.eve.event;

/**
 * Fire when a gem is purchased from gem store.
 */
public class GemPurchasedEvent {
}
