/*
 * Dagger Android injector for DailyVideoGemDetailFragment; its nested Factory builds the injector
 * from a given fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.video.DailyVideoGemDetailFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectDailyVideoGemDetailFragment$DailyVideoGemDetailFragmentSubcomponent extends AndroidInjector<DailyVideoGemDetailFragment> {

	interface Factory extends AndroidInjector.Factory<DailyVideoGemDetailFragment> {

	}

}
