/*
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3), which is not served: it serves no ad.
 * Only the members that the app calls.
 */
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

public class AdDisplayContainer {
  private ViewGroup adContainer;

  public ViewGroup getAdContainer() {
    return adContainer;
  }

  public void setAdContainer(ViewGroup adContainer) {
    this.adContainer = adContainer;
  }
}
