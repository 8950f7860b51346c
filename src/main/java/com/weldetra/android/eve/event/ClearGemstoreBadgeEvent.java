/*
 * Class without fields whose sole constructor takes an int and keeps nothing.
 */
package com.weldetra.android.eve.event;

public class ClearGemstoreBadgeEvent {

  public ClearGemstoreBadgeEvent(int minGemId) {

  }
}
