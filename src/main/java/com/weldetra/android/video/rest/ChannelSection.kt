/*
 * Gson-mapped, Serializable named group of channels. It is the element type of
 * ChannelSectionResponse.sectionList.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChannelSection : UnStripable(), Serializable {
  @SerializedName("section")
  var name: String = ""
    set(value) {
      field = value
    }

  @SerializedName("channels")
  var channelsList: ArrayList<Channel> = ArrayList()
    set(value) {
      field = value
    }
}
