/*
 * Opens the gem store on RNShellActivity from a plain activity and calls native modules from its
 * current React context as the bridge would. The first test checks the mount (module "main" and
 * the initial url), then each pub-sub and navigator effect through the sticky event bus and the
 * next started activity. The second test drives AppInfoModule through the keep-screen-on flag, a
 * calendar insert intent and the bundle list. gemStore is public so other module tests can reuse
 * this host.
 */
package com.weldetra.android.freeway.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.freeway.modules.AppInfoModule;
import com.weldetra.android.freeway.modules.GLRNStoreKitModuleTest;
import com.weldetra.android.freeway.modules.NativeNavigatorModule;
import com.weldetra.android.freeway.modules.NativePubSubModule;
import com.weldetra.android.freeway.pubsub.event.AddGemToHomeEvent;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The gem store opens on the RN host, which mounts "main" at "/eve/gem_store"; its JS then calls
 * the native modules as the bridge would: it publishes "add gem to home" to the native screens,
 * pushes a gem preview page, opens a link through the app's link dispatcher and dismisses itself.
 */
@RunWith(RobolectricTestRunner.class)
public class RNShellActivityTest {
  /** The gem store, opened from a screen of the app. */
  public static RNShellActivity gemStore() {
    // A plain Activity is enough to give the intent factory a context to build the gem store
    // intent from.
    Activity gems = Robolectric.buildActivity(Activity.class).setup().get();
    return Robolectric.buildActivity(RNShellActivity.class,
        NativeNavigatorUtil.createGemStoreIntent(gems)).setup().get();
  }

  @Test
  public void theGemStoreMountsAndItsJSNavigates() {
    RNShellActivity store = gemStore();
    // The initial url is read from the initialProps bundle inside the root view's app properties.
    assertEquals("main", store.reactRootView.getJSModuleName());
    assertEquals("/eve/gem_store",
        store.reactRootView.getAppProperties().getBundle("initialProps").getString("url"));
    ReactContext react = store.getReactInstanceManager().getCurrentReactContext();
    // The context reports the store as its activity, so intents started by the modules below show
    // up on the store's shadow.
    assertEquals(store, react.getCurrentActivity());

    react.getNativeModule(NativePubSubModule.class).publishEvent("LX_EVENT_ADD_GEM_TO_HOME", Arguments.createMap());
    // The event is looked up as sticky, so it stays on the bus for a native screen that subscribes
    // later.
    assertNotNull(EventBus.getDefault().getStickyEvent(AddGemToHomeEvent.class));

    NativeNavigatorModule navigator = react.getNativeModule(NativeNavigatorModule.class);
    // Pushing a url opens another RNShellActivity whose initialProps carry that url.
    navigator.pushURL("/eve/gem/3/preview", Arguments.createMap(), Arguments.createMap());
    Intent pushed = shadowOf(store).getNextStartedActivity();
    assertEquals(RNShellActivity.class.getName(), pushed.getComponent().getClassName());
    assertEquals("/eve/gem/3/preview", pushed.getBundleExtra("initialProps").getString("url"));

    // An external link goes to LinkDispatcher, with the url as the intent's data.
    navigator.openURL("https://app.example/gems/3", Arguments.createMap());
    Intent link = shadowOf(store).getNextStartedActivity();
    assertEquals(LinkDispatcher.class.getName(), link.getComponent().getClassName());
    assertEquals("https://app.example/gems/3", link.getDataString());

    navigator.dismiss();
    assertTrue(store.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(store).getResultCode());
  }

  /** JS keeps the screen on, adds an event to the device calendar and lists the RN bundles. */
  @Test
  public void theAppInfoModuleServesTheJS() {
    RNShellActivity store = gemStore();
    AppInfoModule appInfo = store.getReactInstanceManager().getCurrentReactContext()
        .getNativeModule(AppInfoModule.class);
    GLRNStoreKitModuleTest.Answers answers = new GLRNStoreKitModuleTest.Answers();

    appInfo.setIdleTimerDisabled(true);
    // The flag is applied on the main looper, so the looper is idled before the flag is read back.
    shadowOf(Looper.getMainLooper()).idle();
    appInfo.getIsIdleTimerDisabled(answers);
    assertEquals(List.of(true), answers.got);

    WritableMap event = Arguments.createMap();
    event.putString("title", "Pill");
    // Null description, location and rdate must not stop the insert.
    event.putString("description", null);
    event.putString("location", null);
    // startTime and endTime are in seconds; the intent's begin time is the same instant in
    // milliseconds, 1700000000 * 1000 = 1700000000000.
    event.putInt("startTime", 1700000000);
    event.putInt("endTime", 1700003600);
    event.putBoolean("allDay", false);
    event.putString("rrule", "FREQ=DAILY");
    event.putString("rdate", null);
    event.putInt("availability", 0);
    appInfo.createEventInCalendar(event);
    shadowOf(Looper.getMainLooper()).idle();
    Intent calendar = shadowOf(store).getNextStartedActivity();
    assertEquals(Intent.ACTION_INSERT, calendar.getAction());
    assertEquals("Pill", calendar.getStringExtra(CalendarContract.Events.TITLE));
    assertEquals(1700000000000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

    // Cleared so that the bundle list becomes the first recorded answer.
    answers.got.clear();
    appInfo.getAvailableBundles(answers);
    // In a fresh app only the built-in bundle, version "0", is listed first.
    assertEquals("0", ((ReadableArray) answers.got.get(0)).getMap(0).getString("version"));
  }
}
