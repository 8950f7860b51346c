/*
 * Invisible activity that turns a pack id into a purchase flow. onCreate reads the extras set by
 * createIntent, loads the pack through the injected pack manager, and starts the purchase screen
 * for the pack's product and glow ids. When that screen returns, a successful result triggers an
 * immediate pack refresh, and the activity finishes either way. If the pack comes back null, the
 * activity finishes without starting a purchase.
 */
package com.weldetra.android.prime.community.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.utils.RXUtils;
import com.google.common.base.Preconditions;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import rx.functions.Action1;

import timber.log.Timber;
import android.content.Context;

/**
 * This transparent activity will handle the case of starting the AlcPricing activity
 */
public class AlcPricingTransparentActivity extends Activity {

  @Inject public PackManager packManager;

  public String packId;
  public String loggingSource;

  /** Buys the sticker pack a-la-carte; the sticker and source are logged with the purchase. */
  public static Intent createIntent(Context context, String packId, String stickerId,
      String loggingSource) {
    return new Intent(context, AlcPricingTransparentActivity.class)
        .putExtra("pack_id", packId)
        .putExtra("sticker_id", stickerId)
        .putExtra("logging_source", loggingSource);
  }

  public static void logError(Throwable e) {

  }

  @Override public void onActivityResult(final int requestCode, final int resultCode,
      final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Codes 709 and 710 are handled alike, and 709 is the code used below when starting the
    // purchase screen. Any other request code leaves the activity open.
    switch (requestCode) {
      case 709:
      case 710: {
        // Request an immediate refresh
        if (resultCode == Activity.RESULT_OK) packManager.scheduleRefresh(0L);
        finish();
      }
    }
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so packManager is set before anything in this activity
    // reads it.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    final Intent startIntent = getIntent();
    packId = startIntent.getStringExtra("pack_id");
    startIntent.getStringExtra("sticker_id");
    loggingSource = startIntent.getStringExtra("logging_source");
    // Throws NullPointerException at once if the intent was built without a pack id.
    Preconditions.checkNotNull(packId);
    packManager.getPack(packId)
        .compose(RXUtils.defaultTransformer())
        .subscribe(new Action1<PackInfo>() {
          @Override public void call(final PackInfo packInfo) {
            if (packInfo == null) {
              Timber.e("StickerPackGatingDialogActivity Cannot get packInfo from packId %s",
                  packId);
              finish();
            } else {
              // Go to alc pricing page
              final Intent alcActivityIntent =
                  Swerve.createPurchaseIntent(AlcPricingTransparentActivity.this, packInfo.getProductId(),
                      packInfo.getAlcGlowId(), loggingSource);
              // The result comes back to onActivityResult under this same code, which refreshes
              // packs on success and then finishes.
              startActivityForResult(alcActivityIntent, 709);
            }
          }
        }, AlcPricingTransparentActivity::logError);
  }
}
