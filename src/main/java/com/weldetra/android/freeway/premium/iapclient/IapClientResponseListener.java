/*
 * Callbacks for the results of purchase, acknowledge and consume calls. The batch callbacks split
 * the purchases into a succeeded list and a failed list, alongside an overall flag and an error
 * message.
 */
package com.weldetra.android.freeway.premium.iapclient;

import com.weldetra.android.freeway.premium.model.IapProduct;
import com.weldetra.android.freeway.premium.model.IapPurchase;

import java.util.List;

public interface IapClientResponseListener {

  public void onPurchased(boolean success, String errorMessage, int billingResponseCode, IapPurchase purchase, IapProduct product);

  public void onAcknowledged(boolean success, String errorMessage, List<IapPurchase> ackedPurchases, List<IapPurchase> failedPurchases);

  public void onConsumed(boolean success, String errorMessage, List<IapPurchase> consumedPurchases, List<IapPurchase> failedPurchases);
}
