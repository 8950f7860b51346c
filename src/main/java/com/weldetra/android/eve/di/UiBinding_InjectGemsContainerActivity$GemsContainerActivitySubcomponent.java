/*
 * Dagger Android injector for GemsContainerActivity; the nested Factory creates one per activity
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.GemsContainerActivity;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent extends AndroidInjector<GemsContainerActivity> {

	interface Factory extends AndroidInjector.Factory<GemsContainerActivity> {

	}

}
