/*
 * Checks the pack list, the pack intro, the session chooser and the library's stepping for a user
 * with no plan. Before each test the library is reloaded from SYNC and the server started. The
 * tests open screens by link, by home's meditation gem or by an intent. They follow each tap by
 * reading the next activity the screen started and building it with Robolectric.
 */
package com.weldetra.android.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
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
 * The pack list and the pack intro, opened by the meditation link, and the session chooser, from
 * home's meditation gem, for a user with no plan, on the library that sync loads; paid sessions
 * stay locked.
 */
@RunWith(RobolectricTestRunner.class)
public class MeditationScreensTest {
  /** Pack "calm": free s1, paid s2, free s3, paid s4; its intro tells of them and lists them. */
  static final String SYNC = "{\"meta\":{\"facts\":[{\"content\":\"Breathe\",\"source\":\"Lab\",\"link\":\"https://l\"}]},"
      + "\"packages\":[{\"package_id\":\"calm\",\"color_dark\":1,\"color_light\":2,\"theme\":\"Calm\","
      + "\"bg_image\":\"bg\",\"brief_v2\":[{\"type\":\"text\",\"text\":\"Four short sessions.\"},"
      + "{\"type\":\"title\",\"text\":\"Sessions\"},{\"type\":\"session_list\"}],\"sessions\":["
      + session("s1", 1, true) + "," + session("s2", 2, false) + "," + session("s3", 3, true) + ","
      + session("s4", 4, false) + "]}]}";

