/*
 * Gson-mapped, serializable record of a user's MFA settings, where the server's integer enabled
 * flag is exposed as a Boolean.
 */
package com.weldetra.android.prime.mfa.model

import com.weldetra.android.prime.data.UnStripable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MFAInfo : UnStripable(),  Serializable{

  @SerializedName("enabled")
  var enabled: Int = 0

  @SerializedName("user_id")
  var userId: String = ""

  @SerializedName("country_code")
  var countryCode: String = ""

  @SerializedName("phone_number")
  var phoneNumber: String = ""

  /**
   * Only the value 1 counts as enabled; 0 and any other number read as disabled.
   */
  val isEnabled: Boolean
    get() = enabled == 1
}
