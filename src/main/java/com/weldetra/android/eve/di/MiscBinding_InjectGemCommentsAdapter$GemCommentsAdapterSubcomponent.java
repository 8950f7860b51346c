/*
 * Declares the Dagger Android subcomponent for injecting GemCommentsAdapter, plus the nested
 * Factory that builds that injector.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.gems.GemCommentsAdapter;

import dagger.android.AndroidInjector;

public abstract interface MiscBinding_InjectGemCommentsAdapter$GemCommentsAdapterSubcomponent extends AndroidInjector<GemCommentsAdapter> {
  interface Factory extends AndroidInjector.Factory<GemCommentsAdapter> {}
}
