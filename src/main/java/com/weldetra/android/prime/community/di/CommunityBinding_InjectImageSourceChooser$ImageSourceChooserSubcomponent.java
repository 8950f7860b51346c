/*
 * Dagger Android subcomponent that injects members into an ImageSourceChooser; its nested Factory
 * creates the injector for the given instance.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.ui.widget.ImageSourceChooser;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent extends AndroidInjector<ImageSourceChooser> {
  interface Factory extends AndroidInjector.Factory<ImageSourceChooser> {
  }
}
