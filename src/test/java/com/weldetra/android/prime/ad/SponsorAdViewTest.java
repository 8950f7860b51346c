/*
 * A topic list's ad placement asks the server, gets no ad, and reports that the ad stays hidden.
 */
package com.weldetra.android.prime.ad;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.ad.ui.SponsorTypeOneAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A topic list's ad placement asks the server, which serves no ad, so the ad stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class SponsorAdViewTest {

  @Before public void start() throws Exception {
    AppStart.server();
    AppStart.logInAnn();
  }

  @Test public void placementWithoutAdStaysHidden() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SponsorTypeOneAdView view = new SponsorTypeOneAdView(activity);
    List<Boolean> shown = new ArrayList<>();

    // The callback records each shown or hidden report; the answer arrives asynchronously, so the
    // test waits for the first one.
    view.loadAd("feed", shown::add);

    AppStart.await(() -> !shown.isEmpty());
    // The first report must be false, meaning the view stays hidden.
    assertEquals(false, shown.get(0));
  }
}
