/*
 * Helpers for the multi-factor check: turning a server response into an MFAException, starting
 * MFACheckActivity from an activity or fragment, and simple input checks. The scenario number
 * given to startMfaCheck is the request code for the result, and it is also mapped to a scenario
 * name passed in the intent.
 */
package com.weldetra.android.prime.utils

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.weldetra.android.prime.mfa.model.MFAInfo
import com.weldetra.android.prime.mfa.rest.MFAException
import com.weldetra.android.prime.mfa.ui.MFACheckActivity
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.android.trion.rest.JsonDictResponse
import com.weldetra.android.trion.rest.JsonResponse
import com.google.gson.Gson
import com.google.gson.JsonObject

object MFAUtil {
    /**
     * Never returns normally. It throws an MFAException with the phone and country code from an
     * mfa object in the response data when one is present, and an empty one otherwise. The data
     * must be a JsonObject for the casts to succeed.
     */
    fun throwMfaException(response: JsonResponse) {
        val data = when (response) {
            is JsonDataResponse<*> -> response.data as JsonObject
            is JsonDictResponse<*> -> response.data as JsonObject
            else -> null
        }
        data?.takeIf { it.has("mfa") }?.let {
            val mfa = Gson().fromJson(it.get("mfa"), MFAInfo::class.java)
            throw MFAException(mfa.phoneNumber, mfa.countryCode)
        }
        throw MFAException()
    }

    /**
     * Only Activity and Fragment contexts start anything. A Fragment must be attached, because its
     * activity is forced non-null.
     */
    fun startMfaCheck(context: Any, mfaException: MFAException, scenario: Int) {
        val scenarioName = getScenarioName(scenario)
        if (context is Activity) {
            context.startActivityForResult(MFACheckActivity.createIntent(context, mfaException.phone, mfaException.countryCode, scenarioName), scenario)
        }
        if (context is Fragment) {
            context.startActivityForResult(MFACheckActivity.createIntent(context.activity!!, mfaException.phone, mfaException.countryCode, scenarioName), scenario)
        }
    }

    fun isPhoneValid(countryCode: String, phone: String): Boolean {
        // For country code 1, the trimmed phone must be exactly 10 characters, so a padded
        // ten-digit string passes and nine digits fail. For other codes any non-empty string
        // passes, even whitespace alone.
        return if (countryCode == "1") {
            phone.trim().length == 10
        } else {
            !TextUtils.isEmpty(phone)
        }
    }

    fun isCodeValid(verifyCode: String): Boolean {
        return !TextUtils.isEmpty(verifyCode)
    }

    /**
     * Scenario numbers not listed map to an empty name.
     */
    private fun getScenarioName(scenario: Int): String {
        return when (scenario) {
            9002 -> "turn_off_mfa"
            9003 -> "change_email"
            9004 -> "change_password"
            9005 -> "login"
            9006 -> "single_signin"
            9007 -> "forgot_password"
            9008 -> "reset_password"
            9009 -> "remove_account"
            9010 -> "signup_with_login"
            else -> ""
        }
    }
}
