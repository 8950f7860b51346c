package com.weldetra.android.freeway.rn.ads.nativo

import com.weldetra.android.prime.R

/**
 * Inherits every view id from RNNtvVideo and swaps only the layout returned by
 * getTemplateLayoutId.
 */
class RNNtvCommentsVideo : RNNtvVideo() {
    override fun getTemplateLayoutId(): Int {
        // Used as comments layout
        return commentsLayoutId
    }

    companion object {
        val commentsLayoutId: Int = R.layout.ntv_comments_video
        /**
         * Shares the container id with RNNtvVideo, so both layouts must declare that same
         * container view.
         */
        val commentsVideoId: Int = RNNtvVideo.videoId
    }
}
