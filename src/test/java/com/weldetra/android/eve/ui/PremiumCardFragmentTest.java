/*
 * Hosts a premium card built from a plan feature and checks its title and the pricing intent its
 * tap starts. The feature travels in the fragment's "feature" argument as a Serializable.
 */
package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.swerve.rest.response.PlanFeature;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The premium card shows its plan feature, and a tap opens the pricing page for that feature. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCardFragmentTest {

  @Test
  public void cardOpensPricingForItsFeature() {
    // The card's title shows banner_text, not the feature's title field.
    PlanFeature feature = new Gson().fromJson(
        "{\"title\":\"Cycle insights\",\"banner_text\":\"Know your body\",\"hashtag\":\"INSIGHTS\"}",
        PlanFeature.class);
    Bundle args = new Bundle();
    args.putSerializable("feature", feature);
    PremiumCardFragment card = new PremiumCardFragment();
    card.setArguments(args);
    FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
    // commitNow attaches the card at once, so its view binding exists for the assert.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
    assertEquals("Know your body", card.binding.titleView.getText().toString());

    AppStart.tap(card.binding.container);
    Intent pricing = shadowOf(host).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), pricing.getComponent().getClassName());
    // The hashtag goes lower case on its way to the pricing page: "INSIGHTS" is passed as
    // "insights" in the initialProps bundle.
    assertEquals("insights", pricing.getBundleExtra("initialProps").getString("hashtag"));
  }
}
