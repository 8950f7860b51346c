/*
 * Declares an AndroidInjector for DailyMotionListFragment, with a Factory that creates one from a
 * fragment instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.dailymotion.DailyMotionListFragment;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent extends
    AndroidInjector<DailyMotionListFragment> {
  interface Factory extends AndroidInjector.Factory<DailyMotionListFragment> {}
}
