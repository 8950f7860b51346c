/*
 * Dagger factory that builds NotificationService with its no-argument constructor and injects none
 * of its fields.
 */
package com.weldetra.android.eve.db.service;

import dagger.internal.Factory;

public final class NotificationService_Factory
    implements Factory<NotificationService> {
  @Override
  public NotificationService get() {
    return new NotificationService();
  }

  public static NotificationService newInstance() {
    return new NotificationService();
  }
}
