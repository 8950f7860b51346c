package com.weldetra.android.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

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
  /** Pack "calm": free s1, paid s2, free s3, paid s4; its intro tells of them and lists them. */
  static final String SYNC = "{\"meta\":{\"facts\":[{\"content\":\"Breathe\",\"source\":\"Lab\",\"link\":\"https://l\"}]},"
      + "\"packages\":[{\"package_id\":\"calm\",\"color_dark\":1,\"color_light\":2,\"theme\":\"Calm\","
      + "\"bg_image\":\"bg\",\"brief_v2\":[{\"type\":\"text\",\"text\":\"Four short sessions.\"},"
      + "{\"type\":\"title\",\"text\":\"Sessions\"},{\"type\":\"session_list\"}],\"sessions\":["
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
}
