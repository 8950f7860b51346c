/*
 * Gson-mapped, Serializable group with an id, a name and a thumbnail URL.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Group : UnStripable(), Serializable {
  lateinit var id: String
  lateinit var name: String
  @SerializedName("thumbnail_64")
  lateinit var imageUrl: String
}
