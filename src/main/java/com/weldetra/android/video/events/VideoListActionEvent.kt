/*
 * Carries a video topic, its position, an action type and an optional view, and extends
 * UnStripable.
 */
package com.weldetra.android.video.events

import android.view.View
import com.weldetra.android.prime.data.UnStripable
import com.weldetra.android.video.rest.VideoTopic

class VideoListActionEvent(
    val videoTopic: VideoTopic,
    val position: Int,
    val actionType: VideoListActionType,
    val actionView: View?
): UnStripable()
