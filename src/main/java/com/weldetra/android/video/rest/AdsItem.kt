/*
 * Gson-mapped, Serializable description of one ad slot: its tag, slot size and slot UUID, with
 * empty strings as defaults.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AdsItem : UnStripable(), Serializable {
  @SerializedName("tag")
  var tag: String = ""

  @SerializedName("slot_size")
  var slotSize: String = ""

  @SerializedName("aps_slot_uuid")
  var apsSlotUUID: String = ""
}
