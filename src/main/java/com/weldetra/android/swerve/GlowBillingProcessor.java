/*
 * BillingProcessor subclass that logs each purchase or subscription request. It adds variants that
 * take a PlayStorePayload, serialize it to JSON and pass it as the developer payload. The plain
 * purchase and subscribe overrides only log, then delegate.
 */
package com.weldetra.android.swerve;

import android.app.Activity;
import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.gson.Gson;

import timber.log.Timber;

public class GlowBillingProcessor extends BillingProcessor {

  public GlowBillingProcessor(Context context, String licenseKey, BillingProcessor.IBillingHandler listener) {
    super(context, licenseKey, listener);
  }

  @Override
  public boolean purchase(Activity activity, String productId) {
    Timber.d("GlowBillingProcessor purchase productId: %s", productId);
    return super.purchase(activity, productId);
  }

  public boolean purchaseWithPayload(Activity activity, String productId,
      PlayStorePayload playStorePayload) {
    Gson gson = new Gson();
    // Gson turns the payload object into a JSON string. IapManager.parsePayload later reads it
    // back out of the stored developer payload, and falls back to a user token when the text is
    // not JSON.
    String developerPayload = gson.toJson(playStorePayload);
    Timber.d("GlowBillingProcessor purchase productId: %s, developerPayload: %s",
        productId, developerPayload);
    return super.purchase(activity, productId, developerPayload);
  }

  public boolean subscribeWithPayload(Activity activity, String productId,
      PlayStorePayload playStorePayload) {
    Gson gson = new Gson();
    String developerPayload = gson.toJson(playStorePayload);
    Timber.d("GlowBillingProcessor subscribe productId: %s, developerPayload: %s",
        productId, developerPayload);
    return super.subscribe(activity, productId, developerPayload);
  }

  @Override
  public boolean subscribe(Activity activity, String productId) {
    Timber.d("GlowBillingProcessor subscribe productId: %s", productId);
    return super.subscribe(activity, productId);
  }
}
