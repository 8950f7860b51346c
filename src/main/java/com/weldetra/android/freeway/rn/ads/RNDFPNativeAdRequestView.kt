/*
 * Requests Google Ad Manager native or banner ads through an injected ads manager and delivers the
 * results twice: as events to JavaScript, and by binding them into child views. A load starts when
 * the view is attached or becomes active while auto-load is on, or when a command forces it;
 * loadDFPAds filters out repeat requests and loadAds builds the request config and callback.
 * Loaded ads are kept in fields so that the ad and its target view can meet in either order,
 * whether the ad arrives first or setNativeAdsView/setBannerViewContainer is called first. Size
 * changes schedule a manual relayout of the children on the next frame.
 */
package com.weldetra.android.freeway.rn.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.ads.BaseDFPAdsManager
import com.weldetra.android.ads.logging.toLogString
import com.weldetra.android.ads.rest.GlowAdSize
import com.weldetra.android.freeway.di.IAppInfo
import com.weldetra.android.prime.R
import com.weldetra.android.trion.di.Injection
import com.weldetra.log.Blaster
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.common.base.Preconditions
import javax.inject.Inject
import timber.log.Timber

/**
 * The view is only built from a Context, with no AttributeSet constructor, hence the lint
 * suppression; as an AppEventListener it forwards banner app events to JavaScript.
 */
@SuppressLint("ViewConstructor")
class RNDFPNativeAdRequestView(context: Context) : ReactViewGroup(context), AppEventListener {
  /**
   * Filled by Injection.inject in init; used only to build the intent for the hide item of the ad
   * menu.
   */
  @Inject
  lateinit var iAppInfo: IAppInfo

  @Inject
  lateinit var dfpAdsManager: BaseDFPAdsManager

  /**
   * An array of test devices.
   */
  var testDevices: Array<String>? = null

  /**
   * An array of valid AdSize values.
   */
  var validAdSizes: Array<AdSize>? = null

  /**
   * The ad unit ID.
   */
  var adUnitID: String? = null

  /**
   * APS slot UUID
   */
  var apsSlotUUID: String? = null

  /**
   * APS ad size
   */
  var apsAdSize: AdSize? = null


  /**
   * BSA ad config id
   */
  var bsaConfigId: String? = null

  /**
   * BSA ad account id
   */
  var bsaAccountId: String? = null

  /**
   * BSA server domain
   */
  var bsaServerUrl: String? = null

  /**
   * The page source passed to the ads manager when loading ads.
   */
  var pageSource = ""

  /**
   * Custom key-value targeting.
   */
  var customTargetMap = HashMap<String, String>()

  /**
   * The viewId to be used for displaying native ads.
   */
  private var nativeAdsViewId = 0

  /**
   * Kept after loading so that a target view registered later can still be bound; a non-null value
   * also makes non-forced loads return early.
   */
  private var loadedNativeAd: NativeAd? = null
  private var loadedBannerAd: AdManagerAdView? = null

  /**
   * Found by id among this view and its descendants when the matching setter is called; null until
   * then, or when the id is not found.
   */
  private var nativeAdView: NativeAdView? = null
  private var bannerViewContainer: ViewGroup? = null

  /**
   * Set before the request is sent and not reset in this class, so after a failed load only a
   * forced load from onLoadAdsCommand tries again.
   */
  private var adsLoadStarted = false
  /**
   * Millisecond timestamp taken at construction; besides logging, it is passed to the ads manager
   * as the request uuid.
   */
  private val instanceUuid = System.currentTimeMillis().toString() // for log, to track each view instance

  /**
   * If true, load ads on attached to window, otherwise, do nothing.
   */
  private var isAutoLoad = true

  /**
   * Whether the ad is active; becoming active may start loading ads.
   */
  private var isAdActive = true

  /**
   * Returning early when the value is unchanged keeps repeated prop updates from retriggering;
   * only a change to active while auto-load is on and the view is attached calls loadDFPAds, which
   * still skips loads already started.
   */
  fun setIsAdActive(isAdActive: Boolean) {
    if (this.isAdActive == isAdActive) {
      return
    }
    this.isAdActive = isAdActive
    if (isAdActive && isAutoLoad) {
      if (isAttachedToWindow) {
        loadDFPAds()
      }
    }
  }

