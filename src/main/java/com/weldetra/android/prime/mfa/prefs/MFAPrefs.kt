/*
 * Typed accessors over the "MFA" preference store from BasePrefs, covering MFA status, phone
 * number, country code, the verification token and a timer end. Each property reads or writes one
 * key, and an unset key returns false, an empty string or 0.
 */
package com.weldetra.android.prime.mfa.prefs

import android.content.Context
import com.weldetra.android.auto.pref.BasePrefs

class MFAPrefs(context: Context) : BasePrefs(context, "MFA") {

  var isMfaEnabled: Boolean
    get() = getBoolean("mfa_status", false)
    set(enabled) = putBoolean("mfa_status", enabled)

  var phoneNumber: String
    get() = getString("phone_num", "")
    set(phoneNum) = putString("phone_num", phoneNum)

  var countryCode: String
    get() = getString("country_code", "")
    set(countryCode) = putString("country_code", countryCode)

  var mfaToken: String
    get() = getString("mfa_token", "")
    set(token) = putString("mfa_token", token)

  var timerEnd: Long
    get() = getLong("timer_end", 0)
    set(mills) = putLong("timer_end", mills)

}
