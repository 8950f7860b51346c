/*
 * Shows the list's last row: a progress bar while more items are expected, otherwise a text view.
 * The adapter picks the state on each bind, and create inflates the row without attaching it, so
 * RecyclerView can attach it itself.
 */
package com.weldetra.android.video.videolist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.weldetra.android.prime.R

class VideoFooterViewHolder(override val containerView: View) :
        VideoFeedAdapter.BaseVideoFeedItemHolder(containerView) {

    /**
     * After each call exactly one of the two views is visible; both are found by id on every call.
     */
    fun setLoading(shouldShowLoading: Boolean) {
        if (shouldShowLoading) {
            containerView.findViewById<ProgressBar>(R.id.c7).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.T6).visibility = View.GONE
        } else {
            containerView.findViewById<ProgressBar>(R.id.c7).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.T6).visibility = View.VISIBLE
        }
    }

    companion object {
        fun create(
                layoutInflater: LayoutInflater,
                parent: ViewGroup
        ): VideoFooterViewHolder {
            val rootView = layoutInflater.inflate(R.layout.Z0, parent, false)

            return VideoFooterViewHolder(
                    rootView)
        }
    }
}
