/*
 * Declares an AndroidInjector for PickChannelViewModel, with a Factory that creates one from a
 * view model instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.videoeditor.pickchannel.PickChannelViewModel;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent extends
    AndroidInjector<PickChannelViewModel> {
  interface Factory extends AndroidInjector.Factory<PickChannelViewModel> {}
}
