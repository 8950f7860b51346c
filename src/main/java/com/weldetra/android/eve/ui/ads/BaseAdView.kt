/*
 * Shows one ad slot in a list. setData records the request's uuid as the one wanted and asks the
 * injected ad manager to load it. The load callback fills the view with a native ad or a banner,
 * or falls back to fillNativoAd when the load fails. onFillFinished then shows or hides the view.
 * The uuidToLoad/uuidLoaded pair makes late callbacks for a replaced request do nothing.
 * Subclasses supply the layout, page source, per-style holders and action animation; the view
 * stays hidden from inflation until a fill succeeds.
 */
package com.weldetra.android.eve.ui.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.ads.BaseDFPAdsManager
import com.weldetra.android.ads.DFPAdsViewImpl
import com.weldetra.android.ads.logging.toLogString
import com.weldetra.android.eve.R
import com.weldetra.android.freeway.premium.Constants
import com.weldetra.android.freeway.rn.ads.AdsActionAnimationController
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.di.Injection
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber

abstract class BaseAdView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DFPAdsViewImpl {
  /**
   * Set by Injection.inject in init, before inflation, so isAttached can use it from the first
   * setData on.
   */
  @Inject
  lateinit var dfpAdsManager: DFPAdsManager

  @Inject
  lateinit var nativoAdsManager: EveNativoAdsManger

  /**
   * Uuid of the most recent request; canDisplayAd rejects any callback whose uuid differs.
   */
  var uuidToLoad: String? = null
  /**
   * Set only by a successful fill; setData compares it with uuidToLoad to skip rebinding a config
   * that is already shown.
   */
  var uuidLoaded: String? = null
  /**
   * Held weakly and only read by fillNativoAd, which gives up when the list has been collected.
   */
  var recyclerViewRef: WeakReference<RecyclerView>? = null
  var position = 0
  /**
   * Lookup cache for findCachedView, keyed by view id.
   */
  var views = SparseArray<View>()

  /**
   * Created by fillWithNativeAd for the current ad and cleared by canDisplayAd before every fill
   * that is allowed to run.
   */
  var adsActionAnimationController: AdsActionAnimationController? = null

  abstract val layout: Int
  abstract val pageSource: String

  /**
   * Nativo Ad code, return null if nativo is not needed
   */
  abstract val nativoAdType: EveNativoAdsManger.AdUnit?

  /**
   * Returns the holder for the given style, or null if the style can't be shown.
   */
  abstract fun prepareViewHolder(style: Int): DFPAdsViewImpl.AdsViewHolder?

  var requiredStyle: Int = -1

  /**
   * Runs during base construction, so the subclass's layout getter and onViewInflated are called
   * before the subclass's own initializers have run.
   */
  init {
    Injection.inject(context, this)
    inflateLayout()
  }

  /**
   * Called right after inflation and before the view is hidden.
   */
  open fun onViewInflated() {
    // do nothing
  }

  /**
   * Whether the body text should be shortened to fit beside the headline.
   */
  abstract fun shouldLimitBodyLines(): Boolean

  fun inflateLayout() {
    LayoutInflater.from(context).inflate(layout, this, true)
    onViewInflated()

    // we hide this view first (will be displayed after filled)
    updateVisibility(false)
  }

  /**
   * Allows a fill only when the user is not premium, the uuid is still the wanted one and the
   * activity is alive. On success it also drops the previous ad's animation controller.
   */
  private fun canDisplayAd(uuid: String): Boolean {
    return when {
      !isAttached() -> false.also { Timber.w("should not show") }
      uuidToLoad != uuid -> false.also { Timber.w("$uuid out of date, should be $uuidToLoad") }
      !isAdsEnabled() -> false.also { Timber.w("cancel as activity is finishing") }
      else -> {
        adsActionAnimationController = null
        true
      }
    }
  }

  /**
   * Walks the ContextWrapper chain; returns null when no Activity is found, for example with an
   * application context.
   */
  override fun getActivity(): Activity? {
      // unwrap until we get an Activity class
      var context = context
      while (context is ContextWrapper) {
        if (context is Activity) {
          return context
        }
        context = context.baseContext
      }
      return null
    }

  /**
   * The list and adapter position are only used by fillNativoAd.
   */
  open fun attachRecyclerView(recyclerView: WeakReference<RecyclerView>, position: Int) {
    recyclerViewRef = recyclerView
    this.position = position
  }

