/*
 * Drives the phone-side wear debug screen under Robolectric against the in-memory data layer. A
 * peer node named "watch" is connected before the activity is built, and the test waits for the
 * activity's private client to connect before it taps anything. Each button tap is then checked by
 * its effect: the count stored in a data item, a message arriving at the peer node, and a service
 * start recorded by the shadow application.
 */
package com.weldetra.android.eve.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.WearableDataLayer;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's wear debug screen: it counts on the data layer, opens the watch app on each
 * node, and starts the query service that answers the watch's sync.
 */
@RunWith(RobolectricTestRunner.class)
public class WearDebugActivityTest {
  final Application app = RuntimeEnvironment.getApplication();

  /**
   * Returns the first started-service intent whose explicit component names the given class, or
   * null if there is none; intents without a component are skipped, so an implicit start never
   * matches.
   */
  Intent started(Class<?> service) {
    return shadowOf(app).getAllStartedServices().stream().filter(intent -> intent.getComponent() != null
        && intent.getComponent().getClassName().equals(service.getName())).findFirst().orElse(null);
  }

  @Test public void debugScreenCountsOpensTheWatchAppAndSyncs() throws Exception {
    // The data layer is static, so it is reset before this test's node is connected and the
    // activity sees only that node.
    WearableDataLayer.reset();
    WearableDataLayer.PeerNode watch = WearableDataLayer.connectNode("watch");
    WearDebugActivity debug = Robolectric.buildActivity(WearDebugActivity.class).setup().get();
    // the data layer client connects on a thread of its own
    java.lang.reflect.Field client = WearDebugActivity.class.getDeclaredField("googleApiClient");
    // The client field is private; setAccessible lets the test read it and poll isConnected.
    client.setAccessible(true);
    AppStart.await(((GoogleApiClient) client.get(debug))::isConnected);
    // A single tap is expected to write 1 under the count key of the "/count" data item.
    AppStart.tap(debug.findViewById(R.id.counter_button));
    assertEquals(1, DataMapItem.fromDataItem(WearableDataLayer.getDataItem("/count")).getDataMap()
        .getInt("com.weldetra.android.eve.key.count"));

    AppStart.tap(debug.findViewById(R.id.open_button));
    // Messages reach the node asynchronously, so the test waits for the first one before reading
    // index 0.
    AppStart.await(() -> !watch.messages.isEmpty());
    assertEquals("/start-activity", watch.messages.get(0));

    AppStart.tap(debug.findViewById(R.id.sync_button));
    // Only the start request is checked; the service itself is never run here.
    assertTrue(started(QueryPeriodService.class) != null);
  }
}
