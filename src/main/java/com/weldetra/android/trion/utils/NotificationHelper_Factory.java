/*
 * Dagger factory kept as one shared instance. Each get call constructs a separate
 * NotificationHelper with its own empty checker list.
 */
package com.weldetra.android.trion.utils;

import dagger.internal.Factory;

public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  public static final NotificationHelper_Factory INSTANCE = new NotificationHelper_Factory();

  public static NotificationHelper_Factory create() {
    return INSTANCE;
  }

  @Override
  public NotificationHelper get() {
    return new NotificationHelper();
  }

}
