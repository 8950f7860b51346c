/*
 * Shows one ad in a feed list item. It asks DFPAdsManager for a DFP ad, binds a banner or native
 * result through the DFPAdsViewImpl helpers, and falls back to Nativo ads when DFP fails. setData
 * starts a load only when the request key changes, and currentAdUnitId keeps that key so that late
 * callbacks for an older key are dropped. The ad root stays hidden from construction until an ad
 * loads. DFPAdsViewHolder wraps the view for a RecyclerView and must pass the RecyclerView
 * reference and position through attachRecyclerView, because loadNativoAds does nothing without
 * them.
 */
package com.weldetra.android.eve.ui.alert

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.ads.BaseDFPAdsManager
import com.weldetra.android.ads.DFPAdsViewImpl
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.ui.ads.DFPAdsManager
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger
import com.weldetra.android.freeway.premium.Constants
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.di.Injection
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import java.lang.ref.WeakReference
import javax.inject.Inject

import timber.log.Timber

open class DFPAdsView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DFPAdsViewImpl {

  /**
   * Holds the requestKey from the last setData call, not an ad unit ID; it is null until the first
   * call.
   */
  private var currentAdUnitId: String? = null
  @Inject lateinit var dfpAdsManager: DFPAdsManager
  @Inject lateinit var nativoAdsManager: EveNativoAdsManger

  private val adsViewHolder: DFPAdsViewImpl.AdsViewHolder
  /**
   * A weak reference, so this item view does not keep the RecyclerView from being garbage
   * collected; it is read only when a Nativo fallback loads.
   */
  private var recyclerViewRef: WeakReference<RecyclerView>? = null
  private var position: Int = 0

  init {
    // Injection fills the two lateinit managers; reading either of them before this would throw
    // UninitializedPropertyAccessException.
    Injection.inject(context, this)
    LayoutInflater.from(context)
        .inflate(getLayout(), this, true)
    // getCurrentLayoutParams reuses any existing params, or creates RecyclerView params, and sets
    // the height to WRAP_CONTENT.
    layoutParams = getCurrentLayoutParams()

    val adView = findViewById<UnifiedNativeAdView>(R.id.adView)
    val adHeadline = findViewById<TextView>(R.id.adHeadline)
    val adDesc = findViewById<TextView>(R.id.adDesc)
    // The action text is looked up only inside adView, not across the whole item.
    val adsAction = findViewById<UnifiedNativeAdView>(R.id.adView).findViewById<TextView>(R.id.ads_action)
    val adMedia = findViewById<MediaView>(R.id.adMedia)
    val publisherAdViewContainer = findViewById<FrameLayout>(R.id.publisherAdViewContainer)
    val bannerContainer = findViewById<ConstraintLayout>(R.id.bannerContainer)
    val adsMoreBanner = findViewById<ImageView>(R.id.adsMoreBanner)
    val adsMore = findViewById<ImageView>(R.id.adsMore)
    adsViewHolder = DFPAdsViewImpl.AdsViewHolder(null, null, adView, adHeadline, adDesc, adsAction, adMedia, publisherAdViewContainer, bannerContainer, adsMoreBanner, adsMore)

    val adRoot = findViewById<FrameLayout>(R.id.adRoot)
    // Hidden until showAdRoot runs after a banner or native ad loads, so an empty slot takes up no
    // space in the list.
    adRoot.visibility = View.GONE
  }

  private fun showBannerAd(adView: PublisherAdView, adUnitId: String, requestKey: String) {
    // Drops a result whose key is not the current one. For example, a callback for key A that
    // arrives after setData switched to key B is ignored. A null current key lets any result
    // through.
    if (currentAdUnitId != null && currentAdUnitId != requestKey) return
    bindBannerAd(adsViewHolder, adView, adUnitId)
  }

  private fun showNativeAd(ad: UnifiedNativeAd, adUnitId: String, requestKey: String) {
    if (currentAdUnitId != null && currentAdUnitId != requestKey) return
    bindNativeAd(adsViewHolder, ad, adUnitId, null)
  }

  override fun onRemoveAdsClick(adUnitId: String) {
    PremiumManager.showPremium(context, Constants.FeatureTag.AD_FREE.tag, "dfp-ad:$adUnitId")
  }

