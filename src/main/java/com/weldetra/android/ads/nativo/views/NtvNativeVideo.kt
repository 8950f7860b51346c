/*
 * Binds the views of a native video-ad template so the Nativo SDK can reach them through the
 * getter overrides. A subclass supplies the id of each text, image and video child view. P()
 * resolves each id with findViewById against the inflated root and stores the result in a nullable
 * field, so an id missing from the layout leaves its field null. The video fields have private
 * setters, so only code in this class, P() here, fills them. The playback callbacks are empty
 * here, but as overrides in an abstract class they stay open for a subclass to override.
 */
package com.weldetra.android.ads.nativo.views

import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import net.nativo.sdk.ntvadtype.video.NtvVideoAdInterface
import net.nativo.sdk.ntvadtype.video.VideoPlaybackError
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class NtvNativeVideo : GlowNtvBaseInterface, NtvVideoAdInterface {

    abstract fun getTemplateLayoutId(): Int

    abstract fun getExtraViewId(): Int

    abstract fun getTitleViewId(): Int

    abstract fun getBodyViewId(): Int

    abstract fun getSocialContextViewId(): Int

    abstract fun getDateViewId(): Int

    abstract fun getIconViewId(): Int

    abstract fun getMainImageViewId(): Int

    abstract fun getRatingImageViewId(): Int

    abstract fun getRatingTextViewId2(): Int

    abstract fun getVideoTextureViewId(): Int

    abstract fun getVideoCoverViewId(): Int

    abstract fun getPlayButtonViewId(): Int

    abstract fun getProgressBarId(): Int

    open fun getAdChoicesViewId(): Int = -1

    /**
     * Like getAdChoicesViewId, -1 matches View.NO_ID, so findViewById returns null and
     * muteButtonView stays null unless this is overridden.
     */
    open fun getMuteButtonViewId(): Int = -1

    var containerView: View? = null

    var titleView: TextView? = null
        private set

    var socialContextView: TextView? = null

    var bodyView: TextView? = null

    var dateView: TextView? = null

    var iconView: ImageView? = null

    var mainImageView: ImageView? = null

    var ratingImageView: ImageView? = null

    var ratingTextView: TextView? = null

    var adChoicesView: ImageView? = null

    /**
     * the videoTextureView component for Android TextureView
     *
     */
    var videoTextureView: TextureView? = null
        private set

    var videoCoverView: ImageView? = null
        private set
    var playButtonView: ImageView? = null
        private set
    var progressBar: ProgressBar? = null
        private set
    var muteButtonView: ImageView? = null
        private set

    /**
     * Must run before the getters return anything but null. Every lookup is nullable, so a layout
     * without a progress bar or mute button still binds the rest.
     */
    override fun P(v: View) {
        containerView = v
        titleView = v.findViewById(getTitleViewId())
        socialContextView = v.findViewById(getBodyViewId())
        mainImageView = v.findViewById(getMainImageViewId())
        dateView = v.findViewById(getDateViewId())
        bodyView = v.findViewById(getSocialContextViewId())
        iconView = v.findViewById(getIconViewId())
        ratingImageView = v.findViewById(getRatingImageViewId())
        ratingTextView = v.findViewById(getRatingTextViewId2())
        videoTextureView = v.findViewById(getVideoTextureViewId())
        videoCoverView = v.findViewById(getVideoCoverViewId())
        playButtonView = v.findViewById(getPlayButtonViewId())
        progressBar = v.findViewById(getProgressBarId())
        adChoicesView = v.findViewById(getAdChoicesViewId())
        muteButtonView = v.findViewById(getMuteButtonViewId())
    }

    /**
     * Get the root view container of the loaded native ad.
     */
    override fun F(): View? {
        return containerView
    }

    override fun a(): TextView? {
        return titleView
    }

    override fun b(): TextView? {
        return bodyView
    }

    override fun c(): ImageView? {
        return iconView
    }

    override fun d(): TextView? {
        return dateView
    }

    override fun e(date: Date): String {
        // The pattern is two-digit day, two-digit month and four-digit year; building it per call
        // keeps SimpleDateFormat instances unshared between threads.
        return SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date)
    }

    override fun f(): TextView? {
        return socialContextView
    }

    override fun g(z: Boolean) {
        // z is ignored; both rating views are made visible whenever they were found.
        ratingImageView?.visibility = View.VISIBLE
        ratingTextView?.visibility = View.VISIBLE
    }

    override fun h(): ImageView? {
        return adChoicesView
    }

    override fun l(): TextureView? {
        return videoTextureView
    }

    override fun G(): ImageView? {
        return mainImageView
    }

    override fun n(): ProgressBar? {
        return progressBar
    }

    override fun x(): ImageView? {
        return videoCoverView
    }

    override fun z(): View? {
        // Returns the same root view as F().
        return containerView
    }

    override fun M(): ImageView? {
        return playButtonView
    }

    override fun K(): ImageView? {
        return muteButtonView
    }

    /**
     * Left empty; a subclass can override it to respond.
     */
    override fun s() {

    }

    override fun y() {

    }

    /**
     * A error is thrown during the ad video playback.
     */
    override fun w(error: VideoPlaybackError?) {

    }

    /**
     * O(), H() and A() likewise do nothing here.
     */
    override fun O() {
    }

    override fun H() {
    }

    override fun A() {
    }
}
