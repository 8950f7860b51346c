/* Stand-in for Google Mobile Ads AdListener: events of an ad request and of a shown ad. */
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdFailedToLoad(LoadAdError error) {
  }

  public void onAdOpened() {
  }

  public void onAdClosed() {
  }
}
