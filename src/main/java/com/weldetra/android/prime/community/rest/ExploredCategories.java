/*
 * Gson-mapped response carrying categories under the "categories" key; the list is null if the key
 * is absent.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.Category;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExploredCategories extends JsonResponse {
  @SerializedName("categories")
  private List<Category> categories;

  public List<Category> getCategories() {
    return categories;
  }
}
