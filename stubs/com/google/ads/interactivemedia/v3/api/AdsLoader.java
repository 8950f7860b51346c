/*
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3), which is not served: it serves no ad.
 * Only the members that the app calls.
 */
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Answers every request as an empty ad response: its error listeners hear an error. */
public class AdsLoader {
  public interface AdsLoadedListener {
    void onAdsManagerLoaded(AdsManagerLoadedEvent event);
  }

  private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();

  AdsLoader() {
  }

  public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
    errorListeners.add(listener);
  }

  /** No ads manager is ever loaded, so the listener is never called. */
  public void addAdsLoadedListener(AdsLoadedListener listener) {
  }

  public void requestAds(AdsRequest request) {
    AdError error = new AdError("No ad served for " + request.getAdTagUrl());
    new Handler(Looper.getMainLooper()).post(() -> {
      for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
        listener.onAdError(() -> error);
      }
    });
  }
}
