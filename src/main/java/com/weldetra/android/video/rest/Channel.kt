/*
 * Gson-mapped, Serializable channel with a name, an icon and its list of video topics.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Channel : UnStripable(), Serializable {
  @SerializedName("name")
  var name: String = ""
    set(value) {
      field = value
    }

  @SerializedName("icon")
  var icon: String = ""
    set(value) {
      field = value
    }

  @SerializedName("videos")
  var videoList: ArrayList<VideoTopic> = ArrayList()
    set(value) {
      field = value
    }

  /**
   * Matches on name alone, so channels whose icons or video lists differ still count as the same.
   * The class does not override equals.
   */
  fun equalTo(other: Channel): Boolean {
    return this.name == other.name
  }
}
