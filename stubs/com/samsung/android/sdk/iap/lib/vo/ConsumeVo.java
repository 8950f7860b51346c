/* Stand-in for Samsung In-App Purchase 6 ConsumeVo (short names kept): a used-up purchase. */
package com.samsung.android.sdk.iap.lib.vo;

public class ConsumeVo {
  /**
   * Only the purchase id is kept, while the SDK's ConsumeVo also carries a status code and string
   * for each item.
   */
  private final String purchaseId;

  public ConsumeVo(String purchaseId) {
    this.purchaseId = purchaseId;
  }

  /** getPurchaseId */
  public String b() {
    return purchaseId;
  }

  public String dump() {
    return "PurchaseId: " + purchaseId;
  }
}
