package com.weldetra.android.eve.event;

/**
 * broadcast when a notification is changed.
 */
public class NotificationChanged {
}
