/*
 * Mutable holder for a MyGroupsResponse; response stays null until setResponse is called.
 */
package com.weldetra.android.prime.community.event;

import com.weldetra.android.prime.community.rest.MyGroupsResponse;

public class MyGroupDataChangeEvent {

  private MyGroupsResponse response;

  public MyGroupsResponse getResponse() {
    return response;
  }

  public void setResponse(MyGroupsResponse response) {
    this.response = response;
  }
}
