/*
 * Gson model of the account-hold reply. When a key is missing, the Kotlin defaults (false and 0)
 * stay, which reads as "not on hold".
 */
package com.weldetra.android.swerve.rest.response

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName

/**
 * Whether the user's subscription is on hold at the Play Store (its payment failed), and how many
 * seconds to wait before telling the user again.
 */
class AccountHoldData : UnStripable() {
  @SerializedName("is_account_hold")
  var isAccountHold: Boolean = false

  @SerializedName("reshow_duration")
  var reshowDuration: Long = 0
}