  /**
   * Ads are treated as attached only for non-premium users, as reported by dfpAdsManager.
   */
  override fun isAttached(): Boolean {
    return !dfpAdsManager.isPremiumUser
  }

  /**
   * False when there is no Activity or it is finishing.
   */
  override fun isAdsEnabled(): Boolean {
    return getActivity()?.let { !it.isFinishing } ?: false
  }

  /**
   * Opens the premium home screen, tagged with the ad-free feature and this ad unit, instead of
   * hiding anything itself.
   */
  override fun hideAd(adUnitId: String) {
    NativeNavigatorUtil.openPremiumHome(context, Constants.FeatureTag.AD_FREE.tag, "dfp-ad:$adUnitId")
  }

  override fun openAdMenu(context: Context, v: View, adUnitCode: String) {
    super.openAdMenu(context, v, adUnitCode)
  }

  fun setData(data: AdRequestConfig) {
    // For premium users both uuids are cleared, so a later non-premium bind of the same config
    // loads again instead of being skipped.
    if (!isAttached()) {
      uuidToLoad = null
      uuidLoaded = null
      updateVisibility(false)
      return
    }

    val uuid = data.uuid
    Timber.d("initData uuid:" + uuid + " uuidToLoad" + uuidToLoad
        + " uuidLoaded:" + uuidLoaded)
    // Skips only when the uuid is both wanted and loaded. If "a" was requested but has not loaded
    // yet, uuidLoaded differs and binding "a" again starts another load.
    if (uuidLoaded == data.uuid && uuidToLoad == data.uuid) {
      // current ad already setData, skip
      return
    }

    // hide the view first
    updateVisibility(false)

    // remove the ads message view if exists
    val adsStatusView = findViewById<View>(R.id.adsMessage)
    if (adsStatusView != null) {
      removeView(adsStatusView)
    }

    // Set before loading so callbacks for any earlier uuid fail canDisplayAd.
    uuidToLoad = uuid
    loadAds(data)

    // Stops whatever animation the current controller runs; a successful fill later replaces that
    // controller.
    adsActionAnimationController?.stopAnimation()
  }

  fun stopAnimation() {
    adsActionAnimationController?.stopAnimation()
  }

  fun startAnimation() {
    adsActionAnimationController?.startAnimation()
  }

  /**
   * this method is called async, so we have to check if this AdView is still in screen
   */
  fun loadAds(config: AdRequestConfig) {
    // Without an Activity no request is made and the view stays hidden.
    val activity = getActivity() ?: return
    Timber.d("@loadAdsData " + config.toLogString(false))
    val callback = object : BaseDFPAdsManager.LoadAdsCallback() {
      override fun onNativeAdsLoaded(nativeAd: NativeAd, uuid: String) {
        Timber.d("@onNativeAdsLoaded uuid:$uuid")
        // The && short-circuits, so binding happens only when display is allowed.
        onFillFinished(uuid, canDisplayAd(uuid) && fillWithNativeAd(nativeAd, config.adUnitId, config.uuid))
      }

      override fun onAdsLoadFailed(errorCode: Int, errorMessage: String, uuid: String) {
        Timber.d("@onAdsLoadFailed uuid: $uuid code:$errorCode message:$errorMessage")
        // A failed ad-manager load falls back to the section URL of the same config.
        val isFilled = canDisplayAd(uuid) && fillNativoAd(config.nativeSectionUrl)
        onFillFinished(uuid, isFilled)
      }

      override fun onBannerAdsLoaded(publisherAdView: AdManagerAdView, uuid: String) {
        Timber.d("@onBannerAdsLoaded uuid:$uuid")
        onFillFinished(uuid, canDisplayAd(uuid)
            && fillBannerAd(publisherAdView, config.adUnitId, config.uuid))
      }
    }
    dfpAdsManager.loadAds(
      activity, config, pageSource, callback,
      isNative = false
    )
  }

  /**
   * A success marks the uuid as loaded and shows the view; a fill is only true after canDisplayAd
   * passed. A failure hides the view only if it concerns the uuid still wanted, so a stale failure
   * cannot hide a newer ad.
   */
  open fun onFillFinished(uuid: String, isFilled: Boolean) {
    Timber.d("@afterFill $uuid $isFilled")
    if (isFilled) {
      uuidLoaded = uuid
      updateVisibility(true)
    } else if (uuid == uuidToLoad) {
      updateVisibility(false)
    }
  }