  /**
   * Only records the flag; it takes effect at the next attach or activation and starts nothing by
   * itself.
   */
  fun setIsAutoLoad(isAutoLoad: Boolean) {
    this.isAutoLoad = isAutoLoad
  }

  /**
   * Must run before any load, because loadAds and the menu use the lateinit fields filled here.
   */
  init {
    Injection.inject(context, this)
  }

  /**
   * Non-null only when the context is a ThemedReactContext with a current activity; a null result
   * makes loadAds, showPopupMenu and attachNativeAd return without acting.
   */
  private val activity: Activity?
    get() = context.let {
      if (it is ThemedReactContext) {
        it.currentActivity
      } else {
        null
      }
    }

  /**
   * A null validAdSizes gives an empty array, which loadAds takes as a native-only request.
   */
  private fun getBannerAdSize(): Array<AdSize> {
    val adSizes = mutableListOf<AdSize>()
    this.validAdSizes?.forEach { adSizes.add(it) }
    return adSizes.toTypedArray()
  }

  /**
   * Events reach JavaScript keyed by this view's id; the cast throws if the context is not a
   * ReactContext.
   */
  private fun sendEvent(eventName: String, data: WritableMap?) {
    val reactContext = context as ReactContext
    reactContext
      .getJSModule(RCTEventEmitter::class.java)
      .receiveEvent(id, eventName, data)
  }

  /**
   * Sends {nativeAd: {...}}. Optional fields are left out when null, and images is always present,
   * possibly empty, with null URIs skipped.
   */
  private fun sendNativeAdLoaded(nativeAd: NativeAd) {
    val event = Arguments.createMap()
    val adData = Arguments.createMap()

    nativeAd.headline
      ?.let { adData.putString("headline", it) }

    nativeAd.callToAction
      ?.let { adData.putString("callToAction", it) }

    if (nativeAd.icon != null) {
      adData.putString("icon", nativeAd.icon?.uri.toString())
    }

    nativeAd.body
      ?.let { adData.putString("body", it) }

    val imagesArray = Arguments.createArray()
    nativeAd.images.mapNotNull { it.uri }.forEach { imagesArray.pushString(it.toString()) }
    adData.putArray("images", imagesArray)

    nativeAd.starRating
      ?.let { adData.putDouble("starRating", it) }

    nativeAd.store?.let { adData.putString("store", nativeAd.store) }

    nativeAd.price?.let { adData.putString("price", nativeAd.price) }

    nativeAd.advertiser?.let { adData.putString("advertiser", nativeAd.advertiser) }

    if (nativeAd.responseInfo?.mediationAdapterClassName != null) {
      adData.putString("adNetworkClassName", nativeAd.responseInfo?.mediationAdapterClassName)
    }

    // hasImage reads the media content's main image, not the images list, so an ad with images but
    // no main image reports false.
    val hasImage =
      nativeAd.mediaContent?.mainImage != null
    val hasVideo = nativeAd.mediaContent?.videoController?.hasVideoContent() == true

    adData.putBoolean("hasImage", hasImage)
    adData.putBoolean("hasVideo", hasVideo)
    adData.putBoolean("hasMediaContent", hasImage || hasVideo)

    // Without a media aspect ratio, fall back to this view's own proportions
    val aspectRatio = if (nativeAd.mediaContent?.let { it.aspectRatio > 0 } == true) {
      nativeAd.mediaContent?.aspectRatio ?: 0.0f
    } else if (hasImage) {
      val hasImageUri = nativeAd.images.firstOrNull() != null
      // Example: a view of 300×250 with no media ratio but a main image and a first image gives
      // 1.2; a zero width or height gives 0.
      if (hasImageUri && width > 0 && height > 0) {
        width.toFloat() / height
      } else {
        0.0f
      }
    } else {
      0.0f
    }

    // Zero means unknown, so the mediaAspectRatio key is only sent for positive ratios.
    if (aspectRatio > 0.0f) {
      adData.putDouble("mediaAspectRatio", aspectRatio.toDouble())
    }

    event.putMap("nativeAd", adData)

    sendEvent("onNativeAdLoaded", event)
  }

  private fun sendSizeChange(adSize: AdSize) {
    val event = Arguments.createMap()
    val width = adSize.width
    val height = adSize.height
    event.putDouble("width", width.toDouble())
    event.putDouble("height", height.toDouble())
    sendEvent("onSizeChange", event)
  }

