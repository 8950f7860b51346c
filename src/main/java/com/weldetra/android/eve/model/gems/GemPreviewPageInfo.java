/*
 * Gson model of a gem preview page, pairing the gem product under the "gem" key with its page
 * markup under "html".
 */
package com.weldetra.android.eve.model.gems;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class GemPreviewPageInfo extends UnStripable {

  @SerializedName("gem")
  private GemProduct gemProduct;

  @SerializedName("html")
  private String html;

  public GemProduct getGemProduct() {
    return gemProduct;
  }

  public String getHtml() {
    return html;
  }
}
