package com.weldetra.android.ads.nativo.views

import android.content.Context

/**
 * A Nativo ad template of this app. Its ad menu's "hide ad" sells the ad-free feature, which each
 * template opens its own way; by default there is nothing to open.
 */
interface GlowNtvBaseInterface {
  fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {}
}
