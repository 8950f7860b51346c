/*
 * Signs a user in against a local BackendServer, then drives the notification settings screens by
 * building each activity from the intent the previous tap started. Checks cross over to the
 * server's tables, the signed-in account's user JSON and the user manager from the app's
 * component. The screens load and save in the background, so each check that depends on that work
 * waits with await until its condition holds.
 */
package com.weldetra.android.eve.ui.notification;

import static com.weldetra.android.eve.AppStart.await;
import static com.weldetra.android.eve.AppStart.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.model.ntf.NtfSetting;
import com.weldetra.android.eve.ui.home.HomeStart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/**
 * The gem row opens its category's switches from the server, under a bar that names it; one
 * turned off is off there; the gem refresh reminder switched on is synced and set as an alarm, and
 * one already on shows on; the bar's up arrow closes. Settings loaded again in another order show
 * each once, in the new order.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {
  /**
   * The order matters: the server must be up and Ann signed in before the home screen launches,
   * because the Me row's tap starts the group screen that is built next.
   */
  @Test public void gemSwitchesAreKeptOnTheServerAndTheRefreshReminderIsSet() {
    AppStart.server();
    // The account is looked up by the token that logInAnn returns, so the later checks read this
    // user's own JSON.
    CoreRoutes.Account account = CoreRoutes.byToken(BackendServer.start(), AppStart.logInAnn());
    AppStart.tap(HomeStart.meRow(HomeStart.launch(), R.id.notification));
    // Robolectric does not start activities on its own, so the group screen is built from the
    // intent that AppStart.next() returns after the tap.
    NotificationSettingGroupActivity group = Robolectric.buildActivity(NotificationSettingGroupActivity.class,
        AppStart.next()).setup().get();
    AppStart.withWords(group.getWindow().getDecorView(), group.getString(R.string.ntf_group_title)); // on its bar
    AppStart.tap(group.findViewById(R.id.gem_setting_layout));
    // visible() attaches the window so the RecyclerView can lay out rows; without a layout,
    // findViewHolderForLayoutPosition below would keep returning null.
    NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class,
        shadowOf(group).getNextStartedActivity()).setup().visible().get();
    // The switches arrive from the server asynchronously, so the test waits until the adapter
    // holds at least one before it checks the group.
    AppStart.await(() -> activity.adapter.getItemCount() > 0);
    assertEquals("gem", activity.group);
    AppStart.withWords(activity.getWindow().getDecorView(), "Gem reminders");

    // Having items in the adapter is not enough: the row view exists only after a layout pass, so
    // the test waits a second time.
    AppStart.await(() -> activity.binding.settingsList.findViewHolderForLayoutPosition(0) != null);
    View row = activity.binding.settingsList.findViewHolderForLayoutPosition(0).itemView;
    assertEquals("Daily gems", ((TextView) row.findViewById(R.id.title)).getText().toString());
    AppStart.tap(row.findViewById(R.id.switch_view));
    // The ntf_off table is keyed by the user's encrypted_token, not by the sign-in token.
    String token = account.user.get("encrypted_token").getAsString();
    // getOrDefault with an empty set keeps the check false rather than throwing while the switch's
    // request has not yet created an entry.
    await(() -> BackendServer.start().<Map<String, Set<String>>>table("ntf_off",
        ConcurrentHashMap::new).getOrDefault(token, Set.of()).contains("gem_daily"));

    GemRefreshReminderFragment reminder = (GemRefreshReminderFragment)
        activity.getSupportFragmentManager().findFragmentById(R.id.group_container);
    AppStart.tap(reminder.binding.reminderSwitch);
    AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    // The alarm is checked without waiting, so the tap must schedule exactly one alarm before it
    // returns.
    assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    // The switch asks for the sync at once, but stores its change for it on a thread of its own.
    await(() -> component().userManagerProvider.get().getUser().getNotificationSetting(activity)
        .getGemRefreshReminder().isEnabled());
    // The sync runs only after the stored setting reads as enabled; run earlier, it would send the
    // old setting.
    AppStart.runRequestedSync();
    assertTrue(account.user.get("notification_setting").toString().contains("gem_refresh_reminder"));
    // The up arrow has no id here and is found by its description, "Navigate up".
    AppStart.tap(AppStart.withWords(activity.getWindow().getDecorView(), "Navigate up"));
    assertTrue(activity.isFinishing());
  }

  @Test public void settingsReloadedInAnotherOrderShowEachOnce() {
    AppStart.server();
    AppStart.logInAnn();
    NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class,
        NotificationSettingActivity.createIntent(RuntimeEnvironment.getApplication(), "period", "Period"))
        .setup().visible().get();
    // Waiting for exactly two items pins the starting count, so the count check after the reload
    // can catch duplicates.
    AppStart.await(() -> activity.adapter.getItemCount() == 2);
    // For example, if the loaded order is period_coming then period_late, reversing it makes items
    // begin with period_late, while the count stays 2.
    List<NtfSetting> swapped = new ArrayList<>(activity.adapter.ntfSettings);
    Collections.reverse(swapped);
    activity.adapter.setSettings(swapped);
    assertEquals(2, activity.adapter.getItemCount());
    assertEquals("period_late", activity.adapter.items.get(0).getKey());
    assertEquals("period_coming", activity.adapter.items.get(1).getKey());
  }

  /** With the gem refresh reminder already on, its switch shows on when she opens the gem settings. */
  @Test public void anEnabledRefreshReminderShowsOn() throws Exception {
    AppStart.server();
    AppStart.logInAnn();
    // org.json parses this lenient text, with bare keys and single quotes, into the user's stored
    // notification setting before any screen opens.
    component().userManagerProvider.get().updateFromJson(new JSONObject("{notification_setting:"
        + " {gem_refresh_reminder: {enabled: 1, local_time_mins: 600, text: 'New gems'}}}"));
    AppStart.tap(HomeStart.meRow(HomeStart.launch(), R.id.notification));
    NotificationSettingGroupActivity group = Robolectric.buildActivity(NotificationSettingGroupActivity.class,
        AppStart.next()).setup().get();
    AppStart.tap(group.findViewById(R.id.gem_setting_layout));
    NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class,
        shadowOf(group).getNextStartedActivity()).setup().visible().get();
    GemRefreshReminderFragment reminder = (GemRefreshReminderFragment)
        activity.getSupportFragmentManager().findFragmentById(R.id.group_container);
    // No wait here: the switch must already reflect the stored setting once the activity is set
    // up.
    assertTrue(reminder.binding.reminderSwitch.isChecked());
  }
}
