/*
 * Dagger Android injector for GridCalendarView; the nested Factory creates one per view instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.calendar.GridCalendarView;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectGridCalendarView$GridCalendarViewSubcomponent extends AndroidInjector<GridCalendarView> {

	interface Factory extends AndroidInjector.Factory<GridCalendarView> {

	}

}
