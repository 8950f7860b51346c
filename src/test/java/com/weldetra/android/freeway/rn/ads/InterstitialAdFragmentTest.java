package com.weldetra.android.freeway.rn.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.ads.State;
import com.weldetra.android.eve.ui.chart.ChartActivity;
import com.weldetra.android.freeway.AppStart;
import com.weldetra.android.trion.base.BaseActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rx.Observable;
import server.BackendServer;

/**
 * Saving a log fetches the log interstitial's slot from the server; the chart then tries the
 * interstitial with it, as ChartActivity's ad observer does (with the ad manager the app injects
 * into the chart). No ad network serves here, so the load is marked failed and nothing shows.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdFragmentTest {
  @Test
  public void afterALogTheInterstitialIsTriedAndNoneShows() {
    AppStart.signUp();
    BackendServer.start().<Map<String, Map<String, Object>>>table("ad_units", ConcurrentHashMap::new)
        .put("/eve/log_interstitial", Map.of("ad_unit", "/eve/log_interstitial", "ad_unit_id", "/1/log"));
    ChartActivity injected = new ChartActivity();
    ((LexieApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(injected);
    DFPAdsManager ads = injected.getDfpAdManager();
    ads.refreshInterstitialAd(Observable.just(null), true);
    AppStart.await(() -> ads.getAdLiveData().getValue().getLoadState() == State.SUCCESS);

    BaseActivity chart = Robolectric.buildActivity(BaseActivity.class).setup().get();
    InterstitialAdFragment.Companion.tryShow(chart, chart.getSupportFragmentManager(), ads,
        ads.getAdLiveData().getValue().getRequestConfig(), loaded -> {
          ads.markLoadResult(loaded);
          return Unit.INSTANCE;
        });
    AppStart.await(() -> ads.getAdLiveData().getValue().getLoadState() != State.SUCCESS);
    assertEquals(State.AD_LOADED_FAIL, ads.getAdLiveData().getValue().getLoadState());
    assertTrue(chart.getSupportFragmentManager().getFragments().isEmpty());
  }
}
