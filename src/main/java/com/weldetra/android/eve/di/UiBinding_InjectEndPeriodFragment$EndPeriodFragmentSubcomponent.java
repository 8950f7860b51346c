/*
 * Dagger Android injector for EndPeriodFragment; the nested Factory creates one per fragment
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.utils.EndPeriodFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent extends AndroidInjector<EndPeriodFragment> {

	interface Factory extends AndroidInjector.Factory<EndPeriodFragment> {

	}

}
