/*
 * Declares the Dagger Android subcomponent that injects ReminderAlarmReceiver, along with the
 * nested Factory Dagger uses to build that injector.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.reminder.ReminderAlarmReceiver;

import dagger.android.AndroidInjector;

public abstract interface MiscBinding_InjectReminderAlarmReceiver$ReminderAlarmReceiverSubcomponent extends AndroidInjector<ReminderAlarmReceiver> {
  interface Factory extends AndroidInjector.Factory<ReminderAlarmReceiver> {}
}
