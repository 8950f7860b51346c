/*
 * Field-injection helper that assigns the given UserInfo directly to a VideoFeedItemHolder's
 * userInfo field.
 */
package com.weldetra.android.video.videolist;

import com.weldetra.android.prime.user.UserInfo;

public final class VideoFeedItemHolder_MembersInjector {

  public static void injectUserInfo(final VideoFeedItemHolder instance, final UserInfo userInfo) {
    instance.userInfo = userInfo;
  }
}
