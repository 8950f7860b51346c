package com.weldetra.android.meditation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.meditation.audio.content.MusicLibrary;
import com.weldetra.android.meditation.prefs.MTPrefs;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.MediaTestApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** M1 pack list and M3 session chooser, for a user with no plan, on the library that sync loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MediaTestApplication.class)
public class MeditationScreensTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    MusicLibrary.INSTANCE.loadFromSync(MusicLibraryTest.SYNC, new MTPrefs(app));
  }

  @Test
  public void packListFromDeepLinkShowsThePackAndOpensItsIntro() {
    // LinkDispatcher.openMeditationPackageList opens it so.
    Activity activity = Robolectric.buildActivity(MTPackageListActivity.class,
        MTPackageListActivity.createIntent(app, "deep link")).setup().get();
    RecyclerView list = activity.findViewById(R.id.listView);
    assertEquals(MusicLibrary.INSTANCE.getAllPackages().size(), list.getAdapter().getItemCount());
    View card = list.getChildAt(0);
    assertEquals("Calm", ((TextView) card.findViewById(R.id.title)).getText().toString());
    assertEquals("4 sessions", ((TextView) card.findViewById(R.id.description)).getText().toString());

    card.performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(MeditationIntroActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void paidSessionOpensThePaywallAndFreeOneThePlayer() {
    Activity activity = Robolectric.buildActivity(MeditationCategoryActivity.class,
        MeditationCategoryActivity.createIntent(app, "calm", "s2")).setup().get();
    activity.findViewById(R.id.c).performClick();
    Intent paywall = shadowOf(activity).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    assertEquals("meditation", paywall.getBundleExtra("initialProps").getString("hashtag"));

    activity = Robolectric.buildActivity(MeditationCategoryActivity.class,
        MeditationCategoryActivity.createIntent(app, "calm", "s1")).setup().get();
    activity.findViewById(R.id.c).performClick();
    Intent player = shadowOf(activity).getNextStartedActivity();
    assertEquals(MeditationDetailActivity.class.getName(), player.getComponent().getClassName());
  }
}
