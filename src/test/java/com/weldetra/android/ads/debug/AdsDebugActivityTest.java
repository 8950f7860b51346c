package com.weldetra.android.ads.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.weldetra.android.ads.R;

import net.nativo.sdk.ntvcore.NtvAdData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ads debug screen (opened from the app's debug screen) keeps its test switches: the ad
 * switch, and the Nativo ad type, shown only while Nativo test ads are on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsDebugActivityTest {
  @Test
  public void switchesAreKept() {
    AdsDebugActivity activity = Robolectric.buildActivity(AdsDebugActivity.class).setup().get();
    RadioGroup adTypes = activity.findViewById(R.id.navito_ad_type_group);
    assertEquals(View.GONE, adTypes.getVisibility());

    ((Switch) activity.findViewById(R.id.navito_test_switch)).setChecked(true);
    assertEquals(View.VISIBLE, adTypes.getVisibility());
    adTypes.check(R.id.navito_story_radio);
    ((Switch) activity.findViewById(R.id.dfp_ads_switch)).setChecked(false);

    AdsPrefs prefs = new AdsPrefs(activity);
    assertTrue(prefs.isNavitoTestEnabled());
    assertEquals(NtvAdData.NtvAdType.STORY, prefs.getAdType());
    assertFalse(prefs.isDfpAdsEnabled());
    assertFalse(AdsDebugConfig.INSTANCE.isDfpAdsEnabled(activity));
  }
}
