/*
 * Writes the given VideoApi straight into a VideoListActivity's videoApi field, with no null
 * check.
 */
package com.weldetra.android.video;

import com.weldetra.android.video.rest.VideoApi;

public final class VideoListActivity_MembersInjector {
  public static void injectVideoApi(VideoListActivity instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }
}
