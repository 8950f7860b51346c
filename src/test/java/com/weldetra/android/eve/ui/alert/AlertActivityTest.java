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
 * J22 and J13: once she has logged in from the launcher, the sync brings the server's notification
 * (with no thumbnail: the server leaves it out), unread; home's bell opens the list, which shows
 * it with an ad slot after it for a free user; leaving the list by its back arrow marks it read,
 * and the next sync tells the server; in the list again, the row's own Hide takes it off.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

  @Test
  public void bellListsTheSyncedNotificationWhichLeavingMarksRead() {
    BackendServer server = AppStart.server();
    CoreRoutes.Account account = AppStart.account(server, 77, "Ann");
    JsonObject row = new JsonObject();
    row.addProperty("id", 9001L);
    row.addProperty("title", "Your cycle summary is ready");
    row.addProperty("unread", 1);
    row.addProperty("time_created", System.currentTimeMillis() / 1000);
    account.log.add(new JsonObject[] {CoreRoutes.tableOp("Notification", "create"), row});
    server.<Map<String, Object>>table("ad_units", ConcurrentHashMap::new).put("/eve/notification",
        Map.of("ad_unit", "/eve/notification", "ad_unit_id", "/6499/notification", "ad_position", 1));
    HomeActivity home = HomeStart.openAfter(AppStart.logIn("user77@example.com", "secret1"));
    NotificationService service = new NotificationService(); // its counts are queries of the rows
    assertEquals(1L, service.countUnread());

    AlertActivity activity = bell(home);
    RecyclerView list = activity.findViewById(R.id.recycler_view_7);
    assertEquals("Your cycle summary is ready", shown(list).titleView.getText().toString());
    Toolbar toolbar = activity.findViewById(R.id.toolbar_3);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof ImageButton) AppStart.tap(child); // back
    }
    AppStart.await(() -> service.countUnread() == 0);
    AppStart.sync();
    assertEquals(0, account.tables.get("Notification").get("9001").get("unread").getAsInt());

    list = bell(home).findViewById(R.id.recycler_view_7);
    assertEquals("Hide", shown(list).hideButton.getText().toString());
    AppStart.tap(shown(list).hideButton);
    RecyclerView hidden = list;
    AppStart.await(() -> hidden.getAdapter().getItemCount() < 2);
  }

  /** The notification list, as home's bell opens it, once it shows the notification and the ad slot. */
  private static AlertActivity bell(HomeActivity home) {
    AppStart.await(() -> false, 600); // a moment after she came to home: the bell takes one tap in half a second
    AppStart.tap(home.findViewById(R.id.actionBarAlert));
    AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, AppStart.next()).setup().get();
    RecyclerView list = activity.findViewById(R.id.recycler_view_7);
    AppStart.await(() -> list.getAdapter().getItemCount() == 2);
    return activity;
  }

  private static NotificationItemBindingImpl shown(RecyclerView list) {
    return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
  }
}
