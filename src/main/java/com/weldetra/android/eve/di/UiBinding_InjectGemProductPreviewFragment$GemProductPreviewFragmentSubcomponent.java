/*
 * Dagger Android injector for GemProductPreviewFragment; the nested Factory creates it from a
 * given fragment instance.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.GemProductPreviewFragment;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectGemProductPreviewFragment$GemProductPreviewFragmentSubcomponent extends AndroidInjector<GemProductPreviewFragment> {

	interface Factory extends AndroidInjector.Factory<GemProductPreviewFragment> {

	}

}
