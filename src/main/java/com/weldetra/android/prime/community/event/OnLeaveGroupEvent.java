/*
 * Carries the int id of a group, fixed at construction.
 */
package com.weldetra.android.prime.community.event;

public class OnLeaveGroupEvent {
  private int groupId;

  public OnLeaveGroupEvent(int groupId) {
    this.groupId = groupId;
  }

  public int getGroupId() {
    return groupId;
  }
}
