package com.weldetra.android.eve.event;

/**
 * Broadcast when a DataItem is changed.
 */
public class DataItemChanged {
}
