/*
 * Sets the fragment's thumbor field directly, so that field must stay non-private.
 */
package com.weldetra.android.video.videoeditor.pickchannel;

import com.squareup.pollexor.Thumbor;

public final class PickChannelFragment_MembersInjector {

  public static void injectThumbor(PickChannelFragment pickChannelFragment, Thumbor thumbor) {
    pickChannelFragment.thumbor = thumbor;
  }
}
