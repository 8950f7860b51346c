/*
 * Checks that an insight delivered by a sync is listed in home's insight popup. The test first
 * gives the server an ad slot for insights, since a free user's insights come with one, and opens
 * home as a guest. It then appends an Insight create operation to the first account's change log,
 * syncs, taps the insight icon and waits for the popup's title.
 */
package com.weldetra.android.eve.ui.insight;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.CoreRoutes;

/** An insight that the sync brings is listed in the popup of home's insight icon. */
@RunWith(RobolectricTestRunner.class)
public class InsightPopupFragmentTest {
  @Test public void insightIconListsTheSyncedInsight() throws Exception {
    Map<String, Object> slot = new HashMap<>(); // a free user's insights come with the server's ad slot
    // The slot is stored under its `ad_unit` key in the server's "ad_units" table.
    slot.put("ad_unit", "/eve/insights");
    slot.put("ad_unit_id", "/6499/insights");
    slot.put("ad_position", 1);
    // `table` creates the table as a ConcurrentHashMap if it does not exist yet.
    AppStart.server().table("ad_units", ConcurrentHashMap::new).put("/eve/insights", slot);
    HomeActivity home = HomeStart.open();
    JsonObject insight = new JsonObject();
    // The insight's fields as the sync sends them; `time_created` is in seconds, hence the
    // division by 1000.
    insight.addProperty("id", 501L);
    insight.addProperty("title", "Your period came on time");
    insight.addProperty("body", "Three cycles in a row.");
    insight.addProperty("date", SimpleDate.now().toString());
    insight.addProperty("time_created", System.currentTimeMillis() / 1000);
    // The first account is the one the guest got. An operation in its log is what the next sync
    // hands to the app.
    CoreRoutes.accounts(BackendServer.start()).get(0).log.add(
        new JsonObject[] {CoreRoutes.tableOp("Insight", "create"), insight});
    // Home is already open, so the insight arrives in a running app.
    AppStart.sync();

    AppStart.tap(home.findViewById(R.id.actionBarInsight));
    TextView[] title = new TextView[1];
    // The popup fragment and its view are attached after the tap, so both are checked for null
    // before the title is read.
    AppStart.await(() -> {
      Fragment popup = home.getSupportFragmentManager().findFragmentByTag("insight pop up");
      if (popup == null || popup.getView() == null) return false;
      return (title[0] = popup.requireView().findViewById(R.id.insightTitle)) != null;
    });
    assertEquals("Your period came on time", title[0].getText().toString());
  }
}
