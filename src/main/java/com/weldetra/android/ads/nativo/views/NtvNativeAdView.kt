/*
 * Holds the views of a native-ad template so the Nativo SDK can fill them through the getter
 * overrides. A subclass gives the id of each child view. P() looks each one up in the inflated
 * root with findViewById and stores it in a nullable field, so an id missing from the layout just
 * leaves that field null. The getters return whatever P() stored, or null before it runs.
 */
package com.weldetra.android.ads.nativo.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.nativo.sdk.ntvadtype.nativead.NtvNativeAdInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class NtvNativeAdView : GlowNtvBaseInterface, NtvNativeAdInterface {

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

    /**
     * -1 equals View.NO_ID, for which findViewById returns null, so adChoicesView stays null
     * unless a subclass overrides this.
     */
    open fun getAdChoicesViewId(): Int = -1

    var titleView: TextView? = null

    var socialContextView: TextView? = null

    var bodyView: TextView? = null

    var dateView: TextView? = null

    var iconView: ImageView? = null

    var mainImageView: ImageView? = null

    var ratingImageView: ImageView? = null

    var ratingTextView: TextView? = null

    var adChoicesView: ImageView? = null

    var containerView: View? = null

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
        adChoicesView = v.findViewById(getAdChoicesViewId())
    }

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
        // Puts the two-digit day before the two-digit month, then a four-digit year; a new
        // formatter per call keeps SimpleDateFormat instances unshared.
        return SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date)
    }

    override fun f(): TextView? {
        return socialContextView
    }

    override fun g(z: Boolean) {
        // The flag is not read; the ?. calls skip any rating view the layout lacks.
        ratingImageView?.visibility = View.VISIBLE
        ratingTextView?.visibility = View.VISIBLE
    }

    override fun h(): ImageView? {
        return adChoicesView
    }

    override fun k(): ImageView? {
        return mainImageView
    }
}
