package com.weldetra.android.freeway.premium;

import com.weldetra.android.freeway.premium.iapclient.IapClientResponseListener;
import com.weldetra.android.freeway.premium.model.IapPurchase;

import java.util.List;

/**
 * Contains the callbacks required for {@link IapAgent}
 */
public interface IapAgentEventListener extends IapClientResponseListener {

  /**
   * called after the purchase is verified.
   *
   * @param success if the purchase is successfully verified
   * @param cause   cause for the failure
   */
  void onVerified(boolean success, String cause, List<IapPurchase> ingredient, List<IapPurchase> plans);

  /**
   * called when the user plan is updated.
   */
  void onPlanUpdated(boolean premium, String plans);

  /**
   * called once the stores have answered whether they can be used.
   *
   * @param support      if a store can sell here
   * @param subscription if a store can sell subscriptions here
   */
  void onIapClientReady(boolean support, boolean subscription);
}
