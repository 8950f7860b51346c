/*
 * Entry screen for notification settings. Each onResume compares the system-level permission with
 * the user's receive-push flag. The category list is expanded only when both are on, and a page
 * view event is logged for whichever case applies. The turn-on button fixes whichever switch is
 * off. Category taps open NotificationSettingActivity for a named group, except the pill reminder,
 * which opens SetReminderActivity directly.
 */
package com.weldetra.android.eve.ui.notification;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityNotificationGroupBinding;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * This activity covers everything relating to ntf settings on Android.
 */
public class NotificationSettingGroupActivity extends LexieBaseActivity {
  @Inject public UserManager userManager;
  @Inject public UserService userService;
  public ActivityNotificationGroupBinding binding;
  public boolean receivePushEnabled = false;
  public boolean systemNotificationsEnabled = false;

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_group);
    setTitle(R.string.ntf_group_title);
    setHomeAsUpEnabled(true);

    // Builds a res: URI whose path is the drawable's resource id, so the avatar view loads the
    // image by id.
    Uri uri = new Uri.Builder()
        .scheme("res")
        .path(String.valueOf(R.drawable.ic_whales))
        .build();
    binding.avatar.setImageURI(uri);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }

    return false;
  }

  /**
   * init runs on every resume, not only in onCreate. The state is therefore read again after the
   * user returns from the system notification settings opened by onClickTurnOn.
   */
  @Override public void onResume() {
    super.onResume();
    init();
  }

  public final void init() {
    systemNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
    receivePushEnabled = userManager.getUser().isReceivePushNotification();
    Timber.i("system: %s, app: %s", systemNotificationsEnabled, receivePushEnabled);

    // The system check is made first, so when both are off only the system-off impression is
    // logged.
    binding.setExpanded(receivePushEnabled && systemNotificationsEnabled);
    if (!systemNotificationsEnabled) {
      Blaster.logEvent("page_impression_push_setting_sys_off");
    } else if (!receivePushEnabled) {
      Blaster.logEvent("page_impression_push_setting_app_off");
    } else {
      Blaster.logEvent("page_impression_notifications");
    }
  }

  public final void openNotificationSettings(String key, int title) {
    Blaster.logEvent("button_click_push_setting_category", "name", key);
    startActivity(NotificationSettingActivity.createIntent(this, key, getString(title)));
  }

  /* Click handlers: start */

  public void onClickTurnOn(View view) {
    if (!receivePushEnabled) {
      Blaster.logEvent("button_click_push_setting_turn_on_app");
      userService.observeUpdateUserField("receive_push_notification", 1)
          .compose(RXUtils.applySchedulers())
          .subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {

              SyncService.startSyncFromContext(NotificationSettingGroupActivity.this);
              init();
            }
          }, new Action1<Throwable>() {
            // A failed update is only logged; receivePushEnabled stays false until the next init.
            @Override public void call(Throwable throwable) {
              Timber.e(throwable, "Failed to update receive_push_notification");
            }
          });
    }
    if (!systemNotificationsEnabled) {
      Blaster.logEvent("button_click_push_setting_turn_on_sys");
      IntentUtils.openAppNotificationSettings(this);
    }
  }

  /**
   * Each layout id maps to a group key. Of these, only "gem" and "log" get an extra reminder panel
   * in NotificationSettingActivity. Unknown ids are ignored.
   */
  public void onClickItem(View view) {
    switch (view.getId()) {
      case R.id.gem_setting_layout:
        openNotificationSettings("gem", R.string.ntf_group_gem_reminders);
        break;
      case R.id.setting_health_log_layout:
        openNotificationSettings("log", R.string.ntf_group_health_log_reminders);
        break;
      case R.id.setting_period_layout:
        openNotificationSettings("period", R.string.ntf_group_period_reminders);
        break;
      case R.id.setting_pill_layout:
        Blaster.logEvent("button_click_push_setting_pill_reminder");
        startActivity(SetReminderActivity.createIntent(this, ReminderManager.ReminderType.PILL));
        break;
      case R.id.eve_announcement_layout:
        openNotificationSettings("announcement",
            R.string.ntf_group_eve_announcements);
        break;
      case R.id.setting_forum_layout:
        openNotificationSettings("forum", R.string.ntf_group_community_alerts);
        break;
      default:
        break;
    }
  }

  /* Click handlers: end */

  public void onSyncComplete() {}
}
