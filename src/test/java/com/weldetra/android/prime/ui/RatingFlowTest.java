/*
 * Opens home, finds the Me row with eve's rate id and works the rating flow fragment found under
 * the tag keyRatingFlow. submit taps the row, waits for the zero-star title, raises the rating bar
 * with right-key presses and taps the A1 text. rate then taps C1 for five stars or B1 otherwise,
 * and returns the next started intent. The second test recreates the activity after submitting and
 * expects the restored flow to still show the C1 text.
 */
package com.weldetra.android.prime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RatingBar;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.ui.widget.RatingFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The Me tab's "rate" opens the shared rating flow with this app's reason for a
 * zero-star answer; five stars lead the user to the app's store page, fewer to a feedback mail that
 * names the app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingFlowTest {

  @Test public void fiveStarsOpenTheStorePageFewerAFeedbackMail() {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    View row = HomeStart.meRow(home, com.weldetra.android.eve.R.id.rate);
    // Drains every intent home started while opening, so AppStart.next() in rate() returns only
    // what the flow starts; the loop has an empty body on purpose.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // what home opened on its own is not followed
    }

    Intent store = rate(home, row, 5);
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market", store.getData().getScheme());
    // The market URI's id parameter must be this app's package name.
    assertEquals(home.getPackageName(), store.getData().getQueryParameter("id"));

    // The same home and row are used for a second pass; submit looks the flow up again by tag each
    // time.
    Intent mail = rate(home, row, 3);
    String body = mail.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    // body is passed as the message, so a failed check prints the whole mail text.
    assertTrue(body, body.contains("version: 2.4.1"));
  }

  @Test public void fiveStarsStillLeadToTheStorePageAfterTheScreenTurns() {
    AppStart.server();
    ActivityController<HomeActivity> controller = HomeStart.start(3);
    submit(controller.get(), HomeStart.meRow(controller.get(), com.weldetra.android.eve.R.id.rate), 5);
    // recreate() goes through the configuration-change path, so the flow is looked up again by the
    // same tag on the new activity.
    controller.recreate();
    RatingFlow flow = (RatingFlow) controller.get().getSupportFragmentManager().findFragmentByTag("keyRatingFlow");
    AppStart.withWords(flow.requireView(), controller.get().getString(R.string.C1));
  }

  /**
   * Returns the intent started by the follow-up tap: the store intent for five stars, the mail
   * wrapper for fewer.
   */
  private static Intent rate(HomeActivity home, View row, int stars) {
    RatingFlow flow = submit(home, row, stars);
    AppStart.tap(AppStart.withWords(flow.requireView(),
        home.getString(stars == 5 ? R.string.C1 : R.string.B1)));
    return AppStart.next();
  }

  /** She opens the flow from the row, gives it the stars and submits them. */
  private static RatingFlow submit(HomeActivity home, View row, int stars) {
    AppStart.tap(row);
    RatingFlow flow = (RatingFlow) home.getSupportFragmentManager().findFragmentByTag("keyRatingFlow");
    AppStart.withWords(flow.requireView(), home.getString(com.weldetra.android.eve.R.string.title_0_stars));
    RatingBar bar = flow.requireView().findViewById(R.id.W3);
    // Each DPAD_RIGHT press raises the rating by the bar's step; the loop stops at the first
    // rating not below stars.
    while (bar.getRating() < stars) { // the user's key presses
      bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }
    AppStart.tap(AppStart.withWords(flow.requireView(), home.getString(R.string.A1)));
    return flow;
  }
}
