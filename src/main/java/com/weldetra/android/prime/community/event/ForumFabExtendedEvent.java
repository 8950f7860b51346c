/*
 * Event built by create(), which sets flags to zero and state to a fixed constant; getState
 * returns that constant unchanged.
 */
package com.weldetra.android.prime.community.event;

public class ForumFabExtendedEvent {

  private int flags;
  private int state;

  public int getState() {
    return state;
  }

  static public ForumFabExtendedEvent create() {
    ForumFabExtendedEvent forumFabExtendedEvent = new ForumFabExtendedEvent();
    forumFabExtendedEvent.flags = 0;
    forumFabExtendedEvent.state = -436536582;
    return forumFabExtendedEvent;
  }
}
