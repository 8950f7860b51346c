/*
 * Dagger Android injector for GemProductDetailFragment; the nested Factory creates it from a given
 * fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.GemProductDetailFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectGemProductDetailFragment$GemProductDetailFragmentSubcomponent extends AndroidInjector<GemProductDetailFragment> {

	interface Factory extends AndroidInjector.Factory<GemProductDetailFragment> {

	}

}
