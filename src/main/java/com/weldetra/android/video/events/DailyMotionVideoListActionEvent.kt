/*
 * Carries a DailyMotion video, its list position, an action type and an optional view, and extends
 * UnStripable.
 */
package com.weldetra.android.video.events

import android.view.View
import com.weldetra.android.prime.data.UnStripable
import com.weldetra.android.video.dailymotion.DailyMotionVideo

class DailyMotionVideoListActionEvent(
    val video: DailyMotionVideo,
    val position: Int,
    val actionType: VideoListActionType,
    val actionView: View?
) : UnStripable()
