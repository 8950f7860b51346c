package com.weldetra.android.eve.event;

/**
 * Fire when user token is empty.
 */
public class UserTokenEmptyEvent {
}
