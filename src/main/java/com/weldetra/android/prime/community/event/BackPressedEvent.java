/*
 * Empty event class; its type is the only information it carries.
 */
package com.weldetra.android.prime.community.event;

public class BackPressedEvent {
}
