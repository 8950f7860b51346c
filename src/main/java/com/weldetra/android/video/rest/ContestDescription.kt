/*
 * Gson-mapped contest description holding text, a type string and extra_int, which defaults to 0.
 * Unlike most of these models it is not Serializable.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

class ContestDescription : UnStripable() {

  companion object {
    const val NEXT_CONTESTS_COUNT_DOWN = "next_contests_count_down"

    const val PURE_TEXT = "pure_text"
  }

  lateinit var text: String

  lateinit var type: String

  @SerializedName("extra_int")
  var extraInt: Int = 0
}
