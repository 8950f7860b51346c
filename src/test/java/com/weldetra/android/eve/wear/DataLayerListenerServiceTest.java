/*
 * Seeds a logged-in account and a recent period straight into the app's component, then hands the
 * data-layer listener a "/sync" message from a connected watch node. The listener only asks for
 * the query service, so the test builds that service from the recorded intent. It then waits for
 * the service's client to connect and sends it a start command. The sync item it puts on the fake
 * data layer must carry the login flag and the period's start.
 */
package com.weldetra.android.eve.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableDataLayer;
import com.google.common.collect.Range;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.trion.data.SimpleDate;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The watch's "/sync" message wakes the phone's listener (the app not opened since she logged
 * her period), which starts the query service; on its worker thread it puts the login state and
 * the cycles on the data layer for the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerListenerServiceTest {
  @Test public void watchSyncGetsTheCycles() throws Exception {
    // she logged her period on an earlier run of the app: its process now starts at the watch's message
    DaggerAppComponent phone = AppStart.component();
    // register gives the process a logged-in account, which the sync reports as the login flag.
    phone.accountManagerProvider.get().register("Ann", "ann@example.com", "token-1", 1);
    SimpleDate begin = SimpleDate.now().minusDays(3);
    // A five-day period: Range.closed includes both ends, from begin to begin + 4.
    phone.periodServiceProvider.get().createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
    // Clears data items from other tests, so any /sync item found later comes from this run; then
    // connects the node the message says it comes from.
    WearableDataLayer.reset();
    WearableDataLayer.connectNode("watch");

    // The listener is built and handed the message directly: an anonymous event with path /sync,
    // empty data and the watch's node id.
    Robolectric.buildService(DataLayerListenerService.class).create().get().onMessageReceived(new MessageEvent() {
      @Override public int getRequestId() { return 1; }
      @Override public String getPath() { return "/sync"; }
      @Override public byte[] getData() { return new byte[0]; }
      @Override public String getSourceNodeId() { return "watch"; }
    });
    Application app = RuntimeEnvironment.getApplication();
    // Robolectric records started services instead of running them, so the query service is built
    // by hand from the recorded intent.
    Intent query = shadowOf(app).getNextStartedService();
    assertEquals(QueryPeriodService.class.getName(), query.getComponent().getClassName());
    ServiceController<QueryPeriodService> service = Robolectric.buildService(QueryPeriodService.class, query).create();
    // The client field is private; reading it by reflection lets the test wait for the connection
    // before sending the start command.
    Field client = QueryPeriodService.class.getDeclaredField("googleApiClient");
    client.setAccessible(true);
    GoogleApiClient dataLayer = (GoogleApiClient) client.get(service.get());
    AppStart.await(dataLayer::isConnected); // it connects on a thread of its own
    // Flags 0 and start id 1; the work then runs on the service's worker thread.
    service.startCommand(0, 1);
    AppStart.await(() -> WearableDataLayer.getDataItem("/sync") != null); // its worker puts it

    DataMap sync = DataMapItem.fromDataItem(WearableDataLayer.getDataItem("/sync")).getDataMap();
    assertTrue(sync.getBoolean("com.weldetra.android.eve.key.login"));
    ArrayList<DataMap> cycles = sync.getDataMapArrayList("com.weldetra.android.eve.key.cycles");
    // The first cycle's pb is the period's start day as a SimpleDate string.
    assertEquals(begin.toString(), cycles.get(0).getString("pb"));
  }
}
