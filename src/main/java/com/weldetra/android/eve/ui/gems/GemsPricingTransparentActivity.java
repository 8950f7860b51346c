/*
 * Pricing screen for buying a gem. newIntent fills the extras through the base class's
 * putPricingExtras, and on a successful purchase this activity shows a toast, reloads gems and
 * posts a sticky GemPurchasedEvent.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.weldetra.android.eve.event.GemPurchasedEvent;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.ui.BasePricingTransparentActivity;

import dagger.android.AndroidInjection;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class GemsPricingTransparentActivity extends BasePricingTransparentActivity{
  @Inject
  public NewGemManager gemManager;

  public static Intent newIntent(Context context, final String productId, final String alcGlowId, final int from, final String inAppSource) {
    Intent intent = new Intent(context, GemsPricingTransparentActivity.class);
    BasePricingTransparentActivity.putPricingExtras(intent, productId, alcGlowId, from, inAppSource);
    return intent;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Injects before super.onCreate so gemManager is set before the base class runs.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override public void onPricingSucceeded() {
    // look for new gem
    showToastTextOnUiThread("Purchase successfully, Go back to Home screen to check", Toast.LENGTH_SHORT);
    gemManager.reloadGems();
    // The event is posted sticky so a screen that resumes later, such as
    // GemProductPreviewFragment.onResume, can still read it.
    EventBus.getDefault().postSticky(new GemPurchasedEvent());
  }
}
