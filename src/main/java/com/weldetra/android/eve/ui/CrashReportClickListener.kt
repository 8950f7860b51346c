/*
 * Debug click handler that records a non-fatal exception in Firebase Crashlytics, then throws to
 * crash the app.
 */
package com.weldetra.android.eve.ui

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReportClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Test Firebase recordException"))
        throw RuntimeException("Test Crash Report")
    }
}
