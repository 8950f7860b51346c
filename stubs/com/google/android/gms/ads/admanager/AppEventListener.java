/* Stand-in for Google Mobile Ads AppEventListener: app events sent by an Ad Manager creative. */
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
  void onAppEvent(String name, String info);
}
