/*
 * Final class with no fields; its explicit no-argument constructor does nothing.
 */
package com.weldetra.android.eve.event;

public final class HomePopupClosedEvent {

  public HomePopupClosedEvent() {

  }
}
