/*
 * Shows FOFPremiumDialog three times on a bare host activity and reads what it starts from the
 * host's shadow. With ids, the article button opens the purchase screen for the product and
 * dismisses the dialog. Without ids, the same button starts nothing. The info view opens the plan
 * pricing screen tagged with the articles feature.
 */
package com.weldetra.android.eve.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.swerve.AlcPricingActivity;
import com.weldetra.android.freeway.premium.RNPremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The fact-or-fiction upsell dialog (its caller, the older gems list, stays out) leads only to
 * the paywall: the article's purchase or the plan's pricing.
 */
@RunWith(RobolectricTestRunner.class)
public class FOFPremiumDialogTest {
  @Test public void articleButtonOpensItsPurchaseAndInfoThePlanPricing() {
    AppStart.server();
    AppStart.logInAnn();
    // A bare base activity is enough to host the dialog and record what it starts.
    LexieBaseActivity host = Robolectric.buildActivity(LexieBaseActivity.class).setup().get();

    // The arguments are an article id and a product id; the product id is passed on as the extra
    // product_id.
    FOFPremiumDialog dialog = FOFPremiumDialog.newInstance("alc-9", "product-7");
    dialog.show(host.getSupportFragmentManager(), "fof");
    ShadowLooper.idleMainLooper();
    AppStart.tap(dialog.getDialog().findViewById(R.id.btn_start_article_again));
    ShadowLooper.idleMainLooper();
    // getNextStartedActivity pops the recorded intent, so the queue is empty again afterwards.
    Intent purchase = shadowOf(host).getNextStartedActivity();
    assertEquals(AlcPricingActivity.class.getName(), purchase.getComponent().getClassName());
    assertEquals("product-7", purchase.getStringExtra("product_id"));
    // The purchase tap also dismisses the dialog.
    assertNull(dialog.getDialog());

    dialog = FOFPremiumDialog.newInstance(null, null);
    dialog.show(host.getSupportFragmentManager(), "fof");
    ShadowLooper.idleMainLooper();
    AppStart.tap(dialog.getDialog().findViewById(R.id.btn_start_article_again));
    // The purchase intent was already popped, so null here means this tap started nothing.
    assertNull(shadowOf(host).getNextStartedActivity()); // nothing to buy: it only closes
    dialog = FOFPremiumDialog.newInstance("alc-9", "product-7");
    dialog.show(host.getSupportFragmentManager(), "fof");
    ShadowLooper.idleMainLooper();
    // On a dialog with ids, the info view opens the plan pricing screen, whose initialProps bundle
    // carries the articles feature tag.
    AppStart.tap(dialog.getDialog().findViewById(R.id.info_view));
    Intent pricing = shadowOf(host).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), pricing.getComponent().getClassName());
    assertEquals(Constants.FeatureTag.ARTICLES.getTag(),
        pricing.getBundleExtra("initialProps").getString("hashtag"));
  }
}
