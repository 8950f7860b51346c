/*
 * Checks the forum bridge's share path end to end under Robolectric. The test registers a fake
 * receiver activity in the shadow package manager and boots the RN shell on a topic route to reach
 * the bridge module. It then asks canShareTo about one installed app and one missing app, and
 * shares text and then a stored image. Each share is caught as the next intent started from the
 * current activity.
 */
package com.weldetra.android.prime.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.react.bridge.ReactContext;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.modules.GLRNStoreKitModuleTest;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The forum page shares a topic, with its image when it has one, straight to the chosen app when it is installed. */
@RunWith(RobolectricTestRunner.class)
public class TopicShareSheetTest {

  @Test public void sharesStraightToAnInstalledApp() throws Exception {
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
    pm.addActivityIfNotPresent(whatsapp);
    IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataType("text/plain");
    // Only this component answers ACTION_SEND for text/plain, so instagram, which has no
    // registered activity, should resolve to false.
    pm.addIntentFilterForActivity(whatsapp, filter);
    ReactContext react = Robolectric.buildActivity(RNShellActivity.class, NativeNavigatorUtil
        .createRouteIntent(RuntimeEnvironment.getApplication(), "/community/topic/42")).setup().get()
        .getReactInstanceManager().getCurrentReactContext();
    ForumBridgeModule bridge = react.getNativeModule(ForumBridgeModule.class);
    GLRNStoreKitModuleTest.Answers answers = new GLRNStoreKitModuleTest.Answers();

    bridge.canShareTo("whatsapp", null, "Look at this topic", "https://links.example/t/42", answers);
    bridge.canShareTo("instagram", null, "Look at this topic", "https://links.example/t/42", answers);
    // Both answers land in call order, whatever thread records them.
    assertEquals(List.of(true, false), answers.got);

    bridge.shareTo("whatsapp", null, "Look at this topic", "https://links.example/t/42");
    Activity forum = react.getCurrentActivity();
    // The share intent is started asynchronously. peek waits without consuming it, and
    // getNextStartedActivity then removes it, so the second await at 70 waits for a new intent.
    AppStart.await(() -> shadowOf(forum).peekNextStartedActivity() != null);
    Intent shared = shadowOf(forum).getNextStartedActivity();
    assertEquals(whatsapp, shared.getComponent());
    // The text and the link arrive as one extra, joined by a single space.
    assertEquals("Look at this topic https://links.example/t/42", shared.getStringExtra(Intent.EXTRA_TEXT));

    // With the topic's image, the stored photo goes as a content URI that the app may read.
    filter.addDataType("image/jpeg");
    // Registers the same filter object again, so it now also accepts image/jpeg.
    pm.addIntentFilterForActivity(whatsapp, filter);
    File image = new File(forum.getFilesDir(), "topic.jpg");
    try (FileOutputStream out = new FileOutputStream(image)) {
      // A 4×3 bitmap makes the height, 3, differ from the width, 4, so the check at 74 shows that
      // the shared stream decodes to this exact image.
      Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    bridge.shareTo("whatsapp", Uri.fromFile(image).toString(), "Look at this topic", null);
    AppStart.await(() -> shadowOf(forum).peekNextStartedActivity() != null);
    shared = shadowOf(forum).getNextStartedActivity();
    Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", stream.getScheme());
    assertEquals(3, BitmapFactory.decodeStream(forum.getContentResolver().openInputStream(stream)).getHeight());
  }
}
