package com.weldetra.android.eve.event;

/**
 * Represent user has confirmed that her period has begun
 */
public class PeriodBeginConfirmed {

}
