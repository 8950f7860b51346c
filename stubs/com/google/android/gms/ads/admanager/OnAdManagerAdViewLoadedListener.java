/* Stand-in for Google Mobile Ads OnAdManagerAdViewLoadedListener. */
package com.google.android.gms.ads.admanager;

public interface OnAdManagerAdViewLoadedListener {
  void onAdManagerAdViewLoaded(AdManagerAdView adView);
}
