/*
 * Stand-in for Google Mobile Ads AdLoader: loads native or Ad Manager banner ads for an ad unit.
 * The ad network can't be reached here and no ad is served: every request fails with "no fill",
 * reported on the main thread as the SDK does.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
  private final AdListener adListener;

  private AdLoader(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdManagerAdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
      }
    });
  }

  public static final class Builder {
    private AdListener adListener;

    /**
     * The context and ad unit id are ignored here, while the SDK needs them for its request.
     */
    public Builder(Context context, String adUnitId) {
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener listener, AdSize... adSizes) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adListener);
    }
  }
}
