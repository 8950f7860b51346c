/*
 * Carries playback progress tagged with an id.
 */
package com.weldetra.android.video.events

class PlayerUpdateProgressEvent(
    val progress: Double,
    val id: String
)
