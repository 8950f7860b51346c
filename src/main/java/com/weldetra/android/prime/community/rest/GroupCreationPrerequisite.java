/*
 * Gson-mapped answer to whether the user may create a group, plus the categories offered for the
 * new group.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.Category;
import com.google.gson.annotations.SerializedName;

public class GroupCreationPrerequisite extends JsonResponse {

  @SerializedName("qualified")
  private boolean qualified;

  @SerializedName("categories")
  private Category[] categories;

  public Category[] getCategories() {
    return categories;
  }

  public boolean isQualified() {
    return qualified;
  }

}
