package com.weldetra.android.meditation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.meditation.audio.content.MusicLibrary;
import com.weldetra.android.meditation.prefs.MTPrefs;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.MediaTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * M1 pack list, M2 pack intro and M3 session chooser, opened by the meditation links, for a user
 * with no plan, on the library that sync loads.
 */
@RunWith(RobolectricTestRunner.class)
public class MeditationScreensTest {
  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    MusicLibrary.INSTANCE.loadFromSync(MusicLibraryTest.SYNC, new MTPrefs(app));
    AppStart.server();
    AppStart.signUp();
  }

  @Test
  public void packListLinkShowsThePackWhoseIntroBeginsItsSessions() {
    Activity activity = Robolectric.buildActivity(MTPackageListActivity.class,
        MediaTestSupport.link("https://app.vendor.example/eve/meditation/all")).setup().get();
    RecyclerView list = activity.findViewById(R.id.listView);
    assertEquals(MusicLibrary.INSTANCE.getAllPackages().size(), list.getAdapter().getItemCount());
    View card = list.getChildAt(0);
    assertEquals("Calm", ((TextView) card.findViewById(R.id.title)).getText().toString());
    assertEquals("4 sessions", ((TextView) card.findViewById(R.id.description)).getText().toString());

    card.performClick();
    Activity intro = Robolectric.buildActivity(MeditationIntroActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    assertEquals("Calm", ((TextView) intro.findViewById(R.id.R5)).getText().toString());
    intro.findViewById(R.id.s3).performClick();
    assertEquals(MeditationCategoryActivity.class.getName(),
        shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void paidSessionOpensThePaywallAndFreeOneThePlayer() {
    Activity activity = Robolectric.buildActivity(MeditationCategoryActivity.class, MediaTestSupport.link(
        "https://app.vendor.example/eve/meditation?packageid=calm&sessionid=s2")).setup().get();
    activity.findViewById(R.id.c).performClick();
    Intent paywall = shadowOf(activity).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    assertEquals("meditation", paywall.getBundleExtra("initialProps").getString("hashtag"));

    activity = Robolectric.buildActivity(MeditationCategoryActivity.class, MediaTestSupport.link(
        "https://app.vendor.example/eve/meditation?packageid=calm&sessionid=s1")).setup().get();
    activity.findViewById(R.id.c).performClick();
    Intent player = shadowOf(activity).getNextStartedActivity();
    assertEquals(MeditationDetailActivity.class.getName(), player.getComponent().getClassName());
  }
}
