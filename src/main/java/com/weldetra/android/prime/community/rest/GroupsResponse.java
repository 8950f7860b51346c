/*
 * Paged group list read from the "groups" key; getData returns this field rather than the parent's
 * "data" field.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.Group;
import com.google.gson.annotations.SerializedName;

public class GroupsResponse extends BaseListResponse<Group> {

  @SerializedName("groups")
  private Group[] data;

  public GroupsResponse(Group[] data) {
    super(data);
    this.data = data;
  }

  @Override
  public Group[] getData() {
    return this.data;
  }


}
