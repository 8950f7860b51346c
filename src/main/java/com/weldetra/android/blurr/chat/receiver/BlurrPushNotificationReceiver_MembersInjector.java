/*
 * Assigns the given provider to the receiver's public notificationsProvider field, which is the
 * injection onReceive depends on.
 */
package com.weldetra.android.blurr.chat.receiver;

import javax.inject.Provider;

public final class BlurrPushNotificationReceiver_MembersInjector {
  public static void injectNotifications(BlurrPushNotificationReceiver instance,
      Provider<BlurrPushNotificationReceiver.Notifications> notificationsProvider) {
    instance.notificationsProvider = notificationsProvider;
  }
}
