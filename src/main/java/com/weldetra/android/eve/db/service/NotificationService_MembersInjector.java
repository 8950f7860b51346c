/*
 * Sets NotificationService's three public fields after construction. The factory does not call
 * these, so whoever builds the service must call them before hideNotification, markAllAsRead or
 * any other method that uses syncClient or context.
 */
package com.weldetra.android.eve.db.service;

import android.content.Context;

import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.model.UserManager;

public final class NotificationService_MembersInjector {

  public static void injectContext(NotificationService instance, Context context) {
    instance.context = context;
  }

  public static void injectSyncClient(NotificationService instance, LocalClient syncClient) {
    instance.syncClient = syncClient;
  }

  public static void injectUserManager(NotificationService instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
