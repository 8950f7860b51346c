/*
 * Declares the Dagger Android subcomponent injecting JournalAdapter, with a nested Factory that
 * creates its injector.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.journal.JournalAdapter;

import dagger.android.AndroidInjector;

public abstract interface MiscBinding_InjectJournalAdapter$JournalAdapterSubcomponent extends AndroidInjector<JournalAdapter> {
  interface Factory extends AndroidInjector.Factory<JournalAdapter> {}
}
