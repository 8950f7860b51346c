/*
 * Builds each ad view inside a bare AppCompatActivity and calls loadAd with the "feed" placement
 * and a callback that records whether an ad was shown. Because the callback fires after a server
 * request, each test waits for its first value. Ads are seeded in the server's prime.sponsor_ads
 * table, keyed by placement; a placement with no entry yields false.
 */
package com.weldetra.android.prime.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.ad.ui.SponsorTypeOneAdView;
import com.weldetra.android.prime.ad.ui.SponsorTypeTwoAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * A topic list's ad placement asks the server: with no ad the view stays hidden; a booked ad shows
 * its body and opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorAdViewTest {

  /**
   * Kept from setup so that a test can seed the server's tables before its view asks for an ad.
   */
  private BackendServer server;

  /**
   * Runs before each test, so every view loads with a fresh server and a signed-in user.
   */
  @Before public void start() throws Exception {
    server = AppStart.server();
    AppStart.logInAnn();
  }

  @Test public void placementWithoutAdStaysHidden() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SponsorTypeOneAdView view = new SponsorTypeOneAdView(activity);
    List<Boolean> shown = new ArrayList<>();

    // The callback appends to the list; only its first value is checked once the list is no longer
    // empty.
    view.loadAd("feed", shown::add);

    AppStart.await(() -> !shown.isEmpty());
    assertEquals(false, shown.get(0));
  }

  @Test public void bannerAdShowsItsBodyAndOpensItsLink() {
    JsonObject ad = new JsonObject();
    ad.addProperty("body", "Herbal tea for cramps");
    ad.addProperty("android_link", "https://tea.example/offer");
    JsonObject data = new JsonObject();
    data.add("ad", ad);
    // Seeding "feed" with {ad: {body, android_link}} is what turns the callback's result to true.
    server.<Map<String, JsonObject>>table("prime.sponsor_ads", ConcurrentHashMap::new).put("feed", data);
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SponsorTypeTwoAdView view = new SponsorTypeTwoAdView(activity, null);
    // Setting the view as the content attaches it to the activity, so its children can be found
    // and the tap can start an activity.
    activity.setContentView(view);
    List<Boolean> shown = new ArrayList<>();

    view.loadAd("feed", shown::add);

    AppStart.await(() -> !shown.isEmpty());
    assertEquals(true, shown.get(0));
    assertEquals("Herbal tea for cramps", ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
    AppStart.tap(view.findViewById(R.id.ad_content));
    // The tap on ad_content must start an activity whose data string is exactly the ad's
    // android_link.
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals("https://tea.example/offer", opened.getDataString());
  }
}
