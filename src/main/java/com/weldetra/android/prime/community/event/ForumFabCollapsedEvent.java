/*
 * Event with no fields; create() returns a new instance on each call, not a shared one.
 */
package com.weldetra.android.prime.community.event;

public class ForumFabCollapsedEvent {

  static public ForumFabCollapsedEvent create() {
    return new ForumFabCollapsedEvent();
  }
}