  /**
   * On the next frame, lays out the children again and dispatches a global layout.
   */
  @SuppressLint("BinaryOperationInTimber")
  private fun relayoutOnNextFrame() {
    // Each post runs once; each size change posts its own callback.
    Choreographer.getInstance()
      .postFrameCallback(Choreographer.FrameCallback { frameTimeNanos ->
        Timber.d("${hashCode()} doFrame:\nadView:${nativeAdView?.hashCode()}\nmediaVIew:${nativeAdView?.mediaView?.hashCode()}\nad:${loadedNativeAd?.toLogString(false)}")
        // Children are sized to this view and laid out here, then the global layout dispatch
        // notifies tree observers.
        manuallyLayoutChildren()
        viewTreeObserver.dispatchOnGlobalLayout()
      })
  }

  /**
   * Registered on the banner in onBannerAdsLoaded; the name and info strings are passed through
   * unchanged.
   */
  override fun onAppEvent(name: String, info: String) {
    val event = Arguments.createMap()
    event.putString("name", name)
    event.putString("info", info)
    sendEvent("onAppEvent", event)
  }

  @SuppressLint("BinaryOperationInTimber")
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    Timber.d("${hashCode()} onAttachedToWindow:\nuuid          : $instanceUuid\nisAdActive    : $isAdActive\nautoLoad      : $isAutoLoad \nnativeAdView  : ${nativeAdView?.hashCode()}\nloadedNativeAd: ${loadedNativeAd?.hashCode()}")
    // Re-attaching after a load is harmless because loadDFPAds returns early once a load has
    // started.
    if (isAdActive && isAutoLoad) {
      loadDFPAds()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    Timber.d("${hashCode()} onDetachedFromWindow: uuid: $instanceUuid")
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    Timber.d("${hashCode()} onLayout: $changed $l $t $r $b")
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    Timber.d("${hashCode()} onSizeChanged: $w $h $oldw $oldh")
    // Only real size changes schedule a relayout, so repeated same-size callbacks cost nothing.
    if (w != oldw || h != oldh) {
      relayoutOnNextFrame()
    }
  }

  /**
   * Start loading ads.
   */
  private fun loadAds(uuid: String, adUnitId: String, pageSource: String) {
    // Read before the config is built; a null activity abandons the request while adsLoadStarted
    // stays true.
    val activity: Activity? = activity
    val adSizes = getBannerAdSize()
    val isNativeAdsOnly = adSizes.isEmpty()
    // Null when apsAdSize is unset; otherwise its width and height are copied into a GlowAdSize.
    val apsAdSizeGlow = this.apsAdSize?.let {
      GlowAdSize().apply {
        width = it.width
        height = it.height
      }
    }

    val adRequestConfig = AdRequestConfig(uuid, adUnitId, emptyList(), apsAdSizeGlow, apsSlotUUID, 0,  null, isNativeAdsOnly)
    // Example: validAdSizes of null gives an empty cachedAdSizes, and isNativeAdsOnly is true.
    adRequestConfig.cachedAdSizes = adSizes
    adRequestConfig.targetingParams = customTargetMap
    adRequestConfig.keywords = this.testDevices
    if (activity == null) {
      Timber.w("${hashCode()}" + "loadAds: current activity is null, give up")
      return
    }
    Timber.d("${hashCode()}" + "loadAds: uuid: $uuid, adUnitId: $adUnitId")
    dfpAdsManager.loadAds(
      activity,
      adRequestConfig,
      pageSource,
      object : BaseDFPAdsManager.LoadAdsCallback() {
        // Only the message reaches JavaScript, under error.message; the code is only logged.
        override fun onAdsLoadFailed(errorCode: Int, errorMessage: String, uuid: String) {
          Timber.w("${hashCode()} onAdsLoadFailed: uuid:$uuid adUnitId:$adUnitId code:$errorCode message:$errorMessage")
          val event = Arguments.createMap()
          val error = Arguments.createMap()
          error.putString("message", errorMessage)
          event.putMap("error", error)
          sendEvent("onAdFailedToLoad", event)
        }

        // Stores the banner first so that a later setBannerViewContainer can attach it; if no
        // container is set yet, attachBanner returns and the banner waits in loadedBannerAd.
        override fun onBannerAdsLoaded(publisherAdView: AdManagerAdView, uuid: String) {
          Timber.d("onBannerAdsLoaded: uuid:$uuid adUnitId:$adUnitId")
          loadedBannerAd = publisherAdView
          publisherAdView.appEventListener = this@RNDFPNativeAdRequestView
          sendSizeChange(publisherAdView.adSize)
          sendBannerViewLoaded(publisherAdView)
          attachBanner(bannerViewContainer, publisherAdView)
        }

        // Same order as for banners: store, notify JavaScript, then bind if the native view is
        // already known.
        override fun onNativeAdsLoaded(nativeAd: NativeAd, uuid: String) {
          Timber.d("onNativeAdsLoaded: uuid: $uuid adUnitId: $adUnitId")
          loadedNativeAd = nativeAd
          sendNativeAdLoaded(nativeAd)
          attachNativeAd(nativeAdView, nativeAd)
        }

        // Opened and closed events carry no payload.
        override fun onAdClosed() {
          super.onAdClosed()
          sendEvent("onAdClosed", null)
        }

        override fun onAdOpened() {
          super.onAdOpened()
          sendEvent("onAdOpened", null)
        }
      }
    )
  }

