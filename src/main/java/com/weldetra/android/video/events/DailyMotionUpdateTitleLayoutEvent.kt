/*
 * Carries an optional title and visibility, each defaulting to null.
 */
package com.weldetra.android.video.events

class DailyMotionUpdateTitleLayoutEvent(
    val title: String? = null,
    val visible: Boolean? = null
)
