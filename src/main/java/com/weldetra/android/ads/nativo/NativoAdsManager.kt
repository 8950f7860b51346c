/*
 * Places Nativo ads into a caller's container using view templates registered ahead of time
 * through the setters. loadAd and loadAlternateAd pass the SDK the section URL, the container and
 * placement index 0 or 1, together with a new SectionAdapter. That adapter keeps the templates
 * registered at that moment, matches each arriving ad's type to one of them and shows or hides the
 * parent view. It also opens the landing page or a URL in the given activity. showAdMenu is
 * independent of any loaded ad and only shows the ad's popup menu.
 */
package com.weldetra.android.ads.nativo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import com.weldetra.android.ads.R
import com.weldetra.android.ads.nativo.views.GlowNtvBaseInterface
import com.weldetra.android.ads.nativo.views.NtvLandingPage
import com.weldetra.android.ads.nativo.views.NtvNativeAdView
import com.weldetra.android.ads.nativo.views.NtvNativeVideo
import com.weldetra.android.ads.nativo.views.NtvStandardDisplay
import com.weldetra.log.Blaster
import net.nativo.sdk.NativoSDK
import net.nativo.sdk.ntvadtype.NtvBaseInterface
import net.nativo.sdk.ntvcore.NtvAdData
import net.nativo.sdk.ntvcore.NtvSectionAdapter

/**
 * Puts a Nativo ad of a section into a container, with the templates registered for each ad type
 * when the load starts. The parent view shows only while an ad is placed; a section with no ad
 * hides it.
 */
class NativoAdsManager(private val context: Context) {
  /**
   * Unlike the three view templates, this is read when the adapter's c runs, not when a load
   * starts, so the most recently set page is used.
   */
  private var landingPage: NtvLandingPage? = null
  private var nativeAdView: NtvNativeAdView? = null
  private var nativeVideoView: NtvNativeVideo? = null
  private var standardDisplayView: NtvStandardDisplay? = null

  fun setLandingPage(page: NtvLandingPage) {
    landingPage = page
    // The page is both kept here, so that c can later pass on its class and layout id, and handed
    // to the SDK.
    NativoSDK.c().n(page)
  }

  fun setNativeAdView(view: NtvNativeAdView) {
    nativeAdView = view
  }

  fun setNativeVideoView(view: NtvNativeVideo) {
    nativeVideoView = view
  }

  fun setStandardDisplayView(view: NtvStandardDisplay) {
    standardDisplayView = view
  }

  fun resumeAds(activity: Activity) {
    NativoSDK.c().i()
  }

  fun loadAd(activity: Activity, sectionUrl: String, parentView: ViewGroup, adsContainer: ViewGroup,
      requestId: Int) {
    // Index 0 is the section's first placement.
    load(activity, sectionUrl, parentView, adsContainer, 0)
  }

  /** The section's second placement. */
  fun loadAlternateAd(activity: Activity, sectionUrl: String, parentView: ViewGroup,
      adsContainer: ViewGroup, requestId: Int) {
    load(activity, sectionUrl, parentView, adsContainer, 1)
  }

  private fun load(activity: Activity, sectionUrl: String, parentView: ViewGroup,
      adsContainer: ViewGroup, index: Int) {
    // A new adapter for each call means each load keeps its own templates and its own parentView,
    // container and index.
    NativoSDK.c().k(sectionUrl, adsContainer, index,
        SectionAdapter(activity, parentView, adsContainer, index), null)
  }

  /**
   * Both in-feed video types map to the video template, STANDARD_DISPLAY maps to the display
   * template, and every other type, including a null type, maps to the native ad view. For
   * example, an IN_FEED_VIDEO ad with no video template registered yields null.
   */
  private fun templateFor(type: NtvAdData.NtvAdType?, nativeAdView: NtvNativeAdView?,
      nativeVideoView: NtvNativeVideo?,
      standardDisplayView: NtvStandardDisplay?): NtvBaseInterface? = when (type) {
    NtvAdData.NtvAdType.IN_FEED_VIDEO, NtvAdData.NtvAdType.IN_FEED_AUTO_PLAY_VIDEO -> nativeVideoView
    NtvAdData.NtvAdType.STANDARD_DISPLAY -> standardDisplayView
    else -> nativeAdView
  }

