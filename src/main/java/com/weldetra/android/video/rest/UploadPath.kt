/*
 * Gson-mapped, Serializable upload target: a URL and a key path, both required.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UploadPath : UnStripable(), Serializable {
  @SerializedName("url")
  lateinit var url: String

  @SerializedName("keypath")
  lateinit var keypath: String
}
