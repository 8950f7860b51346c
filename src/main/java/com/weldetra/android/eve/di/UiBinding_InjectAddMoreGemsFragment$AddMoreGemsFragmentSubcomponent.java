/*
 * Dagger Android injector for AddMoreGemsFragment, built per fragment instance by the nested
 * Factory.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.AddMoreGemsFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectAddMoreGemsFragment$AddMoreGemsFragmentSubcomponent extends AndroidInjector<AddMoreGemsFragment> {

	interface Factory extends AndroidInjector.Factory<AddMoreGemsFragment> {

	}

}
