/*
 * Wraps a Context's resources to convert dp values to pixels.
 */
package com.weldetra.android.video.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

class ResourceUtils(val context: Context) {


    var resources: Resources = context.resources


    fun dpToPx(dp: Int): Int {
        // At density 2.0, 16dp gives 32px, and fractions are truncated.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }


}
