/*
 * Loads one meditation package, holding a free and a paid session, into the shared MusicLibrary.
 * It then calls the GLRNMeditation native module from the gem store's RN host as JS would. The
 * fetch result is captured through the Answers promise from the store kit test. openPackage and
 * playMeditation are each checked by the next activity that the screen starts.
 */
package com.weldetra.android.freeway.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.rn.RNShellActivityTest;
import com.weldetra.android.meditation.MeditationCategoryActivity;
import com.weldetra.android.meditation.MeditationDetailActivity;
import com.weldetra.android.meditation.audio.content.MusicLibrary;
import com.weldetra.android.meditation.prefs.MTPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An RN screen's JS asks "GLRNMeditation" for the synced meditation packages (each session with its
 * free flag), opens a package and plays a session: the app's meditation screens open.
 */
@RunWith(RobolectricTestRunner.class)
public class GLRNMeditationModuleTest {
  /**
   * Builds one session's JSON, with the id used as both session_id and title and free written as a
   * bare true or false literal.
   */
  private static String session(String id, boolean free) {
    return "{\"session_id\":\"" + id + "\",\"title\":\"" + id + "\",\"index\":1,\"artist\":\"A\","
        + "\"duration\":600,\"url\":\"audio/" + id + ".mp3\",\"free\":" + free + "}";
  }

  @Test
  public void theJSListsOpensAndPlaysMeditations() {
    RNShellActivity screen = RNShellActivityTest.gemStore();
    // MusicLibrary.INSTANCE is one shared instance, so this sync content is what the module reads
    // afterwards.
    MusicLibrary.INSTANCE.loadFromSync("{\"meta\":{\"facts\":[]},\"packages\":[{\"package_id\":\"calm\","
        + "\"theme\":\"Calm\",\"bg_image\":\"bg\",\"brief_v2\":[],\"sessions\":["
        + session("s1", true) + "," + session("s2", false) + "]}]}", new MTPrefs(screen));
    GLRNMeditationModule meditation = screen.getReactInstanceManager().getCurrentReactContext()
        .getNativeModule(GLRNMeditationModule.class);
    GLRNStoreKitModuleTest.Answers answers = new GLRNStoreKitModuleTest.Answers();
    meditation.fetchAllMeditationPackages(answers);
    // The promise's first value is the package array; package 0 is "calm", and its sessions are
    // expected in the order given, s1 then s2.
    ReadableArray sessions = ((ReadableArray) answers.got.get(0)).getMap(0).getArray("sessions");
    ReadableMap paid = sessions.getMap(1);
    // Each session map also carries its package's id; here it is read from the paid session.
    assertEquals("calm", paid.getString("package_id"));
    assertTrue(sessions.getMap(0).getBoolean("free"));
    assertFalse(paid.getBoolean("free"));

    meditation.openPackage("calm");
    // getNextStartedActivity consumes the intent it returns, so the next check sees only what
    // playMeditation starts.
    assertEquals(MeditationCategoryActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    meditation.playMeditation("calm", "s2");
    assertEquals(MeditationDetailActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }
}
