/*
 * Gson-mapped subscription result holding categories plus subscribed and recommended groups; the
 * fields lack annotations, so the JSON keys match the field names. toString prints only the result
 * code.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.Category;
import com.weldetra.android.prime.community.bean.Group;
import com.google.common.base.MoreObjects;

public class MyGroupsResponse extends JsonResponse {
  private Category[] categories;
  private Group[] subscribed;
  private Group[] recommended;

  public Category[] getCategories() {
    return categories;
  }

  public Group[] getRecommended() {
    return recommended;
  }

  public Group[] getSubscribed() {
    return subscribed;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("rc", getRc())
        .toString();
  }
}
