package com.weldetra.android.prime.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.weldetra.android.eve.ui.widget.RatingDialogFragment;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.ui.widget.RatingFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 30: five stars lead the user to the app's store page. */
@RunWith(RobolectricTestRunner.class)
public class RatingFlowTest {

  @Test public void fiveStarsOpenTheStorePage() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RatingDialogFragment.showOpenDaysFlow(activity);
    RatingFlow flow = (RatingFlow) activity.getSupportFragmentManager().findFragmentByTag("keyRatingFlow");
    RatingBar stars = flow.requireView().findViewById(R.id.W3);
    Button button = flow.requireView().findViewById(R.id.c);

    stars.setRating(5);
    stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5, true);
    button.performClick();
    button.performClick();

    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market", store.getData().getScheme());
    assertEquals(activity.getPackageName(), store.getData().getQueryParameter("id"));
  }
}
