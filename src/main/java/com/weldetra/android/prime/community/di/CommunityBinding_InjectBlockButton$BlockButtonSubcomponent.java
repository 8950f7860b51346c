/*
 * Dagger Android subcomponent that injects a BlockButton's members; the nested Factory creates
 * that injector for each button instance.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.ui.customizeview.BlockButton;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectBlockButton$BlockButtonSubcomponent extends AndroidInjector<BlockButton> {
  interface Factory extends AndroidInjector.Factory<BlockButton> {
  }
}
