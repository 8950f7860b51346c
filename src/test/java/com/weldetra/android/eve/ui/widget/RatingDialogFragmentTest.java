package com.weldetra.android.eve.ui.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.prime.ui.widget.RatingFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** W4: "rate the app" from a zero-star answer opens the shared rating flow with this app's reason. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogFragmentTest {
  @Test public void zeroStarsFlowShowsTheRatingStepWithItsReason() {
    AppStart.server();
    AppStart.signUp();
    LexieBaseActivity me = Robolectric.buildActivity(LexieBaseActivity.class).setup().get();
    RatingDialogFragment.showZeroStarsFlow(me);
    ShadowLooper.idleMainLooper();
    RatingFlow flow = null;
    for (Object f : me.getSupportFragmentManager().getFragments()) {
      if (f instanceof RatingFlow) flow = (RatingFlow) f;
    }
    TextView reason = flow.requireView().findViewById(com.weldetra.android.prime.R.id.E1);
    assertEquals(me.getString(R.string.title_0_stars), reason.getText().toString());
  }
}
