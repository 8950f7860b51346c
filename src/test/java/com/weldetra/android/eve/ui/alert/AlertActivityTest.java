/*
 * Seeds two unread notifications into a server account, logs in from the launcher and opens the
 * notification list from home's bell. The list holds three rows, the two notifications and an ad
 * after the first, because the ad_units entry has ad_position 1. Hiding the top row and leaving by
 * the back arrow marks the other one read, and the local unread count drops to 0. The next sync
 * sends both flags to the server.
 */
package com.weldetra.android.eve.ui.alert;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.NotificationItemBindingImpl;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.CoreRoutes;

/**
 * Once she has logged in from the launcher, the sync brings the server's notifications
 * (with no thumbnail: the server leaves it out), unread; home's bell opens the list, which shows
 * them with an ad slot after the first for a free user; the row's own Hide takes the first off,
 * leaving the list by its back arrow marks the other read, the bell counts neither, and the next
 * sync tells the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

  @Test
  public void bellListsTheSyncedNotificationsWhichLeavingMarksRead() {
    BackendServer server = AppStart.server();
    // Account 77 is created on the server before login, so the login's sync pulls its log.
    CoreRoutes.Account account = AppStart.account(server, 77, "Ann");
    for (long id : new long[] {9001L, 9002L}) {
      JsonObject row = new JsonObject();
      row.addProperty("id", id);
      row.addProperty("title", id == 9001L ? "Your cycle summary is ready" : "A new gem");
      row.addProperty("unread", 1);
      // time_created is in seconds. Row 9001 gets now and row 9002 gets now - 60, so 9001 is newer
      // and sits at the top.
      row.addProperty("time_created", System.currentTimeMillis() / 1000 - (id - 9001L) * 60);
      account.log.add(new JsonObject[] {CoreRoutes.tableOp("Notification", "create"), row});
    }
    // ad_position 1 puts the ad after the first notification, which is why the list waits for 3
    // rows.
    server.<Map<String, Object>>table("ad_units", ConcurrentHashMap::new).put("/eve/notification",
        Map.of("ad_unit", "/eve/notification", "ad_unit_id", "/6499/notification", "ad_position", 1));
    HomeActivity home = HomeStart.openAfter(AppStart.logIn("user77@example.com", "secret1"));
    NotificationService service = new NotificationService(); // its counts are queries of the rows
    assertEquals(2L, service.countUnread());

    AppStart.await(() -> false, 600); // a moment after she came to home: the bell takes one tap in half a second
    AppStart.tap(home.findViewById(R.id.actionBarAlert));
    AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, AppStart.next()).setup().get();
    RecyclerView list = activity.findViewById(R.id.recycler_view_7);
    AppStart.await(() -> list.getAdapter().getItemCount() == 3);
    assertEquals("Your cycle summary is ready", shown(list).titleView.getText().toString());
    assertEquals("Hide", shown(list).hideButton.getText().toString());
    AppStart.tap(shown(list).hideButton); // unread, hidden
    // Any count under 3 shows the hidden row has left the list.
    AppStart.await(() -> list.getAdapter().getItemCount() < 3);
    Toolbar toolbar = activity.findViewById(R.id.toolbar_3);
    // The toolbar's ImageButton is its back arrow; leaving the list this way marks the remaining
    // notification read.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof ImageButton) AppStart.tap(child); // back
    }
    AppStart.await(() -> service.countUnread() == 0); // the bell counts neither the read one nor the hidden one
    AppStart.sync();
    // On the server, 9001 now has hidden = 1 and 9002 has unread = 0.
    assertEquals(1, account.tables.get("Notification").get("9001").get("hidden").getAsInt());
    assertEquals(0, account.tables.get("Notification").get("9002").get("unread").getAsInt());
  }

  /**
   * Binding of the row at adapter position 0, which is the newest notification.
   */
  private static NotificationItemBindingImpl shown(RecyclerView list) {
    return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
  }
}
