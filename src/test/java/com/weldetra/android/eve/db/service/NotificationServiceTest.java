package com.weldetra.android.eve.db.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.databinding.FragmentNotificationBinding;
import com.weldetra.android.eve.databinding.NotificationItemBindingImpl;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.alert.AlertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/**
 * J13: a synced notification (with no thumbnail) counts as unread for home's bell and is listed
 * in the notification centre with its title; leaving the centre
 * marks it read, and the next sync tells the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
  @Test public void leavingTheCentreMarksAllRead() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    DaggerAppComponent component = AppStart.component();
    CoreRoutes.Account account = CoreRoutes.accounts(BackendServer.start()).get(0);
    JsonObject row = new JsonObject();
    row.addProperty("id", 9001L);
    row.addProperty("title", "Your cycle summary is ready");
    row.addProperty("unread", 1); // no thumbnail: the server leaves it out
    row.addProperty("time_created", System.currentTimeMillis() / 1000);
    account.log.add(new JsonObject[] {CoreRoutes.tableOp("Notification", "create"), row});
    SyncManager sync = component.syncManager.get();
    sync.syncWithServer(false);
    NotificationService service = new NotificationService(); // its counts are queries of the rows
    assertEquals(1L, (long) service.observeUnreadCount().toBlocking().first());

    AlertActivity alerts = Robolectric.buildActivity(AlertActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), AlertActivity.class)).setup().get();
    FragmentNotificationBinding centre = DataBindingUtil.getBinding(
        alerts.getSupportFragmentManager().getFragments().get(0).requireView());
    AppStart.await(() -> centre.recyclerView.getChildCount() > 0);
    NotificationItemBindingImpl shown = DataBindingUtil.getBinding(centre.recyclerView.getChildAt(0));
    assertEquals("Your cycle summary is ready", shown.titleView.getText().toString());
    Toolbar toolbar = centre.toolbar;
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof ImageButton) {
        AppStart.tap(child); // back
      }
    }
    AppStart.await(() -> service.countUnread() == 0);
    sync.syncWithServer(false);
    assertEquals(0, account.tables.get("Notification").get("9001").get("unread").getAsInt());
  }
}
