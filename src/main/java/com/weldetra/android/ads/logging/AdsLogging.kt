package com.weldetra.android.ads.logging

import com.weldetra.android.ads.AdRequestConfig
import com.google.android.gms.ads.nativead.NativeAd

/**
 * One line about an ad request or a loaded native ad for the logs; with detailed, the native ad's
 * texts too.
 */
fun AdRequestConfig.toLogString(detailed: Boolean): String =
    if (detailed) "$this targeting: $targetingParams keywords: ${keywords?.joinToString()}" else toString()

fun NativeAd.toLogString(detailed: Boolean): String =
    if (detailed) "NativeAd(headline: $headline, advertiser: $advertiser, video: ${mediaContent?.hasVideoContent()})"
    else "NativeAd(${hashCode()})"