  override fun isActivityAlive(): Boolean {
    val baseActivity = findActivity(context)
    return baseActivity != null && !baseActivity.isFinishing
  }

  override fun shouldShowAds(): Boolean {
    return !PremiumManager.isPremiumAndVip
  }

  override fun getActivity(): Activity? {
    return findActivity(context)
  }

  private fun loadNativoAds(adUnitId: String) {
    // Premium VIP users get no fallback ad.
    if (PremiumManager.isPremiumAndVip) return
    val viewRef = recyclerViewRef?.get()
    if (viewRef != null) {
      Timber.d("load nativo ads: pos $position")
      // The fallback needs a BaseActivity, not just any Activity; if there is none, nothing loads.
      val activity = findActivity(this.context) as? BaseActivity ?: return
      nativoAdsManager.loadAds(
          activity, getNativoAdType(), adUnitId, getPageSource(), this, viewRef, position)
    }
  }

  private fun loadDfpAds(config: AdRequestConfig) {
    val activity = getActivity() ?: return
    dfpAdsManager.loadAds(activity, config, "home feed",
        object : BaseDFPAdsManager.LoadAdsCallback {
          override fun onAdsLoadFailed(errorCode: Int, uuid: String) {
            Timber.d("onAdsLoadFailed")
            /*
             if load dfp ads fail, load nativo ads.
             */
            loadNativoAds(config.nativoAdUnitId.orEmpty())
          }

          override fun onBannerAdsLoaded(adView: PublisherAdView, uuid: String) {
            Timber.d("onBannerAdsLoaded")
            showBannerAd(adView, config.adUnitId, config.requestKey)
            showAdRoot()
          }

          override fun onNativeAdsLoaded(ad: UnifiedNativeAd, uuid: String) {
            Timber.d("onNativeAdsLoaded")
            showNativeAd(ad, config.adUnitId, config.requestKey)
            showAdRoot()
          }
        })
  }

  /**
   * When no params are set yet, as during init, this builds RecyclerView.LayoutParams of
   * MATCH_PARENT by 0. Either way the height becomes WRAP_CONTENT, and it returns the same object
   * it changed.
   */
  protected fun getCurrentLayoutParams(): ViewGroup.LayoutParams? {
    val layoutParams = this.layoutParams ?: RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 0)
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    return layoutParams
  }

  /**
   * Subclasses override these three methods to change the layout, the Nativo unit type and the
   * page source; by default they all point to the notification variant.
   */
  open fun getLayout(): Int {
    return R.layout.item_ads_notification
  }

  open fun getNativoAdType(): EveNativoAdsManger.AdUnit {
    return EveNativoAdsManger.AdUnit.NOTIFICATION
  }

  open fun getPageSource() = "notification"

  /**
   * Walks the baseContext chain, because a view's context can be a ContextWrapper around the
   * Activity. It returns null when the chain ends at a context that is not a wrapper.
   */
  fun findActivity(context: Context): Activity? {
    var context = context
    while (context is ContextWrapper) {
      if (context is Activity) {
        return context
      }
      context = context.baseContext
    }
    return null
  }

  open fun setRecyclerViewRef(recyclerViewRef: WeakReference<RecyclerView>, position: Int) {
    this.recyclerViewRef = recyclerViewRef
    this.position = position
  }

  fun showAdRoot(){
    val adRoot = findViewById<FrameLayout>(R.id.adRoot)
    adRoot.visibility = View.VISIBLE
  }

  class DFPAdsViewHolder(itemView: DFPAdsView) : RecyclerView.ViewHolder(itemView) {

    private val adView = itemView

    fun bind(adConfig: AdRequestConfig) {
      adView.setData(adConfig)
    }

    fun attachRecyclerView(recyclerViewRef: WeakReference<RecyclerView>, position: Int) {
      adView.setRecyclerViewRef(recyclerViewRef, position)
    }

  }

  fun setData(data: AdRequestConfig) {
    // With the same key there is no reload, so binding the holder again with an unchanged config
    // keeps the ad already shown.
    if (currentAdUnitId != data.requestKey) {
      currentAdUnitId = data.requestKey
      loadDfpAds(data)
    }
  }

}
