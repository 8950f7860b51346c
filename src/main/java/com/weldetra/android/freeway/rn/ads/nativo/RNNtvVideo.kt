/*
 * Maps a native video ad's parts, including title, body, icon, cover, texture surface, play button
 * and progress bar, to view ids in the ntv_video layout, and sends the ad-free action to the
 * premium screen. The class is open so RNNtvCommentsVideo can replace only the template layout.
 */
package com.weldetra.android.freeway.rn.ads.nativo

import android.content.Context
import com.weldetra.android.ads.nativo.views.NtvNativeVideo
import com.weldetra.android.freeway.premium.Constants.FeatureTag
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.R

open class RNNtvVideo : NtvNativeVideo() {
    override fun getExtraViewId(): Int {
        return videoId
    }

    override fun getRatingTextViewId2(): Int {
        return R.id.ntv_rating_text
    }

    /**
     * -1 equals View.NO_ID rather than an id in the layout, and is given for both the rating image
     * and the date.
     */
    override fun getRatingImageViewId(): Int {
        return -1
    }

    override fun getDateViewId(): Int {
        return -1
    }

    override fun getBodyViewId(): Int {
        return R.id.ntv_body
    }

    override fun getTemplateLayoutId(): Int {
        return layoutId
    }

    override fun getIconViewId(): Int {
        return R.id.ntv_author_image
    }

    override fun getProgressBarId(): Int {
        return R.id.ntv_progress_bar
    }

    override fun getTitleViewId(): Int {
        return R.id.ntv_title
    }

    override fun getVideoCoverViewId(): Int {
        return R.id.ntv_video_cover
    }

    override fun getVideoTextureViewId(): Int {
        return R.id.ntv_video_texture
    }

    override fun getPlayButtonViewId(): Int {
        return R.id.ntv_play_button
    }

    override fun getMainImageViewId(): Int {
        return R.id.ntv_main_image
    }

    override fun getSocialContextViewId(): Int {
        return R.id.ntv_social_context
    }

    override fun openAdFreeFeature(
        context: Context,
        adUnitId: String,
        source: String
    ) {
        NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "$source:$adUnitId")
    }

    companion object {
        val layoutId: Int = R.layout.ntv_video
        /**
         * videoId holds the ntv_container id, which getExtraViewId returns and RNNtvCommentsVideo
         * re-exports as commentsVideoId.
         */
        val videoId: Int = R.id.ntv_container
    }
}
