/*
 * Writes the given VideoApi straight into a ChooseGroupActivity's videoApi field, with no null
 * check.
 */
package com.weldetra.android.video;

import com.weldetra.android.video.rest.VideoApi;

public final class ChooseGroupActivity_MembersInjector {
  public static void injectVideoApi(ChooseGroupActivity instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }
}
