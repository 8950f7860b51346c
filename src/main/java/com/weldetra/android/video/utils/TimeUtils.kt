/*
 * Formats an epoch-seconds time as a short relative phrase or, from a week on, as a month and day.
 */
package com.weldetra.android.video.utils

import android.content.Context
import com.weldetra.android.prime.R
import com.weldetra.android.trion.data.SimpleDate

fun formatTimeAgo(time: Long, context: Context): String {
    // Converted to seconds so it matches the epoch-seconds argument.
    val now = System.currentTimeMillis() / 1000

    val diff = now - time

    return when {

        // A time in the future gives a negative diff and also lands here.
        diff < 60 -> "Just now"
        diff < 3600 -> {
            val minute = (diff / 60).toInt()
            context.resources.getQuantityString(R.plurals._min_ago, minute, minute)
        }
        // E.g. a diff of 7200 seconds gives 2 hours, and 5400 truncates to 1 hour.
        diff < 24 * 3600 -> {
            val hour = (diff / 3600).toInt()
            context.resources.getQuantityString(R.plurals._hour_ago, hour, hour)
        }
        diff < 7 * 24 * 3600 -> {
            val day = (diff / (24 * 3600)).toInt()
            context.resources.getQuantityString(R.plurals._day_ago, day, day)
        }

        else -> SimpleDate.fromEpochSeconds(time).formatPattern("MMM dd")
    }
}
