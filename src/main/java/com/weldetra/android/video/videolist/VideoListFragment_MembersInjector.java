/*
 * Field-injection helpers for VideoListFragment: each static method assigns one dependency
 * directly to the matching field of the given instance. Those fields must therefore be non-final
 * and not private, and they are filled only when these methods are called.
 */
package com.weldetra.android.video.videolist;

import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.video.rest.VideoApi;
import com.squareup.pollexor.Thumbor;

public final class VideoListFragment_MembersInjector {

  public static void injectVideoApi(final VideoListFragment instance, final VideoApi videoApi) {
    instance.videoApi = videoApi;
  }

  public static void injectUserInfo(final VideoListFragment instance, final UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectRnPubSub(final VideoListFragment instance, final RNPubSub rnPubSub) {
    instance.rnPubSub = rnPubSub;
  }

  public static void injectThumbor(final VideoListFragment instance, final Thumbor thumbor) {
    instance.thumbor = thumbor;
  }
}
