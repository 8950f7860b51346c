/*
 * Developer screen that shows the user ID from UserPref and copies it to the clipboard on tap. It
 * also opens the ads debug screen, triggers a test crash and clears the stored announcement
 * dismissal.
 */
package com.weldetra.android.eve.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import com.weldetra.android.ads.debug.AdsDebugActivity
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.UserPref
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.trion.base.BaseActivity

/**
 * A debug page with developer tools.
 */
class DebugActivity : BaseActivity() {
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        val userId = UserPref(this).userId
        (findViewById<TextView>(R.id.userIdTextView)).text = "User ID: $userId"
        (findViewById<TextView>(R.id.userIdTextView)).setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // eve_user_id is only the clip's label; the pasted text is the ID alone.
            val clip = ClipData.newPlainText("eve_user_id", userId.toString())
            clipboard.setPrimaryClip(clip)

            Toast.makeText(this, "User id is copied to clipboard", Toast.LENGTH_SHORT).show()
        }

        (findViewById<TextView>(R.id.adsDebugTextView)).setOnClickListener {
            // Opens the ads debug screen on top of this one.
            startActivity(Intent(this, AdsDebugActivity::class.java))
        }

        (findViewById<TextView>(R.id.testCrashTextView)).setOnClickListener(CrashReportClickListener)

        (findViewById<TextView>(R.id.resetAnnouncementTextView)).setOnClickListener {
            val prefs = AppPrefs(this)
            // Blanks both the dismissed announcement ID and its date, so no dismissal remains
            // recorded.
            prefs.announcementDismissId = ""
            prefs.announcementDismissDate = ""
        }
    }
}
