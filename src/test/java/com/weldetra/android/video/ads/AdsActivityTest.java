/*
 * Opens the ad screen through its companion's intent factory, passing a tag url, a flow id and
 * false, and waits for it to finish on its own. Its result must be RESULT_OK with ACTION_STOP
 * under the next-action key; the -9 default means a missing extra fails the comparison unless
 * ACTION_STOP is itself -9.
 */
package com.weldetra.android.video.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.weldetra.android.eve.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The full-screen video ad (no screen of the app starts it; it opens as its intent factory has
 * it): the ad SDK serves no ad, so the screen closes at once and tells its host to stop.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
  @Test
  public void withNoAdItClosesAndTellsTheHostToStop() {
    AdsActivity ad = Robolectric.buildActivity(AdsActivity.class, AdsActivity.Companion.createIntent(
        RuntimeEnvironment.getApplication(), "https://ads.example/tag", "flow-1", false)).setup().get();
    AppStart.await(ad::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
    assertEquals(AdsActivity.ACTION_STOP,
        shadowOf(ad).getResultIntent().getIntExtra(AdsActivity.INTENT_KEY_NEXT_ACTION, -9));
  }
}
