/* Stand-in for Google Mobile Ads VideoController: the video of an ad; no ad is served here, so it has none. */
package com.google.android.gms.ads;

public final class VideoController {
  public abstract static class VideoLifecycleCallbacks {
    public void onVideoEnd() {
    }
  }

  private VideoLifecycleCallbacks callbacks;

  public boolean hasVideoContent() {
    // Always false here, unlike the SDK, which reports whether the loaded ad has video.
    return false;
  }

  public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    this.callbacks = callbacks;
  }
}
