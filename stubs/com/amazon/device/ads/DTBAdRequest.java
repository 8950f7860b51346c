/*
 * Stand-in for Amazon Publisher Services DTBAdRequest: asks APS for bids on the given sizes. APS
 * can't be reached here and serves no ad: every request fails with "no fill", on the main thread.
 */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
  private List<DTBAdSize> sizes;

  public void setSizes(DTBAdSize... sizes) {
    this.sizes = Arrays.asList(sizes);
  }

  /**
   * The sizes are never read here, and the callback fails whatever was set.
   */
  public void loadAd(final DTBAdCallback callback) {
    new Handler(Looper.getMainLooper()).post(
        () -> callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No fill")));
  }
}
