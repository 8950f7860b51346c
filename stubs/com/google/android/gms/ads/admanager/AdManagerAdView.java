/* Stand-in for Google Mobile Ads AdManagerAdView: a view holding an Ad Manager banner. */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.ResponseInfo;

public final class AdManagerAdView extends FrameLayout {
  private AdSize adSize;
  private AppEventListener appEventListener;
  private ResponseInfo responseInfo;

  public AdManagerAdView(Context context) {
    super(context);
  }

  public AdSize getAdSize() {
    // Always null here, since nothing sets the size; the SDK returns the size of the ad shown.
    return adSize;
  }

  public AppEventListener getAppEventListener() {
    return appEventListener;
  }

  public void setAppEventListener(AppEventListener listener) {
    appEventListener = listener;
  }

  public ResponseInfo getResponseInfo() {
    return responseInfo;
  }

  public void destroy() {
  }
}
