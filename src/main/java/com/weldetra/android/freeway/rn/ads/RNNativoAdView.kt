/*
 * Hosts one Nativo ad inside a React Native view tree. Props from JS set the style, the section
 * URL and the active flag. Once the view is attached inside a ScrollView, it asks the SDK for an
 * ad at a random placement index. The section adapter answers through onAdLoaded or
 * onSectionReady, and both lead to renderAd, which inflates a layout for the ad type and style,
 * binds it through the SDK and sends a height to JS. The flags adLoading, rendered and
 * placeholderShown, together with the cached adData, decide whether a later attach or style change
 * loads again or only re-renders.
 */
package com.weldetra.android.freeway.rn.ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import com.weldetra.android.ads.debug.AdsDebugConfig
import com.weldetra.android.ads.nativo.NativoAdsManager
import com.weldetra.android.ads.nativo.views.GlowNtvBaseInterface
import com.weldetra.android.freeway.premium.Constants
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvBannerView
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvCommentsVideo
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvLandingPage
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvNativeAdsView
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvNativeCommentsView
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvSectionAdapter
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvVideo
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.R
import com.google.android.gms.ads.admanager.AppEventListener
import kotlin.random.Random
import net.nativo.sdk.NativoSDK
import net.nativo.sdk.ntvadtype.NtvBaseInterface
import net.nativo.sdk.ntvcore.NtvAdData
import timber.log.Timber

/**
 * The wrapper view for Nativo ads rendering
 */
