/*
 * Dagger Android injector for FactResultFragment; the nested Factory creates one per fragment
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.fact.FactResultFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectFactResultFragment$FactResultFragmentSubcomponent extends AndroidInjector<FactResultFragment> {

	interface Factory extends AndroidInjector.Factory<FactResultFragment> {

	}

}
