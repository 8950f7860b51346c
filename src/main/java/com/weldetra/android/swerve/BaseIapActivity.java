/*
 * Drives one purchase through IapManager callbacks. onCreate reads the product id and creates an
 * unshared manager with this activity as listener. onBillingInitialized starts the purchase,
 * onProductPurchased shows a progress dialog, and onVerified or onError end it. Billing results
 * from the store's screen reach the manager through onActivityResult.
 */
package com.weldetra.android.swerve;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.weldetra.android.swerve.di.SwerveComponentGetter;
import com.weldetra.android.trion.base.BaseActivity;

/**
 * Buys the one product named by the "product_id" extra through the legacy purchase engine, as a
 * subscription when the engine can sell subscriptions here: the purchase starts once billing is
 * ready, is verified with the server, and the user's plans are fetched again. Failures and refused
 * purchases finish the screen with RESULT_CANCELED.
 */
public abstract class BaseIapActivity extends BaseActivity implements IapManager.IapListener {
  protected IapManager iapManager;
  protected ProgressDialog progressDialog;
  protected String productId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    productId = getIntent().getStringExtra("product_id");
    // Created per activity with this as listener; onDestroy hands it to Swerve.releaseIapManager,
    // which releases it at once since it is never the shared manager.
    iapManager = Swerve.createIapManager(this);
  }

  @Override
  protected void onDestroy() {
    Swerve.releaseIapManager(iapManager);
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The billing processor gets first look at every result; only those it does not claim reach
    // the superclass.
    if (!iapManager.getBillingProcessor().handleActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBillingInitialized() {
    PlayStorePayload payload = new PlayStorePayload();
    // The payload carries the current user's token; productId is the one read from the intent in
    // onCreate.
    payload.setUserToken(SwerveComponentGetter.getComponent(this).userManager().getUserToken());
    if (iapManager.getSupportStatus() == IapManager.IapSupportStatus.SUPPORT_INAPP_AND_SUBS) {
      iapManager.getBillingProcessor().subscribeWithPayload(this, productId, payload);
    } else {
      iapManager.getBillingProcessor().purchaseWithPayload(this, productId, payload);
    }
  }

  @Override
  public void onProductPurchased(String productId, String transactionId) {
    // Dialogs and toasts are posted with runOnUiThread; the dialog is kept in the field so
    // onVerified can dismiss it.
    runOnUiThread(() -> progressDialog = ProgressDialog.show(this, "", getString(R.string.verify_purchase)));
  }

  @Override
  public void onError(final int errorCode, String errorMessage, Throwable throwable) {
    runOnUiThread(() -> {
      showToastTextOnUiThread(String.format("Purchase Failed: code: %d", errorCode), Toast.LENGTH_SHORT);
      finishWithResult(RESULT_CANCELED);
    });
  }

  @Override
  public void onVerified(final boolean success) {
    runOnUiThread(() -> {
      showToastResourceOnUiThread(success ? R.string.verify_success : R.string.verify_failure,
          Toast.LENGTH_SHORT);
      if (!success) {
        // Guarded because progressDialog stays null until onProductPurchased has run.
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
        finishWithResult(RESULT_CANCELED);
      }
    });
  }

  public void finishWithResult(int resultCode) {
    // Sets the result before finish() so the calling activity receives it.
    setResult(resultCode);
    finish();
  }
}
