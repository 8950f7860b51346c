/*
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3), which is not served: it serves no ad.
 * Only the members that the app calls.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
  AdEventType getType();

  Ad getAd();

  enum AdEventType {
    ALL_ADS_COMPLETED, CLICKED, COMPLETED, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED, LOADED,
    RESUMED, SKIPPED, AD_PROGRESS
  }

  interface AdEventListener {
    void onAdEvent(AdEvent event);
  }
}
