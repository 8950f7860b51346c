/*
 * Carries a video, playback progress and an id for full-screen playback.
 */
package com.weldetra.android.video.events

import com.weldetra.android.video.dailymotion.DailyMotionVideo

class PlayerFullScreenEvent(
    val video: DailyMotionVideo,
    val progress: Double,
    val id: String
)