  override fun bindNativeAd(nativeAd: NativeAd, holder: DFPAdsViewImpl.AdsViewHolder, adUnitCode: String) {
    super.bindNativeAd(nativeAd, holder, adUnitCode)
  }

  override fun bindAdManagerAdView(adManagerAdView: AdManagerAdView, holder: DFPAdsViewImpl.AdsViewHolder, adUnitCode: String) {
    super.bindAdManagerAdView(adManagerAdView, holder, adUnitCode)
  }

  /**
   * Returns the animation for the action area of the given style, or null if there is none.
   */
  abstract fun createAnimationController(style: Int): AdsActionAnimationController?

  open fun fillWithNativeAd(nativeAd: NativeAd, adUnitCode: String, uuid: String): Boolean {
    // determine the style from the media content if no known style is required
    var style = requiredStyle
    // Only styles 0 and 1 are taken from requiredStyle. Any other value, such as the default -1,
    // is derived from the media: an ad with video content gets 1, otherwise 0.
    if (style != 0 && style != 1) {
      val content = nativeAd.mediaContent
      val isMedia = content != null
          && content.videoController != null
          && content.videoController.hasVideoContent()
      style = if (isMedia) 1 else 0
    }

    // With no holder for the style the fill fails and the view stays hidden.
    val holder = prepareViewHolder(style) ?: return false
    bindNativeAd(nativeAd, holder, adUnitCode)

    // view setting, for some AdStyle, we want to constrain the length of the detail
    if (shouldLimitBodyLines()) {
      // apply some limitation for the body view
      if (holder.headlineView != null && holder.bodyView != null) {
        val headlineView = holder.headlineView as TextView
        val bodyView = holder.bodyView as TextView
        // Line counts are only known after layout, so the check waits for the next one.
        headlineView.runOnNextLayout {
          val headlineLines = headlineView.lineCount
          // Keeps headline plus body within three lines: a one-line headline leaves the body two
          // lines, and three or more headline lines hide the body.
          if (headlineLines >= 3) {
            bodyView.visibility = View.GONE
          } else {
            bodyView.maxLines = 3 - headlineLines
            bodyView.visibility = View.VISIBLE
          }
        }
      }
    }

    // now, we use style to provide default animation
    adsActionAnimationController = createAnimationController(style)
    // The animation starts 200 ms after posting on the controller's action view.
    adsActionAnimationController?.let { controller ->
      // start the animation after a short delay
      controller.actionView.postDelayed({
        controller.startAnimation()
      }, 200)
    }
    return true
  }

  /**
   * Returns true once the section load is requested, not when content arrives. It needs a
   * non-empty URL, a live list, an Activity and a non-null nativoAdType. It passes this view, the
   * list and the stored position to the nativo manager.
   */
  open fun fillNativoAd(url: String?): Boolean {
    if (url.isNullOrEmpty()) {
      Timber.e("@fillNativo empty")
      return false
    }

    val recyclerView = recyclerViewRef?.get()
    if (recyclerView == null) {
      Timber.e("@fillNativo np recyclerView")
      return false
    }

    val activity = getActivity() ?: return false
    val nativoAdType = nativoAdType ?: return false
    Timber.d("@fillNativo $nativoAdType $url")
    nativoAdsManager.loadSection(activity as BaseActivity,
        nativoAdType, url, pageSource,
        this, recyclerView, position
    )
    return true
  }

  /**
   * Banners always use style 2, whatever requiredStyle says.
   */
  open fun fillBannerAd(publisherAdView: AdManagerAdView, adUnitCode: String, uuid: String): Boolean {
    // prepare a holder for the banner style
    val style = 2
    val holder = prepareViewHolder(style) ?: return false
    bindAdManagerAdView(publisherAdView, holder, adUnitCode)

    return true
  }

  /**
   * Toggles both this view and its child with id dummy, if present.
   */
  fun updateVisibility(visible: Boolean) {
    if (visible) {
      visibility = View.VISIBLE
      findCachedView(R.id.dummy)?.visibility = View.VISIBLE
    } else {
      visibility = View.GONE
      findCachedView(R.id.dummy)?.visibility = View.GONE
    }
  }

  /**
   * Cache misses are looked up with findViewById and stored under their id.
   */
  fun findCachedView(id: Int): View? {
    var view = views.get(id)
    if (view == null) {
      view = findViewById<View>(id)
      views.put(id, view)
    }
    return view
  }

  /**
   * Only adds size logging to the normal layout.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    Timber.d("onLayout " + top + " " + bottom + " " + (bottom - top))
  }

  companion object
}
