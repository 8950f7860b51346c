package com.weldetra.android.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.media.MediaMetadataCompat;

import org.robolectric.RuntimeEnvironment;

import com.weldetra.android.meditation.audio.content.MusicLibrary;
import com.weldetra.android.meditation.prefs.MTPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The meditation library as sync fills it, in the app as it starts, for a user with no plan: paid
 * sessions stay locked.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicLibraryTest {
  /** Pack "calm": free s1, paid s2, free s3, paid s4. */
  static final String SYNC = "{\"meta\":{\"facts\":[{\"content\":\"Breathe\",\"source\":\"Lab\",\"link\":\"https://l\"}]},"
      + "\"packages\":[{\"package_id\":\"calm\",\"color_dark\":1,\"color_light\":2,\"theme\":\"Calm\","
      + "\"bg_image\":\"bg\",\"brief_v2\":[],\"sessions\":["
      + session("s1", 1, true) + "," + session("s2", 2, false) + "," + session("s3", 3, true) + ","
      + session("s4", 4, false) + "]}]}";

  static String session(String id, int index, boolean free) {
    return "{\"session_id\":\"" + id + "\",\"title\":\"Session " + index + "\",\"index\":" + index
        + ",\"artist\":\"A\",\"duration\":600,\"url\":\"audio/" + id + ".mp3\",\"free\":" + free + "}";
  }

  private MTPrefs prefs;

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    prefs = new MTPrefs(app);
    prefs.setCompletedSessions(Collections.singleton("s3"));
    MusicLibrary.INSTANCE.loadFromSync(SYNC, prefs);
  }

  @Test
  public void unpaidUserStepsOnlyThroughFreeSessions() {
    assertFalse(MusicLibrary.INSTANCE.isSubscribed());
    assertEquals("s3", MusicLibrary.INSTANCE.getNextMediaId("s1"));
    assertEquals("s1", MusicLibrary.INSTANCE.getPreviousMediaId("s3"));
    // A paid session is not among the steps: next falls back to the last free one.
    assertEquals("s3", MusicLibrary.INSTANCE.getNextMediaId("s2"));
    assertNull(MusicLibrary.INSTANCE.getNextMediaId(null));
  }

  @Test
  public void syncFillsPackagesFactsAndUnlocksFromPrefs() {
    assertEquals("calm", MusicLibrary.INSTANCE.getPackageIdForMedia("s4"));
    assertEquals(0xFF000001, MusicLibrary.INSTANCE.getPackage("calm").getDarkColorWithAlpha());
    assertEquals("Breathe", MusicLibrary.INSTANCE.getRandomFact().getContent());
    assertTrue(MusicLibrary.INSTANCE.isSessionUnlocked("s3"));
    MusicLibrary.INSTANCE.unlockSession(prefs, "s1");
    assertTrue(prefs.getCompletedSessions().contains("s1"));
  }

  @Test
  public void metadataComesOnlyAfterThePackIsListed() {
    MusicLibrary.INSTANCE.loadFromSync(SYNC.replace("calm", "calm2").replace("_id\":\"s", "_id\":\"t"), prefs);
    assertNull(MusicLibrary.INSTANCE.getMetadata("t1"));
    assertEquals(4, MusicLibrary.INSTANCE.getMediaItems("calm2").size());
    MediaMetadataCompat metadata = MusicLibrary.INSTANCE.getMetadata("t1");
    assertEquals("Session 1", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
    assertEquals(600_000L, metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
    assertEquals("audio/s1.mp3", metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
  }
}
