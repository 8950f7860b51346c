package com.weldetra.android.eve.ui.alert;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.NotificationItemBinding;
import com.weldetra.android.eve.databinding.NotificationItemBindingImpl;
import com.weldetra.android.eve.job.SyncJob;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.CoreRoutes;

/**
 * J22: once she has logged in, the app's sync job brings the server's notification; the bell's notification list shows
 * it, with an ad slot after it for a free user.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

  @Test
  public void listShowsTheSyncedNotificationAndAnAd() {
    BackendServer server = AppStart.server();
    CoreRoutes.Account account = AppStart.account(server, 77, "Ann");
    AppStart.logIn("user77@example.com", "secret1");
    JsonObject row = new JsonObject();
    row.addProperty("id", 9001L);
    row.addProperty("title", "Your cycle summary is ready");
    row.addProperty("unread", 1);
    row.addProperty("thumbnail", "");
    row.addProperty("time_created", System.currentTimeMillis() / 1000);
    account.log.add(new JsonObject[] {CoreRoutes.tableOp("Notification", "create"), row});
    Map<String, Object> slot = new HashMap<>();
    slot.put("ad_unit", "/eve/notification");
    slot.put("ad_unit_id", "/6499/notification");
    slot.put("ad_position", 1);
    Map<String, Object> slots = server.table("ad_units", ConcurrentHashMap::new);
    slots.put("/eve/notification", slot);
    Context context = RuntimeEnvironment.getApplication();
    ((SyncJob) ((LexieApplication) context).jobCreator.create("glow.syncJob.now")).onRunJob(null);
    AlertActivity activity = Robolectric.buildActivity(AlertActivity.class,
        new Intent(context, AlertActivity.class)).setup().get();
    RecyclerView list = activity.findViewById(R.id.recycler_view_7);
    AppStart.await(() -> list.getAdapter().getItemCount() == 2);

    // the row's own Hide takes the notification off the list
    NotificationItemBinding shown = DataBindingUtil.getBinding(
        list.findViewHolderForAdapterPosition(0).itemView);
    assertEquals("Your cycle summary is ready",
        ((NotificationItemBindingImpl) shown).titleView.getText().toString());
    assertEquals("Hide", shown.hideButton.getText().toString());
    AppStart.tap(shown.hideButton);
    AppStart.await(() -> list.getAdapter().getItemCount() < 2);
  }
}
