/* Stand-in for Samsung In-App Purchase 6 ProductVo: a product the store sells; it knows none here. */
package com.samsung.android.sdk.iap.lib.vo;

public class ProductVo {
  /**
   * Nothing sets these fields, so every getter gives null, unlike the SDK, which fills them from
   * the store's product data.
   */
  private String itemId;
  private String itemName;
  private String itemDesc;
  private Double itemPrice;
  private String currencyCode;
  private String type;

  public String getItemId() {
    return itemId;
  }

  public String getItemName() {
    return itemName;
  }

  public String getItemDesc() {
    return itemDesc;
  }

  public Double getItemPrice() {
    return itemPrice;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getType() {
    return type;
  }

  public String dump() {
    return "ItemId: " + itemId + ", ItemName: " + itemName + ", Type: " + type;
  }
}
