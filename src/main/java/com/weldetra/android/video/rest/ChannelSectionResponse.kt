/*
 * Gson-mapped, Serializable response holding the channel sections and the count_limit value.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChannelSectionResponse : UnStripable(), Serializable {
  @SerializedName("sections")
  var sectionList: ArrayList<ChannelSection> = ArrayList()
    set(value) {
      field = value
    }

  @SerializedName("count_limit")
  var maxCount: Int = 3
    set(value) {
      field = value
    }
}
