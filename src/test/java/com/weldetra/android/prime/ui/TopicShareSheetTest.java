package com.weldetra.android.prime.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.bridge.ReactContext;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.modules.GLRNStoreKitModuleTest;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The forum page shares a topic straight to the chosen app when it is installed. */
@RunWith(RobolectricTestRunner.class)
public class TopicShareSheetTest {

  @Test public void sharesStraightToAnInstalledApp() throws Exception {
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
    pm.addActivityIfNotPresent(whatsapp);
    IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataType("text/plain");
    pm.addIntentFilterForActivity(whatsapp, filter);
    ReactContext react = Robolectric.buildActivity(RNShellActivity.class, NativeNavigatorUtil
        .createRouteIntent(RuntimeEnvironment.getApplication(), "/community/topic/42")).setup().get()
        .getReactInstanceManager().getCurrentReactContext();
    ForumBridgeModule bridge = react.getNativeModule(ForumBridgeModule.class);
    GLRNStoreKitModuleTest.Answers answers = new GLRNStoreKitModuleTest.Answers();

    bridge.canShareTo("whatsapp", null, "Look at this topic", "https://links.example/t/42", answers);
    bridge.canShareTo("instagram", null, "Look at this topic", "https://links.example/t/42", answers);
    assertEquals(List.of(true, false), answers.got);

    bridge.shareTo("whatsapp", null, "Look at this topic", "https://links.example/t/42");
    Activity forum = react.getCurrentActivity();
    AppStart.await(() -> shadowOf(forum).peekNextStartedActivity() != null);
    Intent shared = shadowOf(forum).getNextStartedActivity();
    assertEquals(whatsapp, shared.getComponent());
    assertEquals("Look at this topic https://links.example/t/42", shared.getStringExtra(Intent.EXTRA_TEXT));
  }
}
