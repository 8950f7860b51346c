/*
 * Hosts a Google Ad Manager ad inside a React Native view and reports its lifecycle to JavaScript
 * as component events. When the view is attached with an ad unit id and no child, loadAds builds
 * an AdRequestConfig from the view's properties and hands it to the injected dfpAdsManager with a
 * callback. A loaded banner is added as the only child, then a size-change event and a loaded
 * event are sent. Size changes schedule a next-frame relayout that measures children to the view's
 * own size. showMenu opens a popup whose items are handled by onPopupMenuItemClick.
 */
package com.weldetra.android.freeway.rn.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Choreographer
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.ads.BaseDFPAdsManager
import com.weldetra.android.ads.rest.GlowAdSize
import com.weldetra.android.freeway.di.IAppInfo
import com.weldetra.android.prime.R
import com.weldetra.android.trion.di.Injection
import com.weldetra.log.Blaster
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.common.base.Preconditions
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

/**
 * The view is only ever built from a Context, so the lint check for the standard view constructors
 * is silenced.
 */
@SuppressLint("ViewConstructor")
class RNDFPAdsView(context: Context) : ReactViewGroup(context) {

  /**
   * Filled by Injection.inject in init; reading either field before injection throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var iAppInfo: IAppInfo
  @Inject lateinit var dfpAdsManager: BaseDFPAdsManager

  var testDevices: Array<String>? = null
  /**
   * Copied into the request's cachedAdSizes through bannerAdSize; null becomes an empty array.
   */
  var validAdSizes: Array<AdSize>? = null
  var adUnitID: String? = null
  var apsSlotUUID: String? = null
  /**
   * Converted to a GlowAdSize with the same width and height; null leaves the slot size null.
   */
  var apsAdSize: AdSize? = null
  var bsaConfigId: String? = null
  var bsaAccountId: String? = null
  var bsaServerUrl: String? = null
  var pageSource: String = ""
  /**
   * Sent unchanged as the request's targetingParams.
   */
  var customTargetMap: HashMap<String, String> = hashMapOf()

  // uuid for ad
  private val uuid: String = UUID.randomUUID().toString()

  companion object {
    const val EVENT_LOADED = "onBannerViewLoaded"
    const val EVENT_FAILED_TO_LOAD = "onAdFailedToLoad"
    const val EVENT_SIZE_CHANGE = "onSizeChange"
    const val EVENT_AD_OPENED = "onAdOpened"
    const val EVENT_AD_CLOSED = "onAdClosed"

    // Static helpers that forward to the instance methods, used by the load callback and the frame
    // callback.
    fun relayoutView(view: RNDFPAdsView) {
      view.layoutChildren()
    }

    fun notifyEvent(view: RNDFPAdsView, eventType: String, data: WritableMap?) {
      view.sendEvent(eventType, data)
    }

    fun notifySizeChange(view: RNDFPAdsView, size: AdSize) {
      view.sendSizeChange(size)
    }

    // Item h2 logs and starts the activity intent built by iAppInfo for this ad unit; item Y1 logs
    // and opens a web page with ACTION_VIEW; any other item only dismisses. Returns true in every
    // case, so the click counts as handled.
    fun onPopupMenuItemClick(
        nativeBannerView: RNDFPAdsView,
        adUnitId: String,
        menu: PopupMenu,
        item: MenuItem
    ): Boolean {
      val id = item.itemId
      val ctx = nativeBannerView.context
      if (id == R.id.h2) {
        Blaster.logEvent("button_click_external_ads_menu_hide", "placement_id", adUnitId)
        ctx.startActivity(nativeBannerView.iAppInfo.createActivityIntent(adUnitId))
      } else if (id == R.id.Y1) {
        Blaster.logEvent("button_click_external_ads_menu_about", "placement_id", adUnitId)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://company.example/about_ads")
        ctx.startActivity(intent)
      }
      menu.dismiss()
      return true
    }

  }

  /**
   * Runs during construction, so both injected fields are set before any attach, load or menu
   * click.
   */
  init {
    Injection.inject(context, this)
  }

  /**
   * Null when the context is not a ThemedReactContext or has no current activity; loadAds and
   * showPopupMenu then do nothing.
   */
  private val activity: Activity?
    get() = (context as? ThemedReactContext)?.currentActivity


