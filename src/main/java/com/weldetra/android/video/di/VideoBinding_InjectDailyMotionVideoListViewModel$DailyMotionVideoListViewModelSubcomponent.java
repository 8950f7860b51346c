/*
 * Declares an AndroidInjector for DailyMotionVideoListViewModel, with a Factory that creates one
 * from the given view model instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.dailymotion.DailyMotionVideoListViewModel;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent extends
    AndroidInjector<DailyMotionVideoListViewModel> {
  interface Factory extends AndroidInjector.Factory<DailyMotionVideoListViewModel> {}
}