  /**
   * Load Google Ads
   */
  private fun loadDFPAds(forceLoad: Boolean = false) {
    // Example: a second attach after a banner has loaded returns here, while onLoadAdsCommand
    // passes forceLoad and requests again, and the callback replaces the stored ad.
    if (!forceLoad && (adsLoadStarted || loadedNativeAd != null || loadedBannerAd != null)) {
      Timber.d("${hashCode()} loadDFPAds, ads already loaded.")
      return
    }

    val adUnitId = this.adUnitID
    // isEmpty treats null and "" alike, so the !! below cannot throw.
    if (TextUtils.isEmpty(adUnitId)) {
      Timber.w("${hashCode()} loadDFPAds, adUnit is id is null, give up load ads.")
      return
    }

    Timber.d("${hashCode()} loadDFPAds, start load ads.")
    // Set before the asynchronous request so that attaches or activations during loading do not
    // send a second one.
    this.adsLoadStarted = true
    loadAds(instanceUuid, adUnitId!!, pageSource)
  }

  /**
   * Measures every child to exactly this view's measured size and lays it out at the origin.
   */
  private fun manuallyLayoutChildren() {
    // The do-while runs once per child and is guarded by childCount > 0; each child is measured
    // EXACTLY to this view's measured size and placed at the origin, so all children overlap and
    // fill the view.
    val childCount = childCount
    if (childCount > 0) {
      var i = 0
      do {
        val j = i + 1
        Timber.d("${hashCode()} manuallyLayoutChildren: $i")
        val child = getChildAt(i)
        child.measure(
          View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        )
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        if (j >= childCount) {
          break
        } else {
          i = j
        }
      } while (true)
    }
  }

  /**
   * The container is emptied and the banner is taken from any previous parent, since a View can
   * have only one parent and addView throws otherwise.
   */
  private fun attachBanner(container: ViewGroup?, banner: AdManagerAdView?) {
    Timber.d("${hashCode()}" + "onBannerLoaded: $instanceUuid")
    if (container == null) {
      Timber.i("${hashCode()}" + "onBannerLoaded: $instanceUuid container null")
      return
    }
    if (banner == null) {
      Timber.i("${hashCode()}" + "onBannerLoaded: $instanceUuid banner null")
      return
    }

    container.removeAllViews()
    (banner.parent as? ViewGroup)?.removeView(banner)
    container.addView(banner)
    Timber.d("${hashCode()}" + "onBannerLoaded: $instanceUuid done")
  }

  /**
   * With no adUnitID the menu is not shown; the id is used for logging and the hide intent.
   */
  fun showAdMenu(viewId: Int) {
    val adUnitId = this.adUnitID ?: return
    showPopupMenu(viewId, adUnitId)
  }

