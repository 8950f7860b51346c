/*
 * Checks that pickEmoji returns the same drawable for a date and group on every call, and that the
 * drawable belongs to that group both in the companion's table and by its resource name; group 6
 * has none. The tests run under a plain Application, so the app's own start-up is skipped.
 */
package com.weldetra.android.eve.gems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.NoSuchElementException;

/**
 * The emoji of a date and mood group is picked once from that group's drawables and then kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojisTest {

  @Test
  public void keepsOnePickPerDateAndGroupFromThatGroup() {
    Emojis emojis = new Emojis();
    int pick = emojis.pickEmoji("2024-03-01", 2);
    for (int i = 0; i < 10; i++) {
      // Ten more calls with the same arguments must all return the first pick.
      assertEquals(pick, emojis.pickEmoji("2024-03-01", 2));
    }
    assertTrue(Emojis.Companion.getEmojisByGroup().get(2).contains(pick));
    assertTrue(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(pick)
        .startsWith("emoji_2_"));
  }

  @Test(expected = NoSuchElementException.class)
  public void aGroupOutsideOneToFiveHasNoEmoji() {
    new Emojis().pickEmoji("2024-03-01", 6);
  }
}
