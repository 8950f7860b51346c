/*
 * Dagger Android injector for BirthControlTopicsActivity; the nested Factory creates it from a
 * given activity instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.me.BirthControlTopicsActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent extends AndroidInjector<BirthControlTopicsActivity> {

	interface Factory extends AndroidInjector.Factory<BirthControlTopicsActivity> {

	}

}
