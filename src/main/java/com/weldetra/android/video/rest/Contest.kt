/*
 * Gson-mapped, Serializable contest. Counts such as views, topics and joined are strings, and each
 * comes with a separate display string. Every property is lateinit, so reading one whose key was
 * missing from the JSON throws UninitializedPropertyAccessException.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Contest : UnStripable(), Serializable {
  lateinit var name: String
  lateinit var tag: String
  lateinit var logo: String
  @SerializedName("background_image")
  lateinit var backgroundImage: String
  lateinit var views: String
  @SerializedName("topics_cnt")
  lateinit var topicsCount: String
  lateinit var joined: String
  @SerializedName("views_display")
  lateinit var viewsDisplay: String
  @SerializedName("topics_cnt_display")
  lateinit var topicsCountDisplay: String
  @SerializedName("joined_display")
  lateinit var joinedDisplay: String
}
