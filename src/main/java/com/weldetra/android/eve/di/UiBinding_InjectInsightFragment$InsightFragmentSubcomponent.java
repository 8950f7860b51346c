package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.insight.InsightFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects the members of InsightFragment.
 */
public interface UiBinding_InjectInsightFragment$InsightFragmentSubcomponent extends AndroidInjector<InsightFragment> {

	interface Factory extends AndroidInjector.Factory<InsightFragment> {

	}

}
