/*
 * Opens the player screen for the free session s1 and drives it through play, pause, resume, the
 * close dialog, a seek on the ring and the track's end. Before the screen exists, the test starts
 * the server, logs in and loads the library from MeditationScreensTest.SYNC. It also makes every
 * Robolectric media player report a 600 000 ms track and keeps each player it creates. It then
 * builds the playback service and registers that service's binder, so the screen's bind reaches
 * this very instance. Every wait goes through await, which steps the main looper's clock and also
 * gives the server's background requests real time.
 */
package com.weldetra.android.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.meditation.audio.content.MusicLibrary;
import com.weldetra.android.meditation.audio.service.AudioPlaybackService;
import com.weldetra.android.meditation.prefs.MTPrefs;
import com.weldetra.android.prime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import server.CoreRoutes;

/**
 * The player screen, opened as the session chooser opens it for a free session, binds
 * the playback service, which streams the session for the signed-in user; the screen's button
 * pauses and resumes it, its close asks first (she resumes), and its ring seeks; at the track's
 * end the session unlocks, its time is recorded and the completion screen opens with a fact.
 * Robolectric binds the service through the binder that the service gives, and SessionRouting
 * stands in for the system's session service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SessionRouting.Manager.class, SessionRouting.Controller.class})
public class MeditationPlaybackTest {
  @Test
  public void playerScreenStreamsPausesSeeksAndCompletesTheSession() {
    Application app = RuntimeEnvironment.getApplication();
    AppStart.server();
    String token = AppStart.logInAnn();
    MTPrefs prefs = new MTPrefs(app);
    MusicLibrary.INSTANCE.loadFromSync(MeditationScreensTest.SYNC, prefs);
    // Every data source reports a duration of 600 000 ms with no preparation delay, so a later
    // touch at half the ring lands near 300 000.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    List<ShadowMediaPlayer> players = new ArrayList<>();
    // Players are kept in creation order, so players.get(0) is the first player the service makes
    // for the session.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    // The service is built directly so the test keeps a reference to it and can read mtInterface
    // after completion.
    AudioPlaybackService service = Robolectric.buildService(AudioPlaybackService.class).create().get();
    Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)
        .setComponent(new ComponentName(app, AudioPlaybackService.class));
    // A bind with the media browser action and this component now yields the created service's
    // binder; without it the screen's browser would get no binder and playback would never start.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));

    ShadowChoreographer.setPaused(true);  // else idling runs the seek ring's animation, and the clock with it, to the track's end
    MeditationDetailActivity screen = Robolectric.buildActivity(MeditationDetailActivity.class,
        MeditationDetailActivity.Companion.createIntent(app, "s1")).setup().visible().get();
    View button = screen.findViewById(R.id.d0);  // selected while the screen hears that it plays
    // Both the button's selected state and the player's state must agree before the test goes on,
    // because the UI learns of playback only through the service.
    await(() -> button.isSelected() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
    // The expected source is the session's url, a slash, the server's user id for this token, then
    // "?ut=" and the token; for id 5 and token t it is "audio/s1.mp3/5?ut=t".
    assertEquals(DataSource.toDataSource("audio/s1.mp3/"
        + CoreRoutes.byToken(BackendServer.start(), token).user.get("id") + "?ut=" + token), players.get(0).getDataSource());
    // The title comes from session("s1", 1, true) in SYNC.
    assertEquals("Session 1", ((TextView) screen.findViewById(R.id.W4)).getText().toString());

    // Each tap toggles playback, and the awaits check the UI and the player flip together.
    AppStart.tap(button);
    await(() -> !button.isSelected() && players.get(0).getState() == ShadowMediaPlayer.State.PAUSED);
    AppStart.tap(button);
    await(() -> button.isSelected() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);

    // close asks first: she resumes, and the session goes on
    AppStart.tap(screen.findViewById(R.id.N));
    // A one-element array lets the lambda hand out the view it finds, since a lambda can only
    // capture effectively final locals.
    View[] resume = new View[1];
    // The loop waits for a dialog, a shown view carrying R.string.w1's text, and a non-zero width,
    // so the tap lands on a laid-out view.
    await(() -> ShadowDialog.getLatestDialog() != null && (resume[0] = AppStart.shown(ShadowDialog.getLatestDialog()
        .getWindow().getDecorView(), screen.getString(R.string.w1))) != null && resume[0].getWidth() > 0);
    AppStart.tap(resume[0]);
    await(() -> !ShadowDialog.getLatestDialog().isShowing());
    assertFalse(screen.isFinishing());

    View ring = screen.findViewById(R.id.v4);
    // For a 400 by 400 ring, x is 200 and y is 200 + 100 = 300, a quarter of the shorter side
    // below the centre.
    float x = ring.getWidth() / 2f;  // a touch at the ring's bottom is half way
    float y = ring.getHeight() / 2f + Math.min(ring.getWidth(), ring.getHeight()) / 4f;
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      // The loop sends a down and then an up at the same point, which the ring reads as a single
      // tap.
      ring.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }
    // Half of 600 000 ms is 300 000; the 1 s tolerance allows for the clock moving between steps.
    await(() -> Math.abs(players.get(0).getCurrentPositionRaw() - 300_000) < 1000);

    // The completion listener fires as if the track had played to its end.
    players.get(0).invokeCompletionListener();
    await(() -> shadowOf(screen).peekNextStartedActivity() != null);
    assertTrue(prefs.getCompletedSessions().contains("s1"));
    // 600 is the duration that SYNC gives every session.
    assertEquals(600, service.mtInterface.getTodayInfo().getDuration());
    MTSessionCompleteActivity done = Robolectric.buildActivity(MTSessionCompleteActivity.class,
        shadowOf(screen).getNextStartedActivity()).setup().get();
    // "Breathe" is the only fact in SYNC's meta.
    assertEquals("Breathe", ((TextView) done.findViewById(R.id.factContent)).getText().toString());
  }

  /**
   * Runs the main looper, 100 ms of the clock a step (the service's binding waits on it), until the
   * condition holds (10 s of the clock at most); each step also gives the requests to the server,
   * on other threads, 50 ms of real time.
   */
  private static void await(BooleanSupplier done) {
    // The loop runs at most 100 steps of 100 ms, which is 10 s of looper clock and about 5 s of
    // real sleep; the condition is checked before each step.
    for (int step = 0; step < 100 && !done.getAsBoolean(); step++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        // An interrupt while sleeping becomes a test failure instead of being swallowed.
        throw new AssertionError(e);
      }
    }
    // The final check counts the state after the last step, so a condition met only on step 100
    // still passes.
    assertTrue(done.getAsBoolean());
  }
}
