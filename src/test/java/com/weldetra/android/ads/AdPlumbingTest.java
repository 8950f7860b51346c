package com.weldetra.android.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.weldetra.android.ads.rest.DFPAdUnitIdResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * No ad network answers here, so a slot's request ends as "no fill" (after the Amazon bid fails,
 * when the slot has one); and the server's frequency and start position decide where ad slots go
 * in a list.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlumbingTest {

  @Test
  public void aSlotGetsNoFill() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> results = new ArrayList<>();
    AdRequestConfig config = new AdRequestConfig("uuid-1", "/unit/home", Collections.emptyList(),
        null, "aps-slot", 0, null, false);
    new BaseDFPAdsManager(RuntimeEnvironment.getApplication()).loadAds(activity, config, "home",
        new BaseDFPAdsManager.LoadAdsCallback() {
          @Override public void onAdsLoadFailed(int code, String message, String uuid) {
            results.add(code + " " + uuid);
          }
        }, false);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("3 uuid-1"), results);
  }

  @Test
  public void adSlotsGoWhereFrequencyAndStartSay() {
    DFPAdUnitIdResponse response = new DFPAdUnitIdResponse();
    response.setAdUnit("home");
    response.setStartPosition(1);
    response.setFrequency(2);
    List<String> posts = Arrays.asList("p0", "p1", "p2", "p3", "p4");
    assertEquals(Arrays.asList("p0", "ad1", "p1", "p2", "ad4", "p3", "p4"),
        response.generateNewListWithAds(posts, (r, index) -> "ad" + index));

    response.setFrequency(0);
    assertEquals(Arrays.asList("p0", "ad1", "p1", "p2", "p3", "p4"),
        response.generateNewListWithAds(posts, (r, index) -> "ad" + index));
  }
}
