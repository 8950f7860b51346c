/*
 * Dagger Android injector for AddBestFriendActivity; its nested Factory creates the injector from
 * a given activity instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent extends AndroidInjector<AddBestFriendActivity> {

	interface Factory extends AndroidInjector.Factory<AddBestFriendActivity> {

	}

}
