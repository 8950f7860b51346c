/*
 * Assigns the RNPubSub, UserInfo and VideoApi dependencies to a DailyMotionListFragment by writing
 * its fields directly.
 */
package com.weldetra.android.video.dailymotion;

import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.video.rest.VideoApi;

public final class DailyMotionListFragment_MembersInjector {
  /**
   * Each of the three setters touches only its own field, so they can run in any order; nulls are
   * stored as given.
   */
  public static void injectRnPubSub(DailyMotionListFragment instance, RNPubSub rnPubSub) {
    instance.rnPubSub = rnPubSub;
  }

  public static void injectUserInfo(DailyMotionListFragment instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectVideoApi(DailyMotionListFragment instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }
}
