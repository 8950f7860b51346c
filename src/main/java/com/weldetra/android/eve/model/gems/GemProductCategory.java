/*
 * Gson parses this from one category of the gem store reply. The fields are public as well as
 * reachable through getters, so code can also read or assign them directly.
 */
package com.weldetra.android.eve.model.gems;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A gem store category: its name and the gems it lists, in the server's order.
 */
public class GemProductCategory extends UnStripable {

  @SerializedName("id")
  public long id;

  @SerializedName("name")
  public String name;

  /**
   * Null when the reply has no gem_products key; the getter does not replace it.
   */
  @SerializedName("gem_products")
  public List<GemProduct> gemProductList;

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<GemProduct> getGemProductList() {
    return gemProductList;
  }
}
