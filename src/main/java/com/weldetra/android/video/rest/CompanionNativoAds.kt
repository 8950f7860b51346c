/*
 * Gson-mapped, Serializable settings for a companion ad: an ad unit, a section URL and a delay in
 * seconds that defaults to 0.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CompanionNativoAds : UnStripable(), Serializable {
  @SerializedName("delay_seconds")
  var delaySeconds: Long = 0

  @SerializedName("ad_unit")
  var adUnit: String = ""

  @SerializedName("section_url")
  var sectionUrl: String = ""

  /**
   * Prints all three fields on one line so they can be logged.
   */
  override fun toString(): String {
    return "adUnit: $adUnit, sectionUrl: $sectionUrl, delaySeconds: $delaySeconds"
  }
}
