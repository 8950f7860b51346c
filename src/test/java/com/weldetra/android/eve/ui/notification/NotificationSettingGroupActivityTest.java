/*
 * Opens the notification hub with the push flag off in both the server account and the local user,
 * then taps "turn on". It checks the hub's expanded state, which views show before and after, and
 * that the flag reaches the server once the requested sync runs. A shown category row must start
 * the category screen.
 */
package com.weldetra.android.eve.ui.notification;

import static com.weldetra.android.eve.AppStart.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityNotificationGroupBindingImpl;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.CoreRoutes;

/**
 * Me's notifications row opens the hub; with the app's push flag off it offers "turn on" and
 * no rows; "turn on" sets the flag, syncs it to the server and shows the rows, which open their
 * category.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingGroupActivityTest {
  @Test public void turnOnSetsThePushFlagAndShowsTheRows() throws Exception {
    AppStart.server();
    CoreRoutes.Account account = CoreRoutes.byToken(BackendServer.start(), AppStart.logInAnn());
    // Both the server's account and the app's local user are set to 0, so the hub opens collapsed
    // whichever copy it reads.
    account.user.addProperty("receive_push_notification", 0);
    component().userManagerProvider.get().updateFromJson(new JSONObject().put("receive_push_notification", 0));
    HomeActivity home = HomeStart.launch();
    AppStart.tap(HomeStart.meRow(home, R.id.notification));
    NotificationSettingGroupActivity activity =
        Robolectric.buildActivity(NotificationSettingGroupActivity.class, AppStart.next()).setup().get();
    assertFalse(activity.binding.expanded);
    assertFalse(activity.findViewById(R.id.gem_setting_layout).isShown());

    // The cast reaches bodyLayout through the generated binding class; its first child is the
    // turn-on button.
    ViewGroup turnOn = ((ActivityNotificationGroupBindingImpl) activity.binding).bodyLayout;
    assertTrue(turnOn.isShown());
    AppStart.tap(turnOn.getChildAt(0)); // "Turn on notifications"
    // The flag reaches the server only after the sync that the tap requested is run.
    AppStart.runRequestedSync();
    assertTrue(activity.binding.expanded);
    assertEquals(1, account.user.get("receive_push_notification").getAsInt());
    assertFalse(turnOn.isShown());
    assertTrue(activity.findViewById(R.id.gem_setting_layout).isShown());
    // Once shown, a category row starts the category screen; the started intent is checked and not
    // launched.
    AppStart.tap(activity.findViewById(R.id.gem_setting_layout));
    assertEquals(NotificationSettingActivity.class.getName(),
        AppStart.next().getComponent().getClassName());
  }
}
