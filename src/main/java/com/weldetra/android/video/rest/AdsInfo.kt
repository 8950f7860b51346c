/*
 * Gson-mapped, Serializable ad timing and unit settings. Each property has a default that stays in
 * place when its JSON key is absent, for example start and interval of 10 * 1000.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AdsInfo : UnStripable(), Serializable {
  @SerializedName("views_random_range")
  var viewsRandomRange: Int = 0

  @SerializedName("start")
  var start: Int = 10 * 1000

  @SerializedName("interval")
  var interval: Int = 10 * 1000

  @SerializedName("tag_url")
  var tagUrl: String = ""

  @SerializedName("ad_unit_full_video")
  var adUnitFullVideo: String = ""

  @SerializedName("section_url_full_video")
  var sectionUrlFullVideo: String = ""
}
