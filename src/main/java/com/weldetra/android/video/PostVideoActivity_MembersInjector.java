/*
 * Writes the given VideoApi straight into a PostVideoActivity's videoApi field, with no null
 * check.
 */
package com.weldetra.android.video;

import com.weldetra.android.video.rest.VideoApi;

public final class PostVideoActivity_MembersInjector {
  public static void injectVideoApi(PostVideoActivity instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }
}
