package com.weldetra.android.ads.logging

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Tells AppsFlyer that an ad of a placement was seen or clicked.
 */
object AppsFlyerAdsLoggingUtils {
  @JvmStatic
  fun logImpression(context: Context, placement: String) {
    AppsFlyerLib.getInstance().logEvent(context, "ad_impression", mapOf<String, Any>("placement" to placement))
  }

  @JvmStatic
  fun logClick(context: Context, placement: String) {
    AppsFlyerLib.getInstance().logEvent(context, "ad_click", mapOf<String, Any>("placement" to placement))
  }
}
