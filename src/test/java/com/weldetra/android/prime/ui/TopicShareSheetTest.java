package com.weldetra.android.prime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

import com.weldetra.android.prime.PrimeTestApplication;
import com.weldetra.android.prime.ui.widget.TopicShareSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** Job 31: a topic is shared straight to the chosen app when it is installed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PrimeTestApplication.class)
public class TopicShareSheetTest {

  @Test public void sharesStraightToAnInstalledApp() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ShadowPackageManager pm = shadowOf(activity.getPackageManager());
    ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
    pm.addActivityIfNotPresent(whatsapp);
    IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataType("text/plain");
    pm.addIntentFilterForActivity(whatsapp, filter);

    assertTrue(TopicShareSheet.canShareTo(activity, "whatsapp", false));
    assertFalse(TopicShareSheet.canShareTo(activity, "instagram", false));

    TopicShareSheet.openShareSheet(activity, "whatsapp", null, "Look at this topic");
    PrimeTestApplication.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent shared = shadowOf(activity).getNextStartedActivity();
    assertEquals(whatsapp, shared.getComponent());
    assertEquals("Look at this topic", shared.getStringExtra(Intent.EXTRA_TEXT));
  }
}
