/*
 * Dagger Android injector for FactQuestionFragment; the nested Factory creates one per fragment
 * instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.fact.FactQuestionFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent extends AndroidInjector<FactQuestionFragment> {

	interface Factory extends AndroidInjector.Factory<FactQuestionFragment> {

	}

}
