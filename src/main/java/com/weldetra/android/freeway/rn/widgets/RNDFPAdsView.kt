/*
 * A React Native view container that asks the injected ads manager for an ad once it is attached
 * to a window, and reports the outcome to JavaScript as events. The ad unit id, slot UUID and page
 * source must be set before attachment, because onAttachedToWindow reads them only then and skips
 * loading when a child already exists. The manager's callback adds a loaded banner as the sole
 * child, reports its size and forwards open, close, leave-application and failure events, all
 * through RCTEventEmitter keyed by this view's id. When the size changes, the children are
 * measured and laid out by hand on the next Choreographer frame. showDismissMenu opens a popup
 * anchored to another view of the current activity.
 */
package com.weldetra.android.freeway.rn.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Choreographer
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import com.weldetra.android.ads.BaseDFPAdsManager
import com.weldetra.android.freeway.di.IAppInfo
import com.weldetra.android.prime.R
import com.weldetra.android.trion.di.Injection
import com.weldetra.log.Blaster
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.common.base.Preconditions
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class RNDFPAdsView(context: Context) : ReactViewGroup(context) {

    /**
     * Read once in onAttachedToWindow; null or empty means no request is made at all.
     */
    var adUnitID: String? = null
    var validAdSizes: Array<AdSize>? = null
    /**
     * Passed unchanged to loadAds and may be null.
     */
    var apsSlotUUID: String? = null
    var pageSource: String = ""
    var adSize: AdSize? = null

    var customTargetMap = HashMap<String, String>()

    /**
     * Expected to be filled by the Injection.inject call in init; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var dfpAdsManager: BaseDFPAdsManager
    var testDevices: Array<String>? = null
    @Inject lateinit var iAppInfo: IAppInfo

    /**
     * Generated once per view instance, so every request from this view uses the same identifier,
     * which the callbacks receive back as their uuid argument.
     */
    private val uuid = UUID.randomUUID().toString()

    init {
        // inject dependencies
        Injection.inject(context, this)
    }

    /**
     * Only a ThemedReactContext exposes the current activity; any other context yields null, which
     * makes both requestAds and the dismiss menu return early.
     */
    private val activity: Activity?
        get() {
            val context = context
            return if (context is ThemedReactContext)
                context.currentActivity
            else
                null
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A view that is detached and attached again keeps its existing banner instead of
        // requesting a second one.
        if (childCount > 0) {
            // ads already loaded, nothing to do
            Timber.d("onAttachedToWindow, ads already loaded.")
            return
        }

        val adUnitId = adUnitID
        if (TextUtils.isEmpty(adUnitId)) {
            // invalid adUnitId, nothing to do
            Timber.w("onAttachedToWindow, adUnit is id is null, give up load ads.")
            return
        } else {
            Timber.d("onAttachedToWindow, start load ads.")
        }

        // The !! cannot fail here, since TextUtils.isEmpty returns true for null and that branch
        // has already returned.
        requestAds(uuid, adUnitId!!, pageSource)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Layout is rescheduled only on a real change; for example, 320x50 to 320x50 posts
        // nothing, while 0x0 to 320x50 does.
        if (w != oldw || h != oldh) {
            postLayoutOnNextFrame()
        }
    }

    /**
     * Forces every child to exactly this container's measured size, placed at the top-left corner,
     * so a banner added with addView outside React's layout pass still gets a size.
     */
    private fun layoutChildren() {
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY))
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
    }

    /**
     * Deferred to the next frame, then dispatchOnGlobalLayout tells global layout listeners that
     * the children have moved.
     */
    private fun postLayoutOnNextFrame() {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                layoutChildren()
                viewTreeObserver.dispatchOnGlobalLayout()
            }
        })
    }

    fun onLoadAdsCommand() {
        Timber.d("onLoadAdsCommand")
    }

    fun showDismissMenu(viewId: Int) {
        // The ad unit id doubles as the placement id in the menu's logging and hide intent; when
        // it is null the call does nothing.
        val adUnitId = adUnitID ?: return
        showDismissMenuAt(viewId, adUnitId)
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // Core logic methods
    ///////////////////////////////////////////////////////////////////////////////////////////

    private fun requestAds(uuid: String, adUnitId: String, pageSource: String) {

        val activity = activity
        if (activity == null) {
            Timber.w("current activity is null, give up load ads.")
            return
        }

        Timber.d("loading ads, uuid: $uuid, adUnitId: $adUnitId")
        dfpAdsManager.loadAds(activity, uuid, adUnitId, apsSlotUUID, pageSource,
                object : BaseDFPAdsManager.LoadAdsCallback() {
                    override fun onBannerAdsLoaded(publisherAdView: PublisherAdView, uuid: String) {

                        Timber.d("onBannerAdsLoaded, uuid: $uuid, adUnitId: $adUnitId")

                        // addView on a view that already has a parent throws
                        // IllegalStateException, hence the parent check; the size and loaded
                        // events are sent in either branch.
                        if (childCount == 0 && publisherAdView.parent == null) {
                            addView(publisherAdView)
                        } else {
                            Timber.w("banner view already added or this container already has an banner added")
                        }

                        sendSizeChange(publisherAdView.adSize)
                        sendEvent("onBannerViewLoaded", null)
                    }

                    override fun onNativeAdsLoaded(ad: UnifiedNativeAd, uuid: String) {
                        Timber.d("onNativeAdsLoaded, uuid: $uuid, adUnitId: $adUnitId")

                        // A native ad is not added to the view; only the same loaded event as for
                        // banners is emitted.
                        sendEvent("onBannerViewLoaded", null)
                    }

                    override fun onAdsLoadFailed(errorCode: Int, uuid: String) {
                        // Known AdRequest error codes map to readable messages; any other code
                        // becomes "Unknown error".
                        val reason = when (errorCode) {
                            AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal error, an invalid response was received from the ad server."
                            AdRequest.ERROR_CODE_INVALID_REQUEST -> "Invalid ad request, possibly an incorrect ad unit ID was given."
                            AdRequest.ERROR_CODE_NETWORK_ERROR -> "The ad request was unsuccessful due to network connectivity."
                            AdRequest.ERROR_CODE_NO_FILL -> "The ad request was successful, but no ad was returned due to lack of ad inventory."
                            else -> "Unknown error"
                        }

                        Timber.w("onAdsLoadFailed, uuid: $uuid, adUnitId: $adUnitId, reason: $reason")

                        // JavaScript receives the payload shaped as {error: {message: reason}}.
                        val eventMap = Arguments.createMap()
                        val errorMap = Arguments.createMap()
                        errorMap.putString("message", reason)
                        eventMap.putMap("error", errorMap)

                        sendEvent("onAdFailedToLoad", eventMap)
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        sendEvent("onAdOpened", null)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        sendEvent("onAdClosed", null)
                    }

                    override fun onAdLeftApplication() {
                        super.onAdLeftApplication()
                        sendEvent("onAdLeftApplication", null)
                    }
                })

    }

    /**
     * Emits onSizeChange with width and height as doubles; the first branch is chosen only when
     * size is that exact AdSize instance (=== compares references), and toInt truncates, so 320.7
     * dp is reported as 320.
     */
    private fun sendSizeChange(size: AdSize) {
        // Throws ClassCastException if the view was created with a context that is not a
        // ReactContext.
        val reactContext = context as ReactContext

        val width: Int
        val height: Int

        val eventMap = Arguments.createMap()

        if (size === AdSize.k) {
            // this size is measured in pixels for the context and converted to dp
            width = PixelUtil.toDIPFromPixel(size.b(reactContext).toFloat()).toInt()
            height = PixelUtil.toDIPFromPixel(size.a(reactContext).toFloat()).toInt()
        } else {
            width = size.b()
            height = size.a()
        }

        eventMap.putDouble("width", width.toDouble())
        eventMap.putDouble("height", height.toDouble())

        sendEvent("onSizeChange", eventMap)
    }

    private fun showDismissMenuAt(viewId: Int, placementId: String) {

        val activity = activity
        activity ?: return

        val anchorView = activity.findViewById<View>(viewId)
        // Throws NullPointerException when viewId is not found in the activity's hierarchy, so the
        // menu is never shown without an anchor.
        Preconditions.checkNotNull(anchorView)

        Blaster.logEvent("button_click_external_ads_menu", "placement_id", placementId)

        val popupMenu = PopupMenu(context, anchorView)
        val menuInflater = popupMenu.menuInflater
        menuInflater.inflate(R.menu.freeway_dfp_ad_dismiss, popupMenu.menu)
        // The hide item starts the intent built by iAppInfo, the other known item opens an
        // external page with ACTION_VIEW, and any other id starts nothing; returning true marks
        // the click as handled.
        popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            val id = item.itemId
            val context = context
            if (id == R.id.hide) {
                Blaster.logEvent("button_click_external_ads_menu_hide", "placement_id", placementId)
                context.startActivity(iAppInfo.createHideAdsIntent(placementId))
            } else if (id == R.id.glow_ad) {
                Blaster.logEvent("button_click_external_ads_menu_about", "placement_id", placementId)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("https://ads-info.example/about_ads")
                context.startActivity(i)
            }

            popupMenu.a()
            true
        })

        popupMenu.d()
    }

    /**
     * For React views the view id is the React tag, so JavaScript delivers the event to this
     * component; a null map sends the event without a payload.
     */
    private fun sendEvent(eventName: String, event: WritableMap?) {
        val reactContext = context as ReactContext
        reactContext
                .getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(id, eventName, event)
    }
}
