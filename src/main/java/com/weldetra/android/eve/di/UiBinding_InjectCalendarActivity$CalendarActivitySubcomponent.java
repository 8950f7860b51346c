/*
 * Dagger Android injector for CalendarActivity; the nested Factory creates one per activity
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.calendar.CalendarActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {

	interface Factory extends AndroidInjector.Factory<CalendarActivity> {

	}

}
