/*
 * Gson-mapped, Serializable trending tag. Its view and topic counts are kept as strings.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HotTopic : UnStripable(), Serializable {
  @SerializedName("tag")
  lateinit var tag: String

  @SerializedName("views")
  lateinit var views: String

  @SerializedName("topics_cnt")
  lateinit var topicsCount: String
}
