package com.weldetra.android.eve.ui.notification;

import static com.weldetra.android.eve.AppStart.component;
import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.BackendServer;
import server.CoreRoutes;

/** N3: the pill row's reminder, switched on with a message, is saved to the server and set as a daily alarm. */
@RunWith(RobolectricTestRunner.class)
public class SetReminderFragmentTest {
  @Test public void pillReminderSwitchedOnIsSavedAndScheduled() {
    AppStart.server();
    CoreRoutes.Account account = CoreRoutes.byToken(BackendServer.start(), AppStart.signUp());
    HomeStart.meRow(HomeStart.launch(), R.id.notification).performClick();
    NotificationSettingGroupActivity group = Robolectric.buildActivity(NotificationSettingGroupActivity.class,
        AppStart.next()).setup().get();
    group.findViewById(R.id.setting_pill_layout).performClick();
    ActivityController<SetReminderActivity> controller =
        Robolectric.buildActivity(SetReminderActivity.class, shadowOf(group).getNextStartedActivity()).setup();
    SetReminderFragment fragment = (SetReminderFragment)
        controller.get().getSupportFragmentManager().findFragmentByTag("SetReminderFragment");
    fragment.binding.reminderSwitch.setChecked(true);
    fragment.binding.reminderMessage.setText("Take the pill");
    controller.pause().stop();

    AlarmManager alarms = (AlarmManager) group.getSystemService(Context.ALARM_SERVICE);
    assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    await(() -> "Take the pill".equals(component().userManagerProvider.get().getUser()
        .getNotificationSetting(group).getPillReminder().getText()));
    AppStart.runRequestedSync();
    assertTrue(account.user.get("notification_setting").toString().contains("Take the pill"));
  }
}
