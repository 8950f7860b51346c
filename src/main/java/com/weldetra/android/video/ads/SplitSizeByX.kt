/*
 * Splits a size on 'x', so "300x250" gives ["300", "250"].
 */
package com.weldetra.android.video.ads

private val SplitSizeByX = { cap: String ->
    cap.split('x')
}
