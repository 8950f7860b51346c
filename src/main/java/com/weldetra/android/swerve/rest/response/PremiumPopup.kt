/*
 * Gson maps a popup's key, interval and url from JSON into this class; absent fields keep the
 * empty or zero defaults.
 */
package com.weldetra.android.swerve.rest.response

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

class PremiumPopup : UnStripable() {
  @SerializedName("key")
  var key: String = ""

  @SerializedName("interval")
  var interval: Long = 0

  @SerializedName("url")
  var url: String = ""
}
