/*
 * Reads the device advertising id from Google Play services off the main thread and caches it in
 * the private "Ads" preferences under "ads-id", where getAdsId reads it back. Until a fetch has
 * stored an id, getAdsId returns its empty default.
 */
package com.weldetra.android.eve.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdsUtil {

  /**
   * Each call starts a new thread because getAdvertisingIdInfo blocks; fetchAndStoreAdId is
   * synchronized, so overlapping fetches run one after another.
   */
  public static void fetchAdIdAsync(final Application application) {
    new Thread(new Runnable() {
      @Override public void run() {
        runFetchAndStore(application);
      }
    }).start();
  }

  public static void runFetchAndStore(Application application) {
    fetchAndStoreAdId(application);
  }

  public static String getAdsId(Context context) {
    SharedPreferences preferences = context.getSharedPreferences("Ads", Context.MODE_PRIVATE);
    return preferences.getString("ads-id", "");
  }

  synchronized public static void fetchAndStoreAdId(Application application) {
    AdvertisingIdClient.Info idInfo;
    try {
      idInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);
    } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
      // On these failures, on a null result or on an empty id nothing is written, and any
      // previously stored id stays.
      return;
    }

    if (idInfo == null) {
      return;
    }

    String advertisingId = idInfo.getId();

    if (!TextUtils.isEmpty(advertisingId)) {
      final SharedPreferences prefs =
          application.getSharedPreferences("Ads", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("ads-id", advertisingId);
      // apply writes to disk asynchronously, but getAdsId sees the new value in memory right away.
      editor.apply();
    }
  }

}
