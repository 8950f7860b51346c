/*
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3), which is not served: it serves no ad.
 * Only the members that the app calls.
 */
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
  String getAdId();

  String getTitle();

  String getDescription();

  String getContentType();

  String getAdvertiserName();

  double getDuration();

  String getCreativeId();

  String getCreativeAdId();

  String getAdSystem();

  AdPodInfo getAdPodInfo();
}
