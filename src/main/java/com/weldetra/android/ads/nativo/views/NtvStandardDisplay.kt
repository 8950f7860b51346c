/*
 * Exposes a container and a WebView for a WebView-rendered Nativo display ad, both found by id
 * inside the given view; each stays null until P() runs, or if its id is absent.
 */
package com.weldetra.android.ads.nativo.views

import android.view.View
import android.webkit.WebView
import net.nativo.sdk.ntvadtype.display.NtvStandardDisplayInterface

/**
 * Rendered within a WebView
 */
abstract class NtvStandardDisplay : GlowNtvBaseInterface, NtvStandardDisplayInterface {

    /**
     * Defaults to the body view id unless overridden.
     */
    open fun getTemplateLayoutId(): Int = getBodyViewId()

    abstract fun getBodyViewId(): Int

    abstract fun getWebViewId(): Int

    abstract fun getContainerViewId(): Int

    private var containerView: View? = null
    private var webView: WebView? = null

    override fun P(view: View) {
        containerView = view.findViewById(getContainerViewId())
        webView = view.findViewById(getWebViewId())
    }

    override fun F(): View? {
        return containerView
    }

    override fun o(): WebView? {
        return webView
    }
}
