/*
 * Factory that builds a new ReminderManager on each get call, taking the Context from the supplied
 * provider at that moment rather than when the factory is created.
 */
package com.weldetra.android.eve.reminder;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderManager_Factory implements Factory<ReminderManager> {
  public final Provider<Context> contextProvider;

  public ReminderManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderManager get() {
    return new ReminderManager(contextProvider.get());
  }

  public static ReminderManager_Factory create(Provider<Context> contextProvider) {
    return new ReminderManager_Factory(contextProvider);
  }
}
