package com.weldetra.android.eve.event;

/**
 * Fire when a redeem succeed event is triggered.
 */
public class RedeemSucceedEvent {
}
