/*
 * Dagger Android injector for FOFFragment, created per fragment instance by the nested Factory.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.FOFFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectFOFFragment$FOFFragmentSubcomponent extends AndroidInjector<FOFFragment> {

	interface Factory extends AndroidInjector.Factory<FOFFragment> {

	}

}
