/*
 * Writes the VideoApi straight into the view model's field, so that field must not be private.
 */
package com.weldetra.android.video.videoeditor.pickchannel;

import com.weldetra.android.video.rest.VideoApi;

public final class PickChannelViewModel_MembersInjector {

  public static void injectVideoApi(PickChannelViewModel pickChannelViewModel,
      VideoApi videoApi) {
    pickChannelViewModel.videoApi = videoApi;
  }
}
