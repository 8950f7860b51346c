package com.weldetra.android.eve.event;

/**
 * Fire when new data items are saved
 */
public final class NewDataItemSavedEvent {
}