  private fun showPopupMenu(adMenuViewId: Int, adUnitId: String) {
    val activity: Activity = activity ?: return
    // requireViewById throws when the activity has no view with this id, so the menu anchor is
    // non-null past this point.
    val items = activity.requireViewById<View>(adMenuViewId)
    Preconditions.checkNotNull(items)
    Blaster.logEvent("button_click_external_ads_menu", "placement_id", adUnitId)
    val popupMenu = PopupMenu(context, items)
    popupMenu.menuInflater.inflate(R.menu.d, popupMenu.menu)
    // Both known items log an event and start an activity; any other item only dismisses the menu,
    // and returning true marks the click as handled.
    popupMenu.setOnMenuItemClickListener { menuItem ->
      val id = menuItem.itemId
      val ctx = context
      if (id == R.id.h2) {
        Blaster.logEvent("button_click_external_ads_menu_hide", "placement_id", adUnitId)
        // The intent comes from iAppInfo, built from the ad unit id.
        ctx.startActivity(iAppInfo.createActivityIntent(adUnitId))
      } else if (id == R.id.Y1) {
        // About ads
        Blaster.logEvent("button_click_external_ads_menu_about", "placement_id", adUnitId)
        val openUrl = Intent(Intent.ACTION_VIEW)
        openUrl.data = Uri.parse("https://ads-info.example/about_ads")
        ctx.startActivity(openUrl)
      }
      popupMenu.dismiss()
      true
    }
    popupMenu.show()
  }

  fun onLoadAdsCommand() {
    Timber.d("${hashCode()} onLoadAdsCommand")
    loadDFPAds(true)
  }

  /**
   * When the descendant lookup found nothing but an id was registered, the whole activity is
   * searched; if the view or the ad is still missing, it returns quietly and the ad waits in
   * loadedNativeAd.
   */
  private fun attachNativeAd(adView: NativeAdView?, nativeAd: NativeAd?) {
    val activity: Activity = activity ?: return
    var nAdView: NativeAdView? = adView
    if (nativeAdsViewId > 0 && nAdView == null) {
      nAdView = activity.findViewById<NativeAdView>(nativeAdsViewId)
    }

    if (nAdView == null) {
      Timber.i("${hashCode()}" + "onNativeAdsLoaded: cancel adView null")
      return
    }

    if (nativeAd == null) {
      Timber.i("${hashCode()}" + "onNativeAdsLoaded: ad null")
      return
    }

    nAdView.setNativeAd(nativeAd)
    Timber.d("${hashCode()}" + "onNativeAdsLoaded: done")
  }

  private fun sendBannerViewLoaded(publisherAdView: AdManagerAdView) {
    // With no ad size, no event is sent; the payload is {banner: {width, height,
    // adNetworkClassName}}, with an empty class name when there is no mediation info.
    val adSize: AdSize = publisherAdView.adSize ?: return
    val width = adSize.width
    val height = adSize.height
    val event = Arguments.createMap()
    event.putDouble("width", width.toDouble())
    event.putDouble("height", height.toDouble())
    var adNetworkClassName = ""
    val responseInfo = publisherAdView.responseInfo
    responseInfo?.mediationAdapterClassName?.let {
      adNetworkClassName = it
    }
    event.putString("adNetworkClassName", adNetworkClassName)
    val bannerData = Arguments.createMap()
    bannerData.putMap("banner", event)
    sendEvent("onBannerViewLoaded", bannerData)
  }

  /**
   * The container is looked up only in this view and its descendants; a null result clears the
   * stored container, and if a banner is already loaded it is attached at once.
   */
  fun setBannerViewContainer(viewId: Int) {
    Timber.d("${hashCode()} setBannerViewContainer $viewId");
    val container = findViewById<ViewGroup>(viewId)
    this.bannerViewContainer = container
    attachBanner(container, loadedBannerAd)
  }

  /**
   * The id is kept for the activity-wide fallback in attachNativeAd, and an ad that has already
   * loaded is bound immediately.
   */
  @SuppressLint("BinaryOperationInTimber")
  fun setNativeAdsView(viewId: Int) {
    this.nativeAdsViewId = viewId
    nativeAdView = findViewById<NativeAdView>(viewId)
    Timber.d("${hashCode()} setNativeAdsView $viewId\nnativeAdView:${this.nativeAdView?.hashCode()} \nmediaView   :${nativeAdView?.mediaView?.hashCode()}\nad          :${loadedNativeAd?.toLogString(false)}")
    attachNativeAd(this.nativeAdView, this.loadedNativeAd)
  }
}
