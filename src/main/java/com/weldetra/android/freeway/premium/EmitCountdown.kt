/*
 * Emits the milliseconds left until endTime every 100 ms and stops once the clock passes endTime
 * by 100 ms.
 */
package com.weldetra.android.freeway.premium

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay

internal suspend fun LiveDataScope<Int>.emitCountdown(endTime: Long) {
    while (true) {
        if (System.currentTimeMillis() >= endTime + 100) break
        // Values turn negative near the end, down to about -100.
        val diff = (endTime - System.currentTimeMillis()).toInt()
        emit(diff)
        delay(100)
    }
}
