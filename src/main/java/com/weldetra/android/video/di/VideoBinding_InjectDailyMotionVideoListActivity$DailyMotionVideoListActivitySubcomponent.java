/*
 * Declares an AndroidInjector for DailyMotionVideoListActivity, with a Factory that creates one
 * from an activity instance.
 */
package com.weldetra.android.video.di;

import com.weldetra.android.video.dailymotion.DailyMotionVideoListActivity;

import dagger.android.AndroidInjector;

public interface VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent extends
    AndroidInjector<DailyMotionVideoListActivity> {
  interface Factory extends AndroidInjector.Factory<DailyMotionVideoListActivity> {}
}