  fun loadAds(uuid: String, adUnitId: String, pageSource: String) {
    val activity = this.activity
    if (activity == null) {
      Timber.w("loadAds: current activity is null, give up")
      return
    }

    Timber.d("loadAds: uuid: $uuid, adUnitId: $adUnitId")

    // For example an apsAdSize of 320x50 becomes a GlowAdSize with width 320 and height 50.
    val aSlotSize = this.apsAdSize?.let {
      GlowAdSize().also { size ->
        size.width = it.width
        size.height = it.height
      }
    }
    val adRequestConfig = AdRequestConfig(uuid, adUnitId, emptyList(), aSlotSize, apsSlotUUID, 0, null)
    adRequestConfig.cachedAdSizes = bannerAdSize
    adRequestConfig.targetingParams = customTargetMap
    adRequestConfig.keywords = testDevices

    dfpAdsManager.loadAds(
        activity,
        adRequestConfig,
        pageSource,
        object : BaseDFPAdsManager.LoadAdsCallback() {
          override fun onAdClosed() {
            super.onAdClosed()
            notifyEvent(this@RNDFPAdsView, EVENT_AD_CLOSED, null)
          }

          override fun onAdOpened() {
            super.onAdOpened()
            notifyEvent(this@RNDFPAdsView, EVENT_AD_OPENED, null)
          }

          override fun onAdsLoadFailed(code: Int, message: String, uuid: String) {
            Timber.w("onAdsLoadFailed: " + "uuid:" + uuid + " adUnitId:" + adUnitId + " code:" + code + " message:" + message)

            val event: WritableMap = Arguments.createMap()
            val error: WritableMap = Arguments.createMap()
            error.putString("message", message)
            event.putMap("error", error)
            notifyEvent(this@RNDFPAdsView, EVENT_FAILED_TO_LOAD, event)
          }

          override fun onBannerAdsLoaded(publisherAdView: AdManagerAdView, uuid: String) {
            Timber.d("onBannerAdsLoaded: " + "uuid:" + uuid + " adUnitId:" + adUnitId)
            // Keeps at most one banner child and never adds a view that already has a parent,
            // which addView would reject with an IllegalStateException.
            if (childCount == 0 && publisherAdView.parent == null) {
              this@RNDFPAdsView.addView(publisherAdView)
            } else {
              Timber.w("banner view already added or this container already has an banner added")
            }
            // The size-change event is sent before the loaded event, so JavaScript receives the
            // dimensions first.
            val adSize = publisherAdView.adSize
            notifySizeChange(this@RNDFPAdsView, adSize)
            notifyEvent(this@RNDFPAdsView, EVENT_LOADED, null)
          }

          // Native ads are not added to the view; only the loaded event is sent, with no size
          // change.
          override fun onNativeAdsLoaded(
              ad: NativeAd,
              uuid: String
          ) {
            Timber.d("onNativeAdsLoaded: uuid: $uuid adUnitId: $adUnitId")
            notifyEvent(this@RNDFPAdsView, EVENT_LOADED, null)
          }
        })
  }

  /**
   * Builds a new array on each read; null validAdSizes yields an empty array.
   */
  private val bannerAdSize: Array<AdSize>
    get() {
      val slotSizes: MutableList<AdSize> = ArrayList()
      if (validAdSizes != null) {
        for (size in validAdSizes!!) {
          slotSizes.add(size)
        }
      }
      return slotSizes.toTypedArray()
    }

  /**
   * Each child is measured to exactly this view's measured size and placed at the top-left. For
   * example, a container measured at 1080x150 px lays its banner out from (0,0) to (1080,150). The
   * do-while runs only after numChildren > 0 is checked.
   */
  fun layoutChildren() {
    val numChildren = childCount
    if (numChildren > 0) {
      var i = 0
      do {
        val child = getChildAt(i)
        child.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
      } while (++i < numChildren)
    }
  }

  /**
   * Does nothing until adUnitID is set.
   */
  fun showMenu(id: Int) {
    val adUnitId = adUnitID ?: return
    showPopupMenu(id, adUnitId)
  }

  fun showPopupMenu(menuId: Int, adUnitId: String) {
    val activity = activity ?: return
    // requireViewById throws if no view with this id exists in the activity's hierarchy.
    val view: View = activity.requireViewById(menuId)
    Preconditions.checkNotNull(view)
    Blaster.logEvent("button_click_external_ads_menu", "placement_id", adUnitId)
    val popup = PopupMenu(context, view)
    val inflater = popup.menuInflater
    inflater.inflate(R.menu.d, popup.menu)
    popup.setOnMenuItemClickListener { item ->
      onPopupMenuItemClick(
          this@RNDFPAdsView, adUnitId,
          popup,
          item
      )
    }
    popup.show()
  }

  /**
   * Targets the JavaScript component through this view's id; the cast throws if the context is not
   * a ReactContext.
   */
  fun sendEvent(eventType: String, data: WritableMap?) {
    (context as ReactContext)
        .getJSModule(RCTEventEmitter::class.java)
        .receiveEvent(
            id,
            eventType,
            data
        )
  }

  fun sendSizeChange(size: AdSize) {
    val ctx = context as ReactContext
    val data: WritableMap = Arguments.createMap()
    var width: Int
    var height: Int
    // Fluid has no fixed dimensions of its own, so its pixel size in this context is converted to
    // dp. Other sizes already give dp, so a 320x50 banner is sent as width 320.0 and height 50.0.
    if (size === AdSize.FLUID) {
      width = PixelUtil.toDIPFromPixel(size.getWidthInPixels(ctx).toFloat()).toInt()
      height = PixelUtil.toDIPFromPixel(size.getHeightInPixels(ctx).toFloat()).toInt()
    } else {
      width = size.width
      height = size.height
    }
    data.putDouble("width", width.toDouble())
    data.putDouble("height", height.toDouble())
    sendEvent(EVENT_SIZE_CHANGE, data)
  }


  /**
   * Deferring to the next Choreographer frame lets the new size settle before children are
   * measured against it.
   */
  fun scheduleLayoutCheck() {
    Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
      override fun doFrame(frameTimeNanos: Long) {
        // On the next frame, lay out the children again and notify global layout listeners
        relayoutView(this@RNDFPAdsView)
        viewTreeObserver.dispatchOnGlobalLayout()
      }
    })
  }

  /**
   * Returning when a child exists stops a second load after a detach and re-attach; a null or
   * empty ad unit id skips loading.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (getChildCount() > 0) {
      Timber.d("onAttachedToWindow: ads already loaded")
      return
    }
    val unitId = adUnitID
    if (unitId == null || unitId.isEmpty()) {
      Timber.w("onAttachedToWindow: no adUnitId, give up load ads")
      return
    }
    Timber.d("onAttachedToWindow: start load ads uuid:$uuid adUnitId:$adUnitID")
    loadAds(uuid, unitId, pageSource)
  }

  /**
   * Only an actual change in width or height schedules a relayout.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (w != oldw || h != oldh) {
      scheduleLayoutCheck()
    }
  }

  /**
   * Only writes a debug log line.
   */
  fun logLoadAds() {
    Timber.d("onLoadAdsCommand")
  }
}
