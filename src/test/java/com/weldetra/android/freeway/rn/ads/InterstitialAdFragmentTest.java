package com.weldetra.android.freeway.rn.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.ads.State;
import com.weldetra.android.eve.ui.chart.ChartActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.log.DailyLogActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.BackendServer;

/**
 * Home's add button opens the daily log; saving it fetches the log interstitial's slot from the
 * server and opens the chart, which tries the interstitial with it when the slot arrives (its ad
 * observer). No ad network serves here, so the load is marked failed and no interstitial shows.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdFragmentTest {
  @Test
  public void afterALogTheChartTriesTheInterstitialAndNoneShows() throws Exception {
    AppStart.server().<Map<String, Map<String, Object>>>table("ad_units", ConcurrentHashMap::new)
        .put("/eve/log_interstitial", Map.of("ad_unit", "/eve/log_interstitial", "ad_unit_id", "/1/log"));
    HomeActivity home = HomeStart.open();
    home.findViewById(R.id.addLogFab).performClick();
    DailyLogActivity log = Robolectric.buildActivity(DailyLogActivity.class, AppStart.next()).setup().get();
    log.onSave(DateTime.now());
    ActivityController<ChartActivity> opened =
        Robolectric.buildActivity(ChartActivity.class, AppStart.next()).setup();
    ChartActivity chart = opened.get();

    DFPAdsManager ads = chart.getDfpAdManager();
    AppStart.await(() -> ads.getAdLiveData().getValue().getLoadState() == State.AD_LOADED_FAIL);
    assertEquals(State.AD_LOADED_FAIL, ads.getAdLiveData().getValue().getLoadState());
    assertEquals("/1/log", ads.getAdLiveData().getValue().getRequestConfig().getAdUnitId());
    assertNull(chart.getSupportFragmentManager().findFragmentByTag("interstitial ad"));
    // Closed, so that its cycle observers do not outlive the test.
    opened.pause().stop().destroy();
  }
}