  /**
   * Builds one session object with the title "Session n", a duration of 600, the url
   * "audio/<id>.mp3" and the free flag; session("s2", 2, false) gives the paid "Session 2" at
   * audio/s2.mp3.
   */
  static String session(String id, int index, boolean free) {
    return "{\"session_id\":\"" + id + "\",\"title\":\"Session " + index + "\",\"index\":" + index
        + ",\"artist\":\"A\",\"duration\":600,\"url\":\"audio/" + id + ".mp3\",\"free\":" + free + "}";
  }

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    // Reloading before each test resets the singleton library, which
    // packWithoutSessionsOpensItsChooser replaces with an empty pack.
    MusicLibrary.INSTANCE.loadFromSync(SYNC, new MTPrefs(app));
    AppStart.server();
  }

  /**
   * The pack list and intro by taps: the pack's card opens its intro, whose session list she scrolls to its end:
   * the last session, a paid one, lies clear of "Begin" and opens the paywall; "Begin" opens the
   * session chooser.
   */
  @Test
  public void packListLinkShowsThePackWhoseIntroBeginsItsSessions() {
    AppStart.logInAnn();
    Activity activity = Robolectric.buildActivity(MTPackageListActivity.class,
        MediaTestSupport.link("https://app.vendor.example/eve/meditation/all")).setup().visible().get();
    RecyclerView list = activity.findViewById(R.id.listView);
    // SYNC holds one pack, so the list has one row.
    assertEquals(MusicLibrary.INSTANCE.getAllPackages().size(), list.getAdapter().getItemCount());
    View card = list.getChildAt(0);
    assertEquals("Calm", ((TextView) card.findViewById(R.id.title)).getText().toString());
    // The count includes the paid sessions, so all four are counted.
    assertEquals("4 sessions", ((TextView) card.findViewById(R.id.description)).getText().toString());

    AppStart.tap(card);
    Activity intro = Robolectric.buildActivity(MeditationIntroActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().visible().get();
    assertEquals("Calm", ((TextView) intro.findViewById(R.id.R5)).getText().toString());
    ((AppBarLayout) intro.findViewById(R.id.D)).setExpanded(false, false);
    NestedScrollView scroll = intro.findViewById(R.id.X);
    ViewGroup brief = intro.findViewById(R.id.W);
    // Scrolling by the brief's whole height reaches the bottom, since scrollTo clamps to the
    // furthest position.
    scroll.scrollTo(0, brief.getHeight());
    // The brief's last child is the session list, matching session_list being the last entry of
    // brief_v2.
    ViewGroup sessions = (ViewGroup) brief.getChildAt(brief.getChildCount() - 1);
    View last = sessions.getChildAt(sessions.getChildCount() - 1);
    assertEquals("Session 4", ((TextView) last.findViewById(R.id.M4)).getText().toString());
    // s4 is paid, so its row starts the paywall rather than the player.
    AppStart.tap(last);
    assertEquals(RNPremiumActivity.class.getName(),
        shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

    // This view starts the chooser whatever the lock state of the pack's sessions.
    AppStart.tap(intro.findViewById(R.id.s3));
    assertEquals(MeditationCategoryActivity.class.getName(),
        shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * From the launcher: home's meditation gem opens the pack's chooser on its session, a paid
   * one, whose button opens the paywall; she swipes to the first session, a free one, whose
   * button opens the player.
   */
  @Test
  public void paidSessionOpensThePaywallAndFreeOneThePlayer() {
    // The gem points at pack calm and session s2, the paid one, so the chooser opens on s2.
    HomeActivity home = HomeStart.open("{gem_id: 50, type: 24, title: Calm, meditation: {package_id: calm, session_id: s2}}");
    RecyclerView gems = HomeStart.gemList(home);
    // The test taps the list's second child only once it exists, scrolled into view first.
    AppStart.await(() -> gems.getChildCount() > 1);
    AppStart.tap(HomeStart.scrolledTo(gems.getChildAt(1)));
    MeditationCategoryActivity activity =
        Robolectric.buildActivity(MeditationCategoryActivity.class, AppStart.next()).setup().visible().get();
    AppStart.tap(activity.findViewById(R.id.c));
    Intent paywall = shadowOf(activity).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    // The paywall carries the hashtag "meditation" in its initialProps bundle.
    assertEquals("meditation", paywall.getBundleExtra("initialProps").getString("hashtag"));

    // The swipe moves the chooser to s1, a free session, so the same button now starts the player.
    AppStart.swipe(activity.findViewById(R.id.m3), 0.8f, 0);
    AppStart.tap(activity.findViewById(R.id.c));
    Intent player = shadowOf(activity).getNextStartedActivity();
    assertEquals(MeditationDetailActivity.class.getName(), player.getComponent().getClassName());
  }

  /** For a pack whose sessions are not out yet: its intro's "Begin" opens the chooser, which stays. */
  @Test
  public void packWithoutSessionsOpensItsChooser() {
    Application app = RuntimeEnvironment.getApplication();
    // SYNC is cut just before the sessions array and closed with an empty one, so the pack keeps
    // its fields and facts but ends in "sessions":[]}]}.
    MusicLibrary.INSTANCE.loadFromSync(SYNC.substring(0, SYNC.indexOf("\"sessions\":[")) + "\"sessions\":[]}]}",
        new MTPrefs(app));
    Activity intro = Robolectric.buildActivity(MeditationIntroActivity.class,
        MeditationIntroActivity.Companion.createIntent(app, "calm")).setup().visible().get();
    AppStart.tap(intro.findViewById(R.id.s3));
    Activity chooser = Robolectric.buildActivity(MeditationCategoryActivity.class,
        shadowOf(intro).getNextStartedActivity()).setup().visible().get();
    // With no sessions, the chooser must not finish itself on start.
    assertFalse(chooser.isFinishing());
  }

  /** The library as sync fills it, for a user with no plan: she steps only through free sessions. */
  @Test
  public void unpaidUserStepsOnlyThroughFreeSessions() {
    // Only s1 and s3 are free, so without a plan the steps run s1 to s3 and back.
    assertFalse(MusicLibrary.INSTANCE.isSubscribed());
    assertEquals("s3", MusicLibrary.INSTANCE.getNextMediaId("s1"));
    assertEquals("s1", MusicLibrary.INSTANCE.getPreviousMediaId("s3"));
    // A paid session is not among the steps: next falls back to the last free one.
    assertEquals("s3", MusicLibrary.INSTANCE.getNextMediaId("s2"));
    // A null id gives no next session.
    assertNull(MusicLibrary.INSTANCE.getNextMediaId(null));
  }
}
