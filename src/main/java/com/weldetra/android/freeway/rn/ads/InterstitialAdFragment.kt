/*
 * Shows an Ad Manager ad that has already loaded as a frameless dialog fragment that can be
 * dismissed from its toolbar. The companion's tryShow asks the ads manager to load an ad. When a
 * banner or native ad arrives, showInterstitial builds the fragment around the manager, the config
 * and one of the two ad objects, then adds it under the tag "interstitial ad". Once the view
 * exists, onViewCreated picks the native or banner path. prepareViewHolder hides the three ad
 * roots, reuses one from viewCache or inflates it from its ViewStub, and builds an AdsViewHolder
 * that is passed to bindNativeAd or bindAdManagerAdView. Only the secondary constructor sets the
 * fields, so an instance that the system recreates through the no-arg constructor finds them null
 * and dismisses itself.
 */
package com.weldetra.android.freeway.rn.ads

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.ads.BaseDFPAdsManager
import com.weldetra.android.ads.DFPAdsViewImpl
import com.weldetra.android.ads.DFPAdsViewImpl.AdsViewHolder
import com.weldetra.android.freeway.premium.Constants
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.R
import com.weldetra.android.swerve.util.PixelUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import timber.log.Timber

class InterstitialAdFragment : DialogFragment, DFPAdsViewImpl {
  private var adsManager: BaseDFPAdsManager? = null
  private var adRequestConfig: AdRequestConfig? = null
  private var nativeAd: NativeAd? = null
  private var publisherAdView: AdManagerAdView? = null
  private val viewCache = SparseArray<View>()
  private var animationController: AdsActionAnimationController? = null

  /**
   * True only while the fragment is added to an activity, so an ad is reported as enabled for
   * exactly as long as this dialog is attached.
   */
  override fun isAdsEnabled(): Boolean = isAdded

  /**
   * False for an instance built by the no-arg constructor, because no manager was ever supplied,
   * and also false once the supplied manager reports itself destroyed.
   */
  override fun isAttached(): Boolean = adsManager != null && !adsManager!!.isDestroyed

