/*
 * Dagger Android injector for DailyMotionGemDetailFragment; its nested Factory builds the injector
 * from a given fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.video.DailyMotionGemDetailFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectDailyMotionGemDetailFragment$DailyMotionGemDetailFragmentSubcomponent extends AndroidInjector<DailyMotionGemDetailFragment> {

	interface Factory extends AndroidInjector.Factory<DailyMotionGemDetailFragment> {

	}

}