  private inner class SectionAdapter(
      private val activity: Activity,
      private val parentView: ViewGroup,
      private val adsContainer: ViewGroup,
      private val index: Int
  ) : NtvSectionAdapter {
    // The templates registered when this load starts; a load of another unit may register its
    // own before this section's ad arrives.
    private val nativeAdView = this@NativoAdsManager.nativeAdView
    private val nativeVideoView = this@NativoAdsManager.nativeVideoView
    private val standardDisplayView = this@NativoAdsManager.standardDisplayView

    /**
     * Returns null for every index and template type.
     */
    override fun a(index: Int, type: NtvAdData.NtvAdTemplateType?): Class<*>? = null

    override fun b(section: String?, data: NtvAdData?) {
      // When data is null the type is null, which falls to the native ad view. When the chosen
      // template is null the method returns without touching the parent view's visibility.
      val template = templateFor(data?.c(), nativeAdView, nativeVideoView, standardDisplayView)
          ?: return
      val placed = NativoSDK.c().j(template, adsContainer, section, index, this, null)
      // Only a true result makes the parent visible. A false result hides it, so a failed
      // placement leaves no empty frame.
      parentView.visibility = if (placed) View.VISIBLE else View.GONE
    }

    override fun c(section: String?, campaignId: Int) {
      // If no landing page has been set, the method opens nothing.
      val page = landingPage ?: return
      // The container is passed by its hashCode because an Intent extra cannot carry a View.
      activity.startActivity(Intent(activity, NtvSponsoredContentActivity::class.java)
          .putExtra("NtvSponsoredContentActivity.SECTION_URL", section)
          .putExtra("NtvSponsoredContentActivity.SP_CAMPAIGN_ID", campaignId)
          .putExtra("NtvSponsoredContentActivity.SP_TMPL_CLASS", page::class.java)
          .putExtra("NtvSponsoredContentActivity.SP_LAYOUT_ID", page.getLayoutId())
          .putExtra("NtvSponsoredContentActivity.SP_CONTAINER_HASH", adsContainer.hashCode()))
    }

    /**
     * Returns true for every section and index.
     */
    override fun d(section: String?, index: Int): Boolean = true

    override fun e(view: View?, ad: NtvBaseInterface?, data: NtvAdData?) {}

    /**
     * Hides the parent whatever the section is.
     */
    override fun f(section: String?) {
      parentView.visibility = View.GONE
    }

    override fun g(section: String?, url: String?) {
      activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
  }

  companion object {
    /**
     * The ad's menu: "hide ad" sells the ad-free feature through the template, "about ads" opens
     * the page about ads.
     */
    @JvmStatic
    fun showAdMenu(activity: Activity, view: View, sectionUrl: String?, source: String,
        ad: GlowNtvBaseInterface) {
      // A null section URL becomes "", and that same value is used in all three log events and
      // passed to openAdFreeFeature.
      val placement = sectionUrl.orEmpty()
      Blaster.logEvent("button_click_external_ads_menu", "placement_id", placement)
      val menu = PopupMenu(activity, view)
      menu.menuInflater.inflate(R.menu.external_ads_menu, menu.menu)
      // Returning true marks the click as handled for every item, including ids that neither
      // branch matches.
      menu.setOnMenuItemClickListener { item ->
        when (item.itemId) {
          R.id.hide_ad -> {
            Blaster.logEvent("button_click_external_ads_menu_hide", "placement_id", placement)
            ad.openAdFreeFeature(activity, placement, source)
          }
          R.id.about_ads -> {
            Blaster.logEvent("button_click_external_ads_menu_about", "placement_id", placement)
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/about_ads")))
          }
        }
        // Runs after either branch, and also for an unmatched item, so the menu closes on every
        // click.
        menu.dismiss()
        true
      }
      menu.show()
    }
  }
}
