/*
 * Handles section and ad events as the NtvSectionAdapter for one campaign: load and ready events
 * go to the AdsLoadCallback, while clicks are logged to AppsFlyer and Blaster and then open the
 * sponsored content activity or an external view intent. The context sits behind a WeakReference,
 * so each handler reads it first and skips context work once it is gone.
 */
package com.weldetra.android.freeway.rn.ads.nativo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.weldetra.android.ads.logging.AppsFlyerAdsLoggingUtils
import com.weldetra.android.ads.nativo.NtvSponsoredContentActivity
import com.weldetra.android.ads.nativo.views.NtvLandingPage
import com.weldetra.log.Blaster
import java.lang.ref.WeakReference
import net.nativo.sdk.ntvadtype.NtvBaseInterface
import net.nativo.sdk.ntvcore.NtvAdData
import net.nativo.sdk.ntvcore.NtvSectionAdapter
import timber.log.Timber

/**
 * Note that this class holds a reference to context which does not need to be an application
 * context.
 */
class RNNtvSectionAdapter(
    context: Context,
    private val campaignId: Int,
    private val trackingContainer: ViewGroup,
    private val landingPageTmpl: NtvLandingPage,
    private val callback: AdsLoadCallback
) : NtvSectionAdapter {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    interface AdsLoadCallback {
        fun onAdLoaded(url: String?, campaignId: Int, data: NtvAdData?)

        fun onSectionReady(url: String?, campaignId: Int)
    }

    /**
     * The callback and the Blaster event fire even when the context is gone; only the AppsFlyer
     * impression needs both a url and a live context, and url "abc" is logged as "nativo-abc".
     */
    override fun b(url: String?, data: NtvAdData?) {
        callback.onAdLoaded(url, campaignId, data)

        val context = contextRef.get()

        if (url != null && context != null) {
            AppsFlyerAdsLoggingUtils.logImpression(context, "nativo-$url")
        }

        // Arguments after the event name alternate key and value, with placement_id left empty.
        Blaster.logEvent(
            "page_impression_external_ads",
            "placement_id", "",
            "channel", "nativo",
            "url", url
        )
    }

    override fun a(templatePosition: Int, data: NtvAdData.NtvAdTemplateType?): Class<*>? {
        return null
    }

    /**
     * With a cleared context this returns before any logging, so the click goes unrecorded and
     * nothing opens.
     */
    override fun c(sectionUrl: String?, adId: Int) {
        val context = contextRef.get() ?: return

        sectionUrl?.let { AppsFlyerAdsLoggingUtils.logClick(context, "nativo-$it") }

        Blaster.logEvent(
            "button_click_external_ads",
            "placement_id", "",
            "channel", "nativo",
            "url", sectionUrl
        )

        val intent = Intent(
            context,
            NtvSponsoredContentActivity::class.java
        )

        intent.putExtra("NtvSponsoredContentActivity.SECTION_URL", sectionUrl)
        intent.putExtra("NtvSponsoredContentActivity.SP_CAMPAIGN_ID", adId)
        // The template travels as its Class, and only the tracking container's hash code goes into
        // the intent, since a View cannot be put in an intent extra.
        intent.putExtra("NtvSponsoredContentActivity.SP_TMPL_CLASS", landingPageTmpl::class.java)
        intent.putExtra("NtvSponsoredContentActivity.SP_LAYOUT_ID", landingPageTmpl.getLayoutId())
        intent.putExtra("NtvSponsoredContentActivity.SP_CONTAINER_HASH", trackingContainer.hashCode())

        context.startActivity(intent)
    }

    override fun e(currentActivity: View?, baseView: NtvBaseInterface?, data: NtvAdData?) {
    }

    override fun d(section: String?, campaignId: Int): Boolean {
        return true
    }

    override fun f(section: String?) {
        callback.onSectionReady(section, campaignId)
    }

    /**
     * Unlike c, the click logs here use the section name, while url is only the address that is
     * opened.
     */
    override fun g(section: String?, url: String?) {
        val context = contextRef.get() ?: return

        section?.let { AppsFlyerAdsLoggingUtils.logClick(context, "nativo-$it") }

        Blaster.logEvent(
            "button_click_external_ads",
            "placement_id", "",
            "channel", "nativo",
            "url", section
        )

        // When no app can view the url, the ActivityNotFoundException is caught and logged instead
        // of crashing.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.w("Cannot open ads url: $url")
        }
    }
}
