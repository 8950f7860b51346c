/*
 * Declares an AndroidInjector for RNBottomSheetDialogFragment, with a Factory that creates one
 * from the given dialog fragment instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.RNBottomSheetDialogFragment;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent extends
    AndroidInjector<RNBottomSheetDialogFragment> {
  interface Factory extends AndroidInjector.Factory<RNBottomSheetDialogFragment> {}
}
