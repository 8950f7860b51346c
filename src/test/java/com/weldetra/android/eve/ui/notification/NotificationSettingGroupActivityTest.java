package com.weldetra.android.eve.ui.notification;

import static com.weldetra.android.eve.AppStart.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/** N1: with the app's push flag off, "turn on" sets it, syncs it to the server and opens the categories. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingGroupActivityTest {
  @Test public void turnOnSetsThePushFlagAndSyncsIt() throws Exception {
    AppStart.server();
    CoreRoutes.Account account = CoreRoutes.byToken(BackendServer.start(), AppStart.signUp());
    account.user.addProperty("receive_push_notification", 0);
    component().userManagerProvider.get().updateFromJson(new JSONObject().put("receive_push_notification", 0));
    NotificationSettingGroupActivity activity = Robolectric.buildActivity(NotificationSettingGroupActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NotificationSettingGroupActivity.class)).setup().get();
    assertFalse(activity.binding.expanded);

    activity.onClickTurnOn(null);
    AppStart.runRequestedSync();
    assertTrue(activity.binding.expanded);
    assertEquals(1, account.user.get("receive_push_notification").getAsInt());
  }
}
