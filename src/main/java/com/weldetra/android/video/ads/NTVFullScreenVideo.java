/*
 * Overrides m so that it returns the ntv_fullscreen_video layout resource id for any context
 * passed, in place of the DefaultFullscreenVideo behaviour.
 */
package com.weldetra.android.video.ads;

import android.content.Context;

import com.weldetra.android.prime.R;

import net.nativo.sdk.ntvadtype.video.fullscreen.DefaultFullscreenVideo;

public final class NTVFullScreenVideo extends DefaultFullscreenVideo {

  @Override public int m(Context context) {
    return R.layout.ntv_fullscreen_video;
  }
}
