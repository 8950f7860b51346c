/*
 * Gson-mapped contest list result: a description, an optional profile image URL and the contests.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

class ContestResult : UnStripable() {
  lateinit var description: ContestDescription
  @SerializedName("profile_url")
  var profileImage: String? = null
  lateinit var contests: List<Contest>
}
