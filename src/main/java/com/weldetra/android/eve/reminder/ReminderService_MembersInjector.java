/*
 * Assigns ReminderService's context and userManager fields directly; handleIntent depends on both
 * being set before it runs.
 */
package com.weldetra.android.eve.reminder;

import android.content.Context;

import com.weldetra.android.eve.model.UserManager;

public final class ReminderService_MembersInjector {
  public static void injectContext(ReminderService instance, Context context) {
    instance.context = context;
  }

  public static void injectUserManager(ReminderService instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
