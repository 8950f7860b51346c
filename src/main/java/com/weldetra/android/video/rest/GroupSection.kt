/*
 * Gson-mapped, Serializable named section. Both of its properties must be present in the JSON.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GroupSection : UnStripable(), Serializable {
  @SerializedName("section_name")
  lateinit var name: String

  lateinit var groups: ArrayList<Group>
}
