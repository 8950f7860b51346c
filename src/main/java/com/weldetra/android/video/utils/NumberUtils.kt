/*
 * Turns a count into a plural string, shortening 1000 and above to thousands with one decimal.
 */
package com.weldetra.android.video.utils

import android.content.res.Resources

object NumberUtils {

    fun formatCount(count: Int, pluralsId: Int, res: Resources): String {
        val countStr = if (count < 1000) {
            count.toString()
        } else {
            // E.g. 1500 becomes "1.5K" and 2000 becomes "2.0", trimmed to "2K".
            var shortCount = String.format("%.1f", count / 1000.0f)
            if (shortCount.endsWith(".0")) {
                shortCount = shortCount.substring(0, shortCount.length - 2)
            }
            "${shortCount}K"
        }
        // The plural form is chosen from the raw count, not the shortened text.
        return res.getQuantityString(pluralsId, count, countStr)
    }
}
