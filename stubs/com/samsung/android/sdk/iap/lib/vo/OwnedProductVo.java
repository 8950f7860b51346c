/* Stand-in for Samsung In-App Purchase 6 OwnedProductVo (short names kept): an item the account owns. */
package com.samsung.android.sdk.iap.lib.vo;

public class OwnedProductVo {
  private final String itemId;
  private final String type;
  private final String purchaseId;
  private final String purchaseDate;
  private final boolean consumable;

  /**
   * Built here from five given values, while Samsung's class parses its fields from the store's
   * JSON reply and holds more of them.
   */
  public OwnedProductVo(String itemId, String type, String purchaseId, String purchaseDate,
      boolean consumable) {
    this.itemId = itemId;
    this.type = type;
    this.purchaseId = purchaseId;
    this.purchaseDate = purchaseDate;
    this.consumable = consumable;
  }

  public String getItemId() {
    return itemId;
  }

  public String getType() {
    return type;
  }

  /** getPurchaseId */
  public String x() {
    return purchaseId;
  }

  public String getPurchaseDate() {
    return purchaseDate;
  }

  public boolean isConsumable() {
    return consumable;
  }

  public String dump() {
    return "ItemId: " + itemId + ", Type: " + type + ", PurchaseId: " + purchaseId
        + ", PurchaseDate: " + purchaseDate;
  }
}
