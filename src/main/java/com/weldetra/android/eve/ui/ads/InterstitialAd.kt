/*
 * Holds an interstitial's load and show State with its optional request config and priority.
 */
package com.weldetra.android.eve.ui.ads

import com.weldetra.android.ads.AdRequestConfig

data class InterstitialAd(
    val loadState: com.weldetra.android.eve.ui.ads.State,
    val showState: com.weldetra.android.eve.ui.ads.State,
    val requestConfig: AdRequestConfig? = null,
    val priority: Int = 0
)

/**
 * Priority is never printed, and config appears only when detailed is true; otherwise the result
 * is "InterstitialAd(load: <loadState>, show: <showState>)".
 */
fun InterstitialAd.toLogString(detailed: Boolean): String =
    "InterstitialAd(load: $loadState, show: $showState" +
        (if (detailed) ", config: $requestConfig)" else ")")
