/*
 * Gson-mapped single group under the "group" key, as returned by createGroup.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.Group;
import com.google.gson.annotations.SerializedName;

/**
 * group response
 */
public class GroupResponse extends JsonResponse {
  @SerializedName("group")
  private Group group;

  public Group getGroup() {
    return group;
  }

}
