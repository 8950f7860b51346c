/* Stand-in for Samsung In-App Purchase 6 PurchaseVo (short names kept): a completed payment; none here. */
package com.samsung.android.sdk.iap.lib.vo;

public class PurchaseVo {
  /**
   * Nothing sets these fields, so each getter gives null and isConsumable gives false, unlike the
   * SDK, which fills them from the store's reply.
   */
  private String itemId;
  private String type;
  private String purchaseId;
  private String purchaseDate;
  private String orderId;
  private boolean consumable;

  public String getItemId() {
    return itemId;
  }

  public String getType() {
    return type;
  }

  public String getPurchaseId() {
    return purchaseId;
  }

  public String getPurchaseDate() {
    return purchaseDate;
  }

  public String getOrderId() {
    return orderId;
  }

  public boolean isConsumable() {
    return consumable;
  }

  /** getJsonString */
  public String a() {
    return "ItemId: " + itemId + ", PurchaseId: " + purchaseId + ", OrderId: " + orderId;
  }
}
