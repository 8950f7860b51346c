/*
 * Sends a named event to Crashlytics as a log line and to Analytics with string parameters.
 */
package com.weldetra.android.eve.log

import android.content.Context
import android.os.Bundle
import com.weldetra.android.eve.model.UserPref
import com.weldetra.android.eve.util.DeviceUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseLoggerManager(private val firebaseAnalytics: FirebaseAnalytics, private val context: Context) {

    private val userPref = UserPref(context)
    private val appVersion = DeviceUtil.getAppVersion(context)
    private val firebaseEventID = 400301.toString()

    companion object

    fun logEvent(eventName: String, paramsMap: Map<String, String>) {
        FirebaseCrashlytics.getInstance().log(eventName)
        val bundle = Bundle()
        // Each map entry becomes a string extra; an empty map logs the event with an empty bundle.
        paramsMap.forEach { (key, value) -> bundle.putString(key, value) }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
