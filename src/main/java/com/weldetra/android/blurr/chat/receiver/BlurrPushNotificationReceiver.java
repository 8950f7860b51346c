/*
 * Handles two broadcast actions: a Layer SDK push, which becomes a chat notification, and an
 * app-specific cancel action, which removes it. onReceive injects the Notifications provider
 * first, reads the push extras, and passes display or cancellation to the nested Notifications
 * helper. That helper posts and cancels under one fixed tag and id, so each new push replaces the
 * previous notification and a single cancel clears it.
 */
package com.weldetra.android.blurr.chat.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.weldetra.android.prime.user.UserInfo;

import dagger.android.AndroidInjection;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Broadcast receiver which receives events when a Layer Push Notification is received,
 * and the action that cancels the chat notification.
 */
public class BlurrPushNotificationReceiver extends BroadcastReceiver {
  public Provider<Notifications> notificationsProvider;

  static {
    new AtomicInteger(0);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Must run first: notificationsProvider is only set by injection, and the branches below call
    // it.
    AndroidInjection.inject(this, context);

    // The cancel action string comes from a resource formatted with this app's package name, so it
    // is specific to this package.
    String cancelAction = context.getString(R.string.blurr_push_cancel_action, context.getPackageName());

    Bundle bundle = intent.getExtras();
    // Intents without extras are dropped here, before the action is checked, so a cancel broadcast
    // with no extras also does nothing.
    if (bundle == null) return;

    // Logging and identifiers
    String text = bundle.getString("layer-push-message", null);
    Uri convId = bundle.getParcelable("layer-conversation-id");
    Uri msgId = bundle.getParcelable("layer-message-id");
    Timber.d("#layer #push text:%s", text);
    Timber.d("#layer #push convId:%s", convId);
    Timber.d("#layer #push msgId:%s", msgId);

    if (intent.getAction().equals("com.layer.sdk.PUSH")) {
      // Sanity checks
      if (msgId == null) {
        Timber.w("#layer #push No message to notify: " + bundle);
      }
      if (convId == null) {
        Timber.w("#layer #push No conversation to notify: " + bundle);
        return;
      }

      // Check the global notification setting
      if (!notificationsProvider.get().isGlobalNotificationEnabled()) {
        Timber.i("#layer #push Blocking notification due to global app setting");
        return;
      }
      notificationsProvider.get().showNotification(context, text);
    } else if (intent.getAction().equals(cancelAction)) {
      Timber.i("#layer #push Cancelling notifications for: " + convId);
      notificationsProvider.get().cancelNotificationsAsync();
    } else {
      Timber.w("#layer #push Got unknown intent action: " + intent.getAction());
    }
  }

  public static class Notifications {

    public final NotificationManager notificationManager;
    public UserInfo userInfo;
    public CommunityLinkDispatcher.PushLinkDispatcherFactory pushLinkDispatcherFactory;

    public Notifications(Context context,
                         UserInfo userInfo,
                         CommunityLinkDispatcher.PushLinkDispatcherFactory pushLinkDispatcherFactory) {
      notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      this.userInfo = userInfo;
      this.pushLinkDispatcherFactory = pushLinkDispatcherFactory;
    }

    public boolean isGlobalNotificationEnabled() {
      return userInfo.isMember();
    }

    /**
     * Posts the message text under the tag and id that cancelNotification clears; tapping it opens
     * the chat inbox.
     */
    public void showNotification(Context context, String text) {
      String channel = "blurr_push";
      // Channels exist only from Android O on; creating a channel again with an existing id does
      // not add a duplicate, so this runs on every push.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationManager.createNotificationChannel(new NotificationChannel(channel,
            context.getString(R.string.blurr_push_channel), NotificationManager.IMPORTANCE_DEFAULT));
      }
      // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a non-activity
      // context.
      Intent open = new Intent(context, ConversationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Auto-cancel dismisses the notification once tapped, and FLAG_IMMUTABLE supplies the
      // mutability flag that Android 12 and later require on PendingIntents.
      Notification notification = new NotificationCompat.Builder(context, channel)
          .setSmallIcon(android.R.drawable.stat_notify_chat)
          .setContentTitle(context.getString(R.string.chat_inbox_title))
          .setContentText(text)
          .setAutoCancel(true)
          .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
          .build();
      // Reusing the same tag and id 1 replaces any notification already shown, so repeated pushes
      // do not stack.
      notificationManager.notify("blurr_push_notif_tag", 1, notification);
    }

    private void cancelNotification() {
      notificationManager.cancel("blurr_push_notif_tag", 1);
    }

    /**
     * Cancels the chat notification on a background thread.
     */
    public void cancelNotificationsAsync() {
      new Thread(this::cancelNotification).start();
    }
  }
}
