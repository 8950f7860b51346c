/*
 * Adds analytics to the shared IAP activity for purchase success, failure and verification, tagged
 * with the feature tag and page source from the launching intent. It records whether the user
 * already had the premium plan when billing started and whether the last verification succeeded.
 * Once the user's plan is refetched, it shows the thank-you screen for a new upgrade and finishes
 * with RESULT_OK.
 */
package com.weldetra.android.swerve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.weldetra.log.Blaster;
import com.google.common.collect.ImmutableMap;

public class PremiumPricingActivity extends BaseIapActivity {
  String featureTag;
  String pageSource;
  boolean wasPremium = false;
  boolean purchaseVerified = false;

  public static Intent createIntent(Context context, String productId, String featureTag, String pageSource) {
    Intent intent = new Intent(context, PremiumPricingActivity.class);
    // CLEAR_TOP plus SINGLE_TOP reuses an existing instance above the caller instead of stacking a
    // second pricing screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("product_id", productId);
    intent.putExtra("feature_tag", featureTag);
    intent.putExtra("page_source", pageSource);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getIntent() != null) {
      featureTag = getIntent().getStringExtra("feature_tag");
      pageSource = getIntent().getStringExtra("page_source");
    }

    // Same defaults as the web purchase screen, so analytics never carry empty values.
    if (TextUtils.isEmpty(featureTag)) {
      featureTag = Constants.FeatureTag.GENERAL.getTag();
    }

    if (TextUtils.isEmpty(pageSource)) {
      pageSource = "none";
    }
  }

  @Override
  public void onBillingInitialized() {
    super.onBillingInitialized();
    // Taken after the base class finishes its own initialization.
    wasPremium = Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM);
  }

  @Override
  public void onProductPurchased(String productId, String transactionId) {
    super.onProductPurchased(productId, transactionId);

    Blaster.logEvent("iap_payment_succeeded",
        ImmutableMap.of(
            "hashtag", featureTag,
            "product_id", productId,
            "order_id", transactionId,
            "page_source", pageSource
        ));
  }

  @Override
  public void onError(int errorCode, String errorMessage, Throwable throwable) {
    super.onError(errorCode, errorMessage, throwable);

    Blaster.logEvent("iap_payment_failed",
        ImmutableMap.of(
            "hashtag", featureTag,
            "error_code", String.valueOf(errorCode),
            "page_source", pageSource
        ));
  }

  @Override
  public void onVerified(boolean success) {
    Blaster.logEvent("iap_payment_verified",
        ImmutableMap.of(
            "hashtag", featureTag,
            "success", success ? "1" : "0",
            "page_source", pageSource
        ));

    // Recorded before delegating to the base class, so the flag is set before any work the base
    // class does on verification.
    purchaseVerified = success;

    super.onVerified(success);
  }

  @Override
  public void onUserPlanFetched(boolean success) {
    // Does not call super. It dismisses the inherited dialog, and finishes only after a verified
    // purchase; a failed verification leaves the screen open.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
          progressDialog = null;
        }

        boolean isPremium = Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM);

        if (purchaseVerified) {
          if (!wasPremium && isPremium) {
            startActivity(IapThankYouActivity.createIntent(PremiumPricingActivity.this));
          }

          finishWithResult(RESULT_OK);
        }
      }
    });
  }
}
