/*
 * Declares an AndroidInjector for PickChannelFragment, with a Factory that creates one from a
 * fragment instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.videoeditor.pickchannel.PickChannelFragment;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent extends
    AndroidInjector<PickChannelFragment> {
  interface Factory extends AndroidInjector.Factory<PickChannelFragment> {}
}
