/*
 * Turns a fired reminder alarm into a system notification. handleIntent reads the reminder_code
 * extra and, for a nonzero code, calls showNotification. showNotification ensures the Reminders
 * channel exists, builds the notification, and posts it only if the matching reminder setting is
 * still enabled. Tapping the notification opens HomeActivity in a fresh task, with
 * DailyLogActivity stacked on top for log reminders. Both injected fields must be set before
 * handleIntent runs.
 */
package com.weldetra.android.eve.reminder;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.model.ReminderSetting;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.notification.GcmReceiverService;
import com.weldetra.android.eve.reminder.ReminderManager.ReminderType;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.eve.util.ImageUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class ReminderService {

  @Inject public UserManager userManager;
  @Inject public Context context;

  public void handleIntent(Intent intent) {
    Timber.i("Reminder service");
    int reminderCode = intent.getIntExtra("reminder_code", 0);
    Timber.i("Reminder has ReminderType %s", reminderCode);
    // 0 is the default when the extra is absent, so intents without a code are ignored; other
    // unknown codes become UNDEFINED and post nothing.
    if (reminderCode != 0) {
      showNotification(ReminderType.codeToType(reminderCode));
    }
  }

  public final void showNotification(ReminderType type) {
    int iconWidth = (int) context.getResources().getDimension(android.R.dimen.notification_large_icon_width);
    int iconHeight = (int) context.getResources().getDimension(android.R.dimen.notification_large_icon_height);

    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // The channel has to exist before posting because the builder targets the Reminders channel by
    // id.
    GcmReceiverService.ensureNotificationChannel(
        notificationManager,
        "Reminders",
        "Pill/Log/Gem Reminders"
    );

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Reminders")
        .setSmallIcon(R.drawable.ic_notification)
        .setColor(ContextCompat.getColor(context, R.color.coral))
        .setLargeIcon(ImageUtil.drawableToBitmap(context, R.drawable.ic_sys_notification_large, iconWidth, iconHeight, iconWidth, iconHeight))
        .setAutoCancel(true);

    builder.setContentTitle(context.getString(R.string.reminder_ntf_title));

    ReminderSetting setting = null;
    // UNDEFINED matches no case, which leaves setting null.
    switch (type) {
      case PILL:
        setting = userManager.getUser().getNotificationSetting(context).getPillReminder();
        break;
      case GEM_REFRESH:
        setting = userManager.getUser().getNotificationSetting(context).getGemRefreshReminder();
        break;
      case LOG:
        setting = userManager.getUser().getNotificationSetting(context).getLogReminder();
        break;
    }

    // Checking isEnabled again drops alarms that fire after the user has turned the reminder off.
    if (setting != null && setting.isEnabled()) {
      builder.setContentText(setting.getText());
      Intent pendingIntent = HomeActivity.createClearTopIntent(context);
      pendingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

      TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
      stackBuilder.addNextIntent(pendingIntent);
      if (type == ReminderType.LOG) {
        stackBuilder.addNextIntent(new Intent(context, DailyLogActivity.class));
      }
      PendingIntent mainPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

      builder.setContentIntent(mainPendingIntent);

      Timber.i("Notify %s", type.toString());
      // Using the request code as the notification id keeps one notification per reminder type, so
      // a repeat of the same type replaces the earlier one.
      notificationManager.notify(type.requestCode(), builder.build());
    }
  }

}
