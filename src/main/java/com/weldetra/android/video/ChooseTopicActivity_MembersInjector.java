/*
 * Writes the given VideoApi straight into a ChooseTopicActivity's videoApi field, with no null
 * check.
 */
package com.weldetra.android.video;

import com.weldetra.android.video.rest.VideoApi;

public final class ChooseTopicActivity_MembersInjector {
  public static void injectVideoApi(ChooseTopicActivity instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }
}
