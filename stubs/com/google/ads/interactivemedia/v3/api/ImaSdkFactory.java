/*
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3), which is not served: it serves no ad.
 * Only the members that the app calls.
 */
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

public class ImaSdkFactory {
  private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

  public static ImaSdkFactory getInstance() {
    return INSTANCE;
  }

  public AdDisplayContainer createAdDisplayContainer() {
    return new AdDisplayContainer();
  }

  public ImaSdkSettings createImaSdkSettings() {
    return new ImaSdkSettings();
  }

  public AdsRenderingSettings createAdsRenderingSettings() {
    return new AdsRenderingSettings();
  }

  public AdsRequest createAdsRequest() {
    return new AdsRequest();
  }

  public CompanionAdSlot createCompanionAdSlot() {
    return new CompanionAdSlot();
  }

  /**
   * Ignores all three arguments in this stub, while IMA's loader works with the context and the
   * display container.
   */
  public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
    return new AdsLoader();
  }
}
