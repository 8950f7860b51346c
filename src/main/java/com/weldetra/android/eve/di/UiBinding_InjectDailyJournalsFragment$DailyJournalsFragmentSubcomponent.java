/*
 * Dagger Android injector for DailyJournalsFragment; the nested Factory creates it from a given
 * fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent extends AndroidInjector<DailyJournalsFragment> {

	interface Factory extends AndroidInjector.Factory<DailyJournalsFragment> {

	}

}
