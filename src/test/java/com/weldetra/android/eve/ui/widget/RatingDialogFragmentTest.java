package com.weldetra.android.eve.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.weldetra.android.eve.R;
import com.weldetra.android.prime.ui.widget.RatingFlow;
import com.weldetra.android.prime.ui.widget.RatingFlow_MembersInjector;
import com.weldetra.android.trion.base.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** W4: "rate the app" from a zero-star answer opens the shared rating flow with this app's reason. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RatingDialogFragmentTest.App.class)
public class RatingDialogFragmentTest {
  /** Until LexieApplication builds: the flow's lazies, which the star step does not use, are left empty. */
  public static class App extends Application implements HasAndroidInjector {
    @Override public AndroidInjector<Object> androidInjector() {
      return f -> {
        RatingFlow_MembersInjector.injectUserInfo((RatingFlow) f, () -> null);
        RatingFlow_MembersInjector.injectUserPlanManager((RatingFlow) f, () -> null);
      };
    }
  }

  @Test public void zeroStarsFlowShowsTheRatingStepWithItsReason() {
    BaseActivity me = Robolectric.buildActivity(BaseActivity.class).setup().get();
    RatingDialogFragment.showZeroStarsFlow(me);
    ShadowLooper.idleMainLooper();
    RatingFlow flow = (RatingFlow) me.getSupportFragmentManager().getFragments().get(0);
    TextView reason = flow.requireView().findViewById(com.weldetra.android.prime.R.id.E1);
    assertEquals(me.getString(R.string.title_0_stars), reason.getText().toString());
  }
}
