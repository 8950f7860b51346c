package com.weldetra.android.video.dailymotion;

import com.weldetra.android.video.rest.VideoApi;

public final class DailyMotionVideoListViewModel_MembersInjector {
  public static void injectVideoApi(DailyMotionVideoListViewModel instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }
}
