package com.weldetra.android.eve.event;

/**
 * Fired when the user token has expired.
 * */
public class TokenExpiredEvent {

}
