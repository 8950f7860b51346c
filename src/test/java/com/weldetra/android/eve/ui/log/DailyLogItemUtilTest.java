/*
 * Checks lookups on DailyLogItemUtil.INSTANCE, using a plain Application so the app's own startup
 * does not run.
 */
package com.weldetra.android.eve.ui.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The log catalogue lookup that the chart, cycle analysis and health log read DataItems through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyLogItemUtilTest {

  @Test
  public void findsAnswerByCategoryKeyAndId() {
    // Ids repeat across categories: "1" is the heaviest flow in Flow (8) and Happy in Emotions (1).
    assertSame(DailyLogItems.crimeScene, DailyLogItemUtil.INSTANCE.findItem(8, 1));
    assertSame(DailyLogItems.happy, DailyLogItemUtil.INSTANCE.findItem(1, 1));
    // An unknown category returns null rather than throwing.
    assertNull(DailyLogItemUtil.INSTANCE.findItem(99, 1));
    // A known category with an id it lacks also returns null.
    assertNull(DailyLogItemUtil.INSTANCE.findItem(8, 9));
  }

  @Test
  public void animationNamesComeFromTheAnswerTitle() {
    // The answer's title gives three numbered frame names, from crimescene_1 to crimescene_3.
    assertEquals(Arrays.asList("crimescene_1", "crimescene_2", "crimescene_3"),
        DailyLogItemUtil.INSTANCE.getAnimationNames(8, 1,
            RuntimeEnvironment.getApplication().getResources()));
    // A missing answer yields an empty list, not null.
    assertEquals(0, DailyLogItemUtil.INSTANCE.getAnimationNames(8, 9,
        RuntimeEnvironment.getApplication().getResources()).size());
  }
}