  /**
   * Opens the premium home screen with the AD_FREE feature tag and a source string built from the
   * unit id; for example, unit id "abc" gives "dfp-ad:abc". The dialog itself is left open.
   */
  override fun hideAd(adUnitId: String) {
    NativeNavigatorUtil.openPremiumHome(context,
        Constants.FeatureTag.AD_FREE.tag, "dfp-ad:$adUnitId")
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // STYLE_NO_FRAME drops the dialog's frame and title, leaving only the inflated layout themed
    // by R.style.b.
    setStyle(STYLE_NO_FRAME, R.style.b)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // attachToRoot is false because the fragment machinery attaches the returned view itself.
    return inflater.inflate(R.layout.c0, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (this.view?.findViewById<View>(R.id.Y5) as Toolbar).let {
      it.setNavigationOnClickListener { dismissAllowingStateLoss() }
    }
    // Both fields are null after a system re-creation, because only the secondary constructor sets
    // them, so the dialog closes instead of staying empty; the state-loss variant lets this run
    // even after state was saved.
    if (adRequestConfig == null || adsManager == null) {
      dismissAllowingStateLoss()
    } else {
      // showInterstitial guarantees that at least one ad object is non-null; if both were set, the
      // native ad would win.
      when {
        nativeAd != null -> showNativeAd(nativeAd!!, adRequestConfig!!.adUnitId,
            adRequestConfig!!.uuid)
        publisherAdView != null -> showBannerAd(
            publisherAdView!!,
            adRequestConfig!!.adUnitId,
            adRequestConfig!!.uuid)
      }
    }
  }

  /**
   * Hits are stored in the SparseArray, but a lookup that returns null is not stored, so a view
   * that is missing now is searched for again on the next call.
   */
  private fun findCachedView(resId: Int): View? {
    return viewCache[resId] ?: view?.findViewById<View>(resId)?.also {
      viewCache.put(resId, it)
    }
  }

  /**
   * @param viewType 0 for a native ad, 1 for a native video ad.
   * @return `null` if the container is not found.
   */
  private fun findAdContainer(viewType: Int): View? {
    // The inner container with id R.id.r is searched inside the chosen root; any viewType other
    // than 0 or 1, or a root that is not yet inflated, gives null.
    return when (viewType) {
      0 -> findCachedView(R.id.o4)
      1 -> findCachedView(R.id.q4)
      else -> null
    }?.findViewById<View>(R.id.r)
  }

  /**
   * Null when no container is found or the fragment has no context. The 24 dp argument is
   * converted to pixels, so on a density-3.0 screen it becomes 72 px.
   */
  private fun createAnimationController(viewType: Int): AdsActionAnimationController? {
    return findAdContainer(viewType)?.let {
      context?.let { ctx ->
        AdsActionAnimationController(it,
            ctx.resources.displayMetrics.heightPixels, PixelUtils.dpToPixels(24, ctx.resources).toInt(),
            ContextCompat.getColor(ctx, android.R.color.white),
            ContextCompat.getColor(ctx, R.color.l))
      }
    }
  }

  /**
   * @param viewType 0 for a native ad, 1 for a native video ad, anything else for a banner ad.
   * @return `null` if there was an error.
   */
  private fun prepareViewHolder(viewType: Int): AdsViewHolder? {
    // All three roots are hidden first, so only the one chosen below is visible afterwards.
    findCachedView(R.id.o4)?.visibility = View.GONE
    findCachedView(R.id.q4)?.visibility = View.GONE
    findCachedView(R.id.m4)?.visibility = View.GONE

    // Each type pairs an already inflated root with its ViewStub. A ViewStub removes itself from
    // the hierarchy once inflated, so on later calls the stub lookup gives null and the cached
    // root is used instead.
    val (adRootView, adRootStubView) = when (viewType) {
      0 -> findCachedView(R.id.o4) to view?.findViewById<ViewStub>(R.id.o5)
      1 -> findCachedView(R.id.q4) to view?.findViewById<ViewStub>(R.id.p5)
      else -> findCachedView(R.id.m4) to view?.findViewById<ViewStub>(R.id.n5)
    }

    // If inflation fails, the error is logged and the result becomes null, so the caller reports
    // failure instead of crashing.
    val inflatedAdRootView = adRootView ?: try {
      adRootStubView?.inflate()
    } catch (e: Error) {
      Timber.w("@prepareViewHolder inflate error: $e")
      null
    }

    // Null means neither the root nor its stub could be found or inflated.
    if (inflatedAdRootView == null) {
      Timber.w("@fillAdPublisherView np root")
      return null
    }
    inflatedAdRootView.visibility = View.VISIBLE
    // A banner holder carries the container for the AdManagerAdView, a menu button and the root as
    // its fallback view.
    return if (viewType == 2) {
      val container = inflatedAdRootView.findViewById<ViewGroup>(R.id.T3)
      val menuButton = inflatedAdRootView.findViewById<View>(R.id.c0)
      AdsViewHolder(
          adContainer = container, menuButtonView = menuButton,
          fallbackView = inflatedAdRootView)
    } else {
      // The inflated root may itself be the NativeAdView; if not, requireViewById throws
      // IllegalArgumentException when no child has that id.
      val adView: NativeAdView = inflatedAdRootView as? NativeAdView
          ?: inflatedAdRootView.requireViewById<NativeAdView>(R.id.l)
      val advertiserView = adView.findViewById<TextView>(R.id.a5)
      val iconView = adView.findViewById<ImageView>(R.id.m2)
      val headlineView = adView.findViewById<TextView>(R.id.i)
      val bodyView = adView.findViewById<TextView>(R.id.h)
      val ctaView = adView.findViewById<TextView>(R.id.y5)
      val mediaView = adView.findViewById<MediaView>(R.id.j)
      val adChoicesView = adView.findViewById<View>(R.id.k)
      AdsViewHolder(
          adView = adView, advertiserView = advertiserView,
          iconView = iconView, headlineView = headlineView, bodyView =
      bodyView,
          callToActionView = ctaView, mediaView = mediaView, adChoicesView = adChoicesView)
    }
  }

  private fun showBannerAd(adManagerAdView: AdManagerAdView, adUnitId: String,
      uuid: String?): Boolean {
    // Returns true once the banner is bound, or false when no view holder could be prepared.
    return prepareViewHolder(2)?.let {
      bindAdManagerAdView(adManagerAdView, it, adUnitId)
      true
    } ?: false
  }

  private fun showNativeAd(nativeAd: NativeAd, adUnitId: String, uuid: String?): Boolean {
    // Video content selects type 1 and no video selects type 0. A null mediaContent returns false
    // before any view is touched.
    val viewType = when (nativeAd.mediaContent?.hasVideoContent()) {
      true -> 1
      false -> 0
      else -> return false
    }
    val adsViewHolder = prepareViewHolder(viewType) ?: return false
    bindNativeAd(nativeAd, adsViewHolder, adUnitId)
    // The controller is built after binding; if no container is found it stays null and nothing
    // animates.
    animationController = createAnimationController(viewType)
    animationController?.also {
      // The animation starts on the main thread no sooner than 200 ms after binding.
      it.actionView.postDelayed({
        it.startAnimation()
      }, 200L)
    }
    return true
  }

  /**
   * The fragment framework needs this constructor to re-instantiate the fragment; it leaves every
   * field null, which onViewCreated treats as a reason to dismiss.
   */
  constructor() : super()

  /**
   * The only constructor that sets the ad state; showInterstitial always passes exactly one of
   * nativeAd or publisherAdView as non-null.
   */
  constructor(dfpAdsManager: BaseDFPAdsManager, adRequestConfig: AdRequestConfig,
      nativeAd: NativeAd?,
      publisherAdView: AdManagerAdView?) : this() {
    this.adsManager = dfpAdsManager
    this.adRequestConfig = adRequestConfig
    this.nativeAd = nativeAd
    this.publisherAdView = publisherAdView
  }

  companion object {
    /**
     * The callback gets false when loading fails and true whenever a banner or native ad loads,
     * after showInterstitial has been called for it.
     */
    fun tryShow(activity: AppCompatActivity, fragmentManager: FragmentManager,
        dfpAdsManager: BaseDFPAdsManager,
        adRequestConfig: AdRequestConfig, onInterstitialAdShow: (Boolean) -> Unit) {
      dfpAdsManager.loadAds(activity, adRequestConfig, "interstitial",
          object : BaseDFPAdsManager.LoadAdsCallback() {
            override fun onAdsLoadFailed(errorCode: Int, message: String, uuid: String) {
              Timber.d("onAdsLoadFailed uuid:$uuid code:$errorCode message:$message")
              onInterstitialAdShow(false)
            }

            override fun onBannerAdsLoaded(publisherAdView: AdManagerAdView, uuid: String) {
              Timber.d("onBannerAdsLoaded uuid:$uuid")
              showInterstitial(activity, fragmentManager, dfpAdsManager, adRequestConfig, null,
                  publisherAdView)
              onInterstitialAdShow(true)
            }

            override fun onNativeAdsLoaded(ad: NativeAd, uuid: String) {
              Timber.d("onNativeAdsLoaded uuid:$uuid")
              showInterstitial(activity, fragmentManager, dfpAdsManager, adRequestConfig, ad,
                  null)
              onInterstitialAdShow(true)
            }
          }, false)
    }

    private fun showInterstitial(activity: AppCompatActivity, fragmentManager: FragmentManager,
        dfpAdsManager: BaseDFPAdsManager,
        adRequestConfig: AdRequestConfig, nativeAd: NativeAd?,
        adManagerAdView: AdManagerAdView?) {
      // A finishing activity is skipped, because a transaction committed against it would not be
      // shown.
      if (activity.isFinishing) {
        Timber.d("activity isFinishing")
        return
      }
      // The fixed tag keeps this manager from adding a second interstitial while one is already
      // present.
      if (fragmentManager.findFragmentByTag("interstitial ad") != null) {
        Timber.d("activity is already showing interstitial ad")
        return
      }
      if (nativeAd == null && adManagerAdView == null) {
        throw IllegalArgumentException("should have either nativeAd or publisherAdView")
      }
      val interstitialAdFragment =
          InterstitialAdFragment(dfpAdsManager, adRequestConfig, nativeAd,
              adManagerAdView)
      // The fragment is added without a container id, so the DialogFragment shows itself as a
      // dialog. Allowing state loss lets the add run after onSaveInstanceState; if it is restored
      // later, the recreated instance dismisses itself.
      fragmentManager
          .beginTransaction()
          .add(interstitialAdFragment, "interstitial ad")
          .commitAllowingStateLoss()
    }
  }
}
