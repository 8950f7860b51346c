/*
 * Dagger Android subcomponent that injects an AgeLimitView; the nested Factory builds an injector
 * for each instance.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.ui.widget.AgeLimitView;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent extends AndroidInjector<AgeLimitView> {
  interface Factory extends AndroidInjector.Factory<AgeLimitView> {
  }
}
