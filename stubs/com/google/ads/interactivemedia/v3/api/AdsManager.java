/*
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3), which is not served: it serves no ad.
 * Only the members that the app calls.
 */
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

public interface AdsManager {
  void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

  void addAdEventListener(AdEvent.AdEventListener listener);

  void init(AdsRenderingSettings settings);

  void start();

  void pause();

  void resume();

  void destroy();

  AdProgressInfo getAdProgressInfo();

  List<Float> getAdCuePoints();
}
