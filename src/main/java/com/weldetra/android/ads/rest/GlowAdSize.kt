package com.weldetra.android.ads.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

/**
 * An ad size in dp as the server gives it for a slot.
 */
class GlowAdSize : UnStripable() {
  @SerializedName("width")
  var width: Int = 0

  @SerializedName("height")
  var height: Int = 0
}