class RNNativoAdView(context: Context) : ReactViewGroup(context), RNNtvSectionAdapter.AdsLoadCallback,
  AppEventListener {
  /**
   * Random index used both when requesting and when placing the ad, so the two SDK calls point at
   * the same placement; the range 0 until Int.MAX_VALUE keeps it non-negative.
   */
  private val placementIndex = Random.nextInt(0, Int.MAX_VALUE)
  /**
   * Replaced on each loadAd call; renderAd returns early while it is null, so nothing renders
   * before a load has started.
   */
  private var sectionAdapter: RNNtvSectionAdapter? = null

  /**
   * Stays empty until the section URL prop arrives, and loadAd returns without loading while it is
   * empty.
   */
  private var sectionUrl: String = ""
  private var adStyle: String = ""

  // ad props
  private var active = true
  /**
   * Set when a load starts and cleared by both adapter callbacks; canLoadAd checks it so a second
   * load cannot start while one is in flight.
   */
  private var adLoading = false
  /**
   * Becomes true at the end of any renderAd run that passes its early returns, the placeholder
   * included; style changes and re-attaches retry rendering only while it is false.
   */
  private var rendered = false
  /**
   * True while the 1x1 failure placeholder is the child, so that a later successful render
   * inflates a real layout instead of reusing the placeholder.
   */
  private var placeholderShown = false
  private var adData: NtvAdData? = null
  /**
   * Id of the child that receives the click listener for native-type ads; setAdStyle replaces the
   * default for the three known styles.
   */
  private var adViewId: Int = R.id.v
  /**
   * Same role for video-type ads; it equals adViewId until a style chooses a video id.
   */
  private var videoViewId: Int = adViewId

  private var bannerViewId: Int = RNNtvBannerView.containerId

  /**
   * Height of a 16:9 box spanning the full screen width in dp, e.g. 360dp wide gives 360 / 16 * 9
   * = 202.
   */
  private val aspectHeight: Int = (resources.configuration.screenWidthDp / 16f * 9f).toInt()

  /**
   * SDK setup runs only when the context is a ThemedReactContext with a current Activity;
   * otherwise none of these calls are made.
   */
  init {
    val activity = (context as? ThemedReactContext)?.currentActivity
    if (activity != null) {
      if (AdsDebugConfig.isNavitoTestEnabled(activity)) {
        NativoSDK.c().b(AdsDebugConfig.getAdType(activity))
      }
      NativoSDK.c().a()
      NativoSDK.c().n(RNNtvLandingPage())
    }
  }

  /**
   * Delivers the event to JS keyed by this view's id, so it reaches the direct event names the
   * manager exports; the context must be a ReactContext or the cast throws.
   */
  private fun sendEvent(eventName: String, params: WritableMap?) {
    Timber.d("sendEvent: $eventName")
    (context as ReactContext)
      .getJSModule(RCTEventEmitter::class.java)
      .receiveEvent(id, eventName, params)
  }

  /**
   * An unknown non-empty style is still stored but leaves both view ids unchanged; setting the
   * same style again does nothing.
   */
  fun setAdStyle(style: String) {
    Timber.d("setAdStyle: $style")
    if (style.isNotEmpty() && adStyle != style) {
      adStyle = style
      when (adStyle) {
        "inFeed" -> {
          adViewId = RNNtvNativeAdsView.adContainerId
          videoViewId = RNNtvVideo.videoId
        }

        "comments" -> {
          adViewId = RNNtvNativeCommentsView.commentsContainerId
          videoViewId = RNNtvCommentsVideo.commentsVideoId
        }

        "post" -> {
          adViewId = RNNtvNativeAdsView.adContainerId
          videoViewId = RNNtvVideo.videoId
        }
      }
      // An ad that arrived before the style was known could not be inflated, so rendering is
      // retried here.
      if (!rendered && adData != null) {
        Timber.d("try render again")
        renderAd(true)
      }
    }
  }


  /**
   * Starts a first load, or, when an ad is cached but was never rendered (for example because no
   * ScrollView ancestor existed yet), retries the render.
   */
  override fun onAttachedToWindow() {
    Timber.d("onAttachedToWindow")
    super.onAttachedToWindow()
    when {
      canLoadAd() -> {
        loadAd()
      }

      !rendered && adData != null -> {
        Timber.d("try render again in onAttachedToWindow")
        renderAd(true)
      }
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // re-layout the children on the next frame
    if (w != oldw || h != oldh) {
      scheduleLayout()
    }
  }

  /**
   * The width reported to JS is the screen width in dp, not this view's measured width.
   */
  private fun sendHeightChange(height: Int) {
    sendSizeChange(resources.configuration.screenWidthDp, height)
  }

  private fun sendSizeChange(width: Int, height: Int) {
    val event = Arguments.createMap().apply {
      putDouble("width", width.toDouble())
      putDouble("height", height.toDouble())
    }
    sendEvent(RNNativoAdViewManager.EVENT_SIZE_CHANGE, event)
  }

  /**
   * Each call posts its own one-shot frame callback, so several size changes within one frame
   * queue several relayouts.
   */
  private fun scheduleLayout() {
    Choreographer.getInstance()
      .postFrameCallback { onLayoutFrame(this, it) }
  }

  fun setSectionUrl(url: String) {
    Timber.d("setSectionUrl: $url")
    // A debug setting replaces the prop with a fixed test section URL; otherwise the prop is used
    // as given.
    sectionUrl = if (AdsDebugConfig.isNavitoUnitIdEnabled(context)) {
      "http://www.nativo.net/test/"
    } else {
      url
    }
  }

  /**
   * Turning active on while attached starts a load if none is running and no ad is cached; turning
   * it off does not cancel a load already started.
   */
  fun setIsAdActive(active: Boolean) {
    Timber.d("setIsAdActive: $active")
    this.active = active
    if (canLoadAd() && isAttachedToWindow) {
      loadAd()
    }
  }

  fun onSizeCommand(width: Int, height: Int) {
    Timber.d("onSizeChanged: $width, $height")
  }

  /**
   * Without a ScrollView ancestor or a section URL, it returns before setting adLoading, so a
   * later attach or active change can try again.
   */
  private fun loadAd() {
    Timber.d("performLoadAd")
    val scrollView = findScrollView(this) ?: return
    if (TextUtils.isEmpty(sectionUrl)) {
      return
    }
    adLoading = true
    // Passing this as the callback routes the adapter's results back into onAdLoaded and
    // onSectionReady.
    sectionAdapter =
      RNNtvSectionAdapter(context, placementIndex, scrollView, RNNtvLandingPage(), this)
    Timber.d("performLoadAd: sectionUri $sectionUrl, index $placementIndex")
    NativoSDK.c().k(sectionUrl, scrollView, placementIndex, sectionAdapter, null)
  }

  /**
   * A null adData still clears adLoading and leaves the cached ad null, so canLoadAd allows
   * another load later.
   */
  override fun onAdLoaded(sectionUri: String?, adIndex: Int, adData: NtvAdData?) {
    Timber.d("onReceiveAd: $adIndex")
    if (adData != null) {
      this.adData = adData
      val adDataMap = Arguments.createMap().apply {
        putBoolean("isAdContentAvailable", adData.M())
        putBoolean("isPlaceholder", adData.O())
        putString("title", adData.x())
      }
      val map = Arguments.createMap().apply {
        putMap("adData", adDataMap)
      }
      sendEvent(RNNativoAdViewManager.EVENT_AD_LOADED, map)
      // When an ad was rendered before, renderAd reuses that first child and only rebinds it,
      // instead of inflating again.
      renderAd(true)
    }
    adLoading = false
  }

  /**
   * The failure path renders only when nothing has been shown yet, so an ad already on screen is
   * not replaced by the placeholder.
   */
  override fun onSectionReady(sectionUri: String?, adIndex: Int) {
    Timber.d("onFail: $adIndex")
    if (!rendered) {
      renderAd(false)
    }
    adLoading = false
  }

  /**
   * success chooses between inflating a layout for the cached ad and adding a 1x1 placeholder; in
   * both cases the chosen view is bound through the SDK and a height is sent to JS.
   */
  private fun renderAd(success: Boolean) {
    Timber.d("onAdLoaded")
    // show native ads
    val scrollView = findScrollView(this) ?: return
    val adapter = sectionAdapter ?: return
    // get the ad view
    var adView: View? = if (success && placeholderShown) null else getAdChildView()
    var clickViewId = adViewId
    // An existing child other than the failure placeholder means the layout was already inflated;
    // it is reused and only the click target and SDK binding are redone.
    if (adView == null) {
      if (success) {
        if (TextUtils.isEmpty(adStyle)) {
          Timber.d("onAdLoaded error: adStyle is null")
        } else {
          val adType = adData?.c()
          if (adType != null) {
            // Old children are dropped before inflating so that getAdChildView, which reads child
            // 0, finds the new layout.
            removeAllViews()
            placeholderShown = false
            // inflate the ad layout
            when (adType) {
              NtvAdData.NtvAdType.NATIVE,
              NtvAdData.NtvAdType.CLICK_OUT,
              NtvAdData.NtvAdType.STORY,
              -> {
                Timber.d("onAdLoaded inflate: RNNtvNativeAdsView")
                if (adStyle == "comments") {
                  LayoutInflater.from(context)
                    .inflate(RNNtvNativeCommentsView.commentsLayoutId, this, true)
                } else {
                  LayoutInflater.from(context)
                    .inflate(RNNtvNativeAdsView.adLayoutId, this, true)
                }
                clickViewId = adViewId
              }

              NtvAdData.NtvAdType.IN_FEED_VIDEO,
              NtvAdData.NtvAdType.IN_FEED_AUTO_PLAY_VIDEO,
              -> {
                Timber.d("onAdLoaded inflate: RNNtvVideo")
                if (adStyle == "comments") {
                  LayoutInflater.from(context)
                    .inflate(RNNtvCommentsVideo.commentsLayoutId, this, true)
                } else {
                  LayoutInflater.from(context)
                    .inflate(RNNtvVideo.layoutId, this, true)
                }
                clickViewId = videoViewId
              }

              NtvAdData.NtvAdType.STANDARD_DISPLAY -> {
                Timber.d("onAdLoaded inflate: RNNtvBannerView")
                LayoutInflater.from(context)
                  .inflate(RNNtvBannerView.layoutId, this, true)
                clickViewId = bannerViewId
              }

              else -> {
                // ignore other types
              }
            }
          } else {
            Timber.d("onAdLoaded error: adType is null")
          }
        }
        adView = getAdChildView()
      } else {
        removeAllViews()
        // The placeholder is inflated unattached so it can get 1x1 layout params before being
        // added; adView becomes this view itself, so the click lookup below searches all children.
        val placeholderView =
          LayoutInflater.from(context)
            .inflate(RNNtvNativeAdsView.adLayoutId, this, false)
        placeholderView.layoutParams = ViewGroup.LayoutParams(1, 1)
        addView(placeholderView)
        placeholderShown = true
        adView = this
      }
    }
    if (adView == null) {
      Timber.d("onAdLoaded error: adView is null")
      return
    }
    val activity: Activity? = (context as? ThemedReactContext)?.currentActivity
    if (activity != null) {
      adView?.let {
        it.findViewById<View>(clickViewId)?.let { adView ->
          adView.setOnClickListener { view ->
            onAdClick(activity, this, view)
          }
        }
      }
    }
    // When no binding class matches the style and type, the native ads view is used, so the SDK
    // call below always receives an object.
    val nbi = createAdView(adStyle, adData?.c()) ?: RNNtvNativeAdsView()
    nbi.P(adView)
    Timber.d("onAdLoaded: call placeAdInView: $sectionUrl, index: $placementIndex")
    NativoSDK.c().j(nbi, scrollView, sectionUrl, placementIndex, adapter, null)
    if (success) {
      // Height sent to JS is the ad's height plus 48 when that is positive; otherwise it is 150
      // plus aspectHeight for video types, or aspectHeight - 23 for the comments style whatever
      // the type. E.g. a comments video with no ad height on a 360dp-wide screen gives 202 - 23 +
      // 150 = 329.
      val adHeight = adData?.u() ?: 0
      var height = 0
      if (listOf(
          NtvAdData.NtvAdType.IN_FEED_VIDEO,
          NtvAdData.NtvAdType.IN_FEED_AUTO_PLAY_VIDEO
        ).contains(adData?.c())
      ) {
        height = aspectHeight
      }
      if (adStyle == "comments") {
        height = aspectHeight - 23
      }
      if (adHeight > 0) {
        sendHeightChange(adHeight + 48)
      } else {
        sendHeightChange(height + 150)
      }
    } else {
      // The failure placeholder shrinks the view to a height of 1 on the JS side.
      sendHeightChange(1)
    }
    rendered = true
  }

  /**
   * Forwards the name and info pair to JS unchanged as an app event.
   */
  override fun onAppEvent(name: String, info: String) {
    Timber.d("onAppEvent")
    val event = Arguments.createMap()
    event.putString("name", name)
    event.putString("info", info)
    sendEvent(RNNativoAdViewManager.EVENT_APP_EVENT, event)
  }

  /**
   * Picks the SDK binding class for the ad type and style; the banner type ignores the style, and
   * a null type, an unknown style or any other type returns null, leaving the fallback to
   * renderAd.
   */
  private fun createAdView(adStyle: String, adType: NtvAdData.NtvAdType?): NtvBaseInterface? {
    if (adType == null) {
      return null
    }
    return when (adType) {
      NtvAdData.NtvAdType.NATIVE,
      NtvAdData.NtvAdType.CLICK_OUT,
      NtvAdData.NtvAdType.STORY,
      -> {
        when (adStyle) {
          "inFeed", "post" -> RNNtvNativeAdsView()
          "comments" -> RNNtvNativeCommentsView()
          else -> null
        }
      }

      NtvAdData.NtvAdType.IN_FEED_VIDEO,
      NtvAdData.NtvAdType.IN_FEED_AUTO_PLAY_VIDEO,
      -> {
        when (adStyle) {
          "inFeed", "post" -> RNNtvVideo()
          "comments" -> RNNtvCommentsVideo()
          else -> null
        }
      }

      NtvAdData.NtvAdType.STANDARD_DISPLAY -> RNNtvBannerView()
      else -> null
    }
  }

  private fun getAdChildView(): View? {
    return getChildAt(0)
  }

  /**
   * A load is allowed only when the view is active, no load is in flight and no ad is cached, so
   * once adData is set this view never loads again.
   */
  private fun canLoadAd(): Boolean {
    return active && !adLoading && adData == null
  }

  /**
   * Walks up the parent chain, starting with the view itself, and returns the nearest ScrollView,
   * or null after reaching the root.
   */
  private fun findScrollView(view: View): ScrollView? {
    if (view is ScrollView) {
      return view
    }
    val parent = view.parent
    if (parent is View) {
      return findScrollView(parent)
    }
    return null
  }

  /**
   * Gives every child exactly this view's measured size at the top-left corner; this is needed
   * because the manager declares custom layout for children.
   */
  private fun relayoutChildren() {
    val childCount = childCount
    if (childCount > 0) {
      val widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
      val heightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
      for (i in 0 until childCount) {
        val child: View = getChildAt(i)
        child.measure(widthSpec, heightSpec)
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
      }
    }
  }

  companion object {
    /**
     * One lambda is shared by all instances and takes the view as an argument; dispatching a
     * global layout after the relayout lets tree observers see the new child sizes.
     */
    private val onLayoutFrame: (RNNativoAdView, Long) -> Unit =
      { ad: RNNativoAdView, _: Long ->
        ad.relayoutChildren()
        ad.viewTreeObserver.dispatchOnGlobalLayout()
      }

    /**
     * Opens the ad menu anchored at the clicked view; choosing the ad-free option opens the
     * premium screen with the ad-free feature tag and a "source:adUnitId" string.
     */
    fun onAdClick(activity: Activity, view: RNNativoAdView, targetView: View) {
      NativoAdsManager.showAdMenu(
        activity, targetView, view.sectionUrl,
        "ntvAds", object : GlowNtvBaseInterface {
          override fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {
            NativeNavigatorUtil.openPremiumHome(
              context,
              Constants.FeatureTag.AD_FREE.tag,
              "$source:$adUnitId"
            )
          }
        })
    }
  }
}
