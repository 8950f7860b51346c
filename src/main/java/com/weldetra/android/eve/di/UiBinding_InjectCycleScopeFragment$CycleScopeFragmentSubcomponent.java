/*
 * Dagger Android injector for CycleScopeFragment; the nested Factory creates one per fragment
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.CycleScopeFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectCycleScopeFragment$CycleScopeFragmentSubcomponent extends AndroidInjector<CycleScopeFragment> {

	interface Factory extends AndroidInjector.Factory<CycleScopeFragment> {

	}

}
