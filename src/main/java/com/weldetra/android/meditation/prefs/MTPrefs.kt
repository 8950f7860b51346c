/*
 * Wraps the shared preference file named by PREFS_NAME with typed accessors for meditation data.
 * It stores sets of completed session ids and viewed package ids, a set of one-time red-dot names
 * already seen, and a promotion integer.
 */
package com.weldetra.android.meditation.prefs

import android.content.Context

import com.weldetra.android.auto.pref.BasePrefs

class MTPrefs(context: Context) : BasePrefs(context, MTPrefs.PREFS_NAME) {

  val completedSessions: Set<String>? get() = getStringSet("meditation_completed_sessions", null)

  val viewedPackages: Set<String>? get() = getStringSet("meditation_viewed_packages", null)

  fun isRedDotUnseen(redDotName: String): Boolean {
    val redDotSet = getStringSet("alive_one_time_red_dot", LinkedHashSet<String>())
    // A name counts as unseen until markRedDotSeen has added it to the stored set.
    return redDotName !in redDotSet
  }

  fun resetMeditationPromotion() {
    putInt("one_time_meditation_promotion", -2)
  }

  fun markRedDotSeen(redDotName: String) {
    val redDotSet = getStringSet("alive_one_time_red_dot", LinkedHashSet<String>())
    // The whole set is read, extended and written back under the same key.
    redDotSet.add(redDotName)
    putStringSet("alive_one_time_red_dot", redDotSet)
  }

  fun setCompletedSessions(sessionSet: Set<String>) {
    putStringSet("meditation_completed_sessions", sessionSet)
  }

  fun setViewedPackages(packageIds: Set<String>) {
    putStringSet("meditation_viewed_packages", packageIds)
  }

  companion object {
    const val PREFS_NAME = "appPrefs"
  }
}
