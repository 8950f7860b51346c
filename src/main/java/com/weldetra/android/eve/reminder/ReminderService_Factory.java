/*
 * Creates ReminderService through its no-argument constructor; both get and newInstance return a
 * fresh object whose fields are not yet injected.
 */
package com.weldetra.android.eve.reminder;

import dagger.internal.Factory;

public final class ReminderService_Factory implements Factory<ReminderService> {
  @Override
  public ReminderService get() {
    return new ReminderService();
  }

  public static ReminderService newInstance() {
    return new ReminderService();
  }
}
