/*
 * Unwraps a one-element list to its string; single() throws on empty or longer lists.
 */
package com.weldetra.android.video.ads

private val JoinSlotParts = { slots: List<String> ->
    slots.single()
}
