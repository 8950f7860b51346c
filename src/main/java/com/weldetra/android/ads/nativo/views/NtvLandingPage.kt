/*
 * Binds a landing-page layout's views for the Nativo SDK and wires its close and menu buttons. A
 * subclass supplies the layout id and each child view id; P() looks them up in the inflated root
 * and stores them in lateinit fields, which the getter overrides return. P() must run before any
 * getter or j(), because reading an unset lateinit field throws
 * UninitializedPropertyAccessException. j() then attaches click listeners that route to the
 * companion helpers, and those helpers need the container's context to be an Activity.
 */
package com.weldetra.android.ads.nativo.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.weldetra.android.ads.nativo.NativoAdsManager
import net.nativo.sdk.NativoSDK
import net.nativo.sdk.ntvadtype.landing.NtvLandingPageInterface
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * LandingPage Ad Template for Nativo SDK.
 */
abstract class NtvLandingPage : GlowNtvBaseInterface, NtvLandingPageInterface {

    lateinit var mAdContainerView: View

    lateinit var mWebView: WebView
    lateinit var mTitleLabel: TextView
    lateinit var mAuthorImageView: ImageView
    lateinit var mAuthorNameLabel: TextView
    lateinit var mDateTextView: TextView
    lateinit var mAdsMoreView: View
    lateinit var mCloseButton: View

    abstract fun getLayoutId(): Int

    abstract fun getWebViewId2(): Int

    abstract fun getTitleViewId2(): Int

    abstract fun getAuthorLabelViewId2(): Int

    abstract fun getAuthorImageViewId2(): Int

    abstract fun getDateTextViewId2(): Int

    abstract fun getAdsMoreViewId2(): Int

    abstract fun getCloseAdsViewId2(): Int

    /**
     * Returns the layout to inflate. The WeakReference built for an Activity context is not
     * stored, so only getLayoutId() affects the result.
     */
    override fun m(context: Context): Int {
        if (context is Activity) {
            WeakReference(context)
        }

        return getLayoutId()
    }

    /**
     * requireViewById throws IllegalArgumentException if any of the seven ids is missing from the
     * layout, so no field is left unset once this returns.
     */
    override fun P(v: View) {
        mAdContainerView = v
        mWebView = v.requireViewById<WebView>(getWebViewId2())
        mTitleLabel = v.requireViewById<TextView>(getTitleViewId2())
        mAuthorNameLabel = v.requireViewById<TextView>(getAuthorLabelViewId2())
        mAuthorImageView = v.requireViewById<ImageView>(getAuthorImageViewId2())
        mDateTextView = v.requireViewById<TextView>(getDateTextViewId2())
        mAdsMoreView = v.requireViewById<View>(getAdsMoreViewId2())
        mCloseButton = v.requireViewById<View>(getCloseAdsViewId2())
    }

    override fun F(): View {
        return mAdContainerView
    }

    override fun i(s: String) {

    }

    override fun o(): WebView {
        return mWebView
    }

    override fun a(): TextView {
        return mTitleLabel
    }

    /**
     * This template binds no body text view or main image, so b() and k() return null.
     */
    override fun b(): TextView? {
        return null
    }

    override fun k(): ImageView? {
        return null
    }

    override fun u(): TextView {
        return mAuthorNameLabel
    }

    override fun c(): ImageView {
        return mAuthorImageView
    }

    override fun d(): TextView {
        return mDateTextView
    }

    override fun e(date: Date): String {
        // Locale.US keeps month names in English whatever the device locale is. A new formatter is
        // built on each call, so no SimpleDateFormat instance is shared between threads.
        return SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(date)
    }

    override fun L(): Boolean {
        return false
    }

    override fun E(tag: String?, message: String?) {
        // Only the message is passed on; the tag is dropped.
        NativoSDK.c().r(message)
    }

    override fun j() {
        val context = mAdContainerView.context
        // Listeners are attached only when the container's context is an Activity; otherwise both
        // buttons get no click handler.
        if (context != null && context is Activity) {
            mCloseButton.setOnClickListener { finishActivity(context, it) }
            mAdsMoreView.setOnClickListener { openAdsMore(context, this@NtvLandingPage, it) }
        }
    }

    companion object {
        @JvmStatic
        fun openAdsMore(context: Context, ad: NtvLandingPage, v: View) {
            // The two string literals and this ad are passed through unchanged; the cast throws
            // ClassCastException for a non-Activity context.
            NativoAdsManager.showAdMenu(
                context as Activity, v, "landingPage", "ntvLandingPage", ad
            )
        }

        /**
         * The clicked view is not used; only the Activity is finished.
         */
        @JvmStatic
        fun finishActivity(context: Context, v: View?) {
            (context as Activity).finish()
        }
    }
}
