/*
 * Launchers fill the intent with putPricingExtras, and onCreate reads the same four keys back. It
 * rejects missing values and starts the Swerve pricing screen for a result under the given request
 * code. Temporary users are sent to sign-up instead. Subclasses only supply onPricingSucceeded.
 */
package com.weldetra.android.eve.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.base.BaseActivity;
import com.google.common.base.Preconditions;

import dagger.android.AndroidInjection;

/**
 * This abstract activity encapsulates the common logic when requesting in-app payment.
 * It captures the callback intent of pricing result, check whether the purchase succeeded,
 * and finish the Activity if it did.
 */
public abstract class BasePricingTransparentActivity extends BaseActivity {
  public UserManager userManager;
  public String productId;
  public String alcGlowId;
  public int requestCode;
  public String pageSource;

  public static void putPricingExtras(Intent intent, String productId,
      String alcGlowId, int requestCode, String pageSource) {
    // The code must be positive, because onCreate reads it with a default of 0 and rejects
    // anything not above 0.
    Preconditions.checkArgument(requestCode > 0);
    intent.putExtra("key_product_id", productId);
    intent.putExtra("key_alc_glow_id", alcGlowId);
    intent.putExtra("key_request_code", requestCode);
    intent.putExtra("key_page_source", pageSource);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Results for any other request code are left to the superclass alone.
    if (requestCode != this.requestCode) {
      return;
    }

    if (resultCode == RESULT_OK) {
      onPricingSucceeded();
    }

    // Finishes on every result for its code, including cancel, so the activity does not stay open
    // after the pricing screen returns.
    finish();
  }

  public abstract void onPricingSucceeded();

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so userManager is set before it is read below.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    // Temporary users never reach pricing: sign-up opens with source "gem", and the return skips
    // reading the extras.
    if (userManager.isTemporary()) {
      startActivity(NewSignUpActivity.createIntent(this, "gem"));
      finish();
      return;
    }

    Intent intent = getIntent();
    productId = intent.getStringExtra("key_product_id");
    alcGlowId = intent.getStringExtra("key_alc_glow_id");
    requestCode = intent.getIntExtra("key_request_code", 0);
    // pageSource is the one extra that is not validated and may be null.
    pageSource = intent.getStringExtra("key_page_source");

    // All pricing extras are required
    Preconditions.checkArgument(!TextUtils.isEmpty(productId)
        && !TextUtils.isEmpty(alcGlowId)
        && requestCode > 0);
    Intent swerveIntent = Swerve.createPricingIntent(this, productId, alcGlowId, pageSource);

    // After recreation the pricing screen is already running, so it is launched only on first
    // creation; its result still arrives through onActivityResult.
    if (savedInstanceState == null) {
      startActivityForResult(swerveIntent, requestCode);
    }
  }
}
