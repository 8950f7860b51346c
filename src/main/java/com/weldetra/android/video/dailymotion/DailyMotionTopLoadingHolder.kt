/*
 * Feed row holder that only inflates a loading layout; it has no bind step, so the row looks the
 * same wherever it appears.
 */
package com.weldetra.android.video.dailymotion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldetra.android.prime.R
import com.weldetra.android.video.videolist.VideoFeedAdapter

class DailyMotionTopLoadingHolder(override val containerView: View) :
    VideoFeedAdapter.BaseVideoFeedItemHolder(containerView) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): DailyMotionTopLoadingHolder {
            // Inflated without attaching to parent, leaving that to the RecyclerView.
            return DailyMotionTopLoadingHolder(
                inflater.inflate(R.layout.U, parent, false))
        }
    }

}
