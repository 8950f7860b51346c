package com.weldetra.android.video.videolist

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.video.ads.NativoVideoAdsFeed

class NativoVideoFeedHolder(override val containerView: NativoVideoAdsFeed)
    : VideoFeedAdapter.BaseVideoFeedItemHolder(containerView) {

    fun bind(pageSource: String, adsPosition: Int, recyclerView: RecyclerView?, adsData: VideoFeedAdapter.AdsVideoTopic) {
        // With no RecyclerView the ad is never loaded and the holder stays empty, because loadAd
        // needs the list view.
        recyclerView?.let {
            containerView.loadAd(
                    adsData.uuid,
                    adsData.adUnit,
                    pageSource,
                    adsData.sectionUrl,
                    adsPosition,
                    adsData.views,
                    it
            )
        }
    }

    /**
     * Called when focus moves onto this ad row, so that ads match the video rows' focus handling.
     */
    fun onLoseFocus() {
        // Do nothing for now
    }

    companion object {
        /**
         * Builds the ad view in code rather than inflating a layout, so no parent is needed.
         */
        fun create(
                context: Context
        ): NativoVideoFeedHolder {
            val feedView = NativoVideoAdsFeed(context)
            return NativoVideoFeedHolder(feedView)
        }
    }
}
