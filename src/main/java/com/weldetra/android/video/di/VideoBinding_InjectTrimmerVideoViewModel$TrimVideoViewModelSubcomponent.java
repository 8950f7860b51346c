/*
 * Declares an AndroidInjector for TrimVideoViewModel, with a Factory that creates one from a view
 * model instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.videoeditor.trimmer.TrimVideoViewModel;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent extends
    AndroidInjector<TrimVideoViewModel> {
  interface Factory extends AndroidInjector.Factory<TrimVideoViewModel> {}
}
