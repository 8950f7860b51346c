package com.weldetra.android.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.media.MediaBrowserCompat;
import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.meditation.audio.content.MusicLibrary;
import com.weldetra.android.meditation.audio.service.AudioPlaybackService;
import com.weldetra.android.meditation.event.MeditationCompletedEvent;
import com.weldetra.android.meditation.prefs.MTPrefs;
import com.weldetra.android.prime.R;
import com.weldetra.android.trion.base.Train;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;
import server.CoreRoutes;

/**
 * M4 and M5: the playback service streams a free session for the signed-in user; at its end the
 * session unlocks, its time is recorded, completion is announced, and the completion screen shows
 * a fact. (The detail screen's controller commands reach the service's session callback, which
 * Robolectric's MediaController does not route, so the test gives them to the callback itself.)
 */
@RunWith(RobolectricTestRunner.class)
public class MeditationPlaybackTest {
  private final List<String> completed = new ArrayList<>();

  public void onEvent(MeditationCompletedEvent event) {
    completed.add(event.getSessionId());
  }

  @Test
  public void playedSessionUnlocksAndShowsCompletion() {
    Application app = RuntimeEnvironment.getApplication();
    AppStart.server();
    String token = AppStart.signUp();
    MTPrefs prefs = new MTPrefs(app);
    MusicLibrary.INSTANCE.loadFromSync(MusicLibraryTest.SYNC, prefs);
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    List<ShadowMediaPlayer> players = new ArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    Train.getInstance().register(this);

    AudioPlaybackService service = Robolectric.buildService(AudioPlaybackService.class).create().get();
    AudioPlaybackService.MediaSessionCallback session = service.new MediaSessionCallback();
    session.onPlayFromMediaId("s1", null);  // first call picks the pack; the browser then loads its items
    for (MediaBrowserCompat.MediaItem item : MusicLibrary.INSTANCE.getMediaItems("calm")) {
      session.onAddQueueItem(item.getDescription());
    }
    session.onPlayFromMediaId("s1", null);
    AppStart.await(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
    assertEquals(DataSource.toDataSource("audio/s1.mp3/"
        + CoreRoutes.byToken(BackendServer.start(), token).user.get("id") + "?ut=" + token), players.get(0).getDataSource());

    players.get(0).invokeCompletionListener();
    assertEquals("s1", completed.get(0));
    assertTrue(prefs.getCompletedSessions().contains("s1"));
    assertEquals(600, service.mtInterface.getTodayInfo().getDuration());
    Train.getInstance().unregister(this);

    MTSessionCompleteActivity done = Robolectric.buildActivity(MTSessionCompleteActivity.class,
        MTSessionCompleteActivity.Companion.createIntent(app, "s1")).setup().get();
    assertEquals("Breathe", ((TextView) done.findViewById(R.id.factContent)).getText().toString());
  }
}