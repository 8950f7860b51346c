/*
 * Shows one companion native ad in a video feed, first requesting it through dfpAdsManager and,
 * when that request fails, falling back to a Nativo section placed through the supplied
 * RecyclerView. loadAds tags each request with a uuid kept in currentUuid and may wait
 * delaySeconds in a coroutine; loadAdsInternal and the DFP callbacks then drop any result whose
 * uuid no longer matches. The DFP NativeAdView and the Nativo template are both children of this
 * ConstraintLayout, and each success path shows its own layout while hiding the other. The view
 * stays collapsed to 1×1 through hideAdsLayout until a success path calls showAdsLayout, and
 * failures collapse it again.
 */
package com.weldetra.android.video.ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.Arguments
import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.ads.BaseDFPAdsManager
import com.weldetra.android.ads.DFPAdsViewImpl
import com.weldetra.android.ads.nativo.NativoAdsManager
import com.weldetra.android.ads.nativo.views.GlowNtvBaseInterface
import com.weldetra.android.ads.nativo.views.NtvNativeVideo
import com.weldetra.android.freeway.premium.Constants.FeatureTag
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvLandingPage
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvSectionAdapter
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.R
import com.weldetra.android.swerve.Swerve
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.video.rest.CompanionNativoAds
import com.weldetra.android.video.utils.findActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.nativo.sdk.NativoSDK
import net.nativo.sdk.ntvcore.NtvAdData
import timber.log.Timber

class CompanionNativeAdsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DFPAdsViewImpl {

    /**
     * Assigned from outside as lateinit, so it must be set before loadAdsInternal or isAttached
     * reads it, or the read throws.
     */
    lateinit var dfpAdsManager: BaseDFPAdsManager
    /**
     * Cached after the first DFP ad so the view lookups in createVideoAdsViewHolder are not
     * repeated.
     */
    private var videoAdsHolder: VideoAdsViewHolder? = null
    /**
     * Holds only the delayed load started by loadAds; an immediate load leaves it unchanged.
     */
    private var loadJob: Job? = null

    // uuid will be passed into loadAds, and then used to check if request is old or new
    private var currentUuid = ""

    /**
     * The Nativo template is inflated here and hidden, while the DFP layout is inflated later, on
     * the first DFP success.
     */
    init {
        Injection.inject(context, this)

        // initial nativo sdk
        NativoSDK.c().n(RNNtvLandingPage())
        NativoSDK.c().m(NTVFullScreenVideo())

        // init nativo ads template
        getNativoAdsTemplate()

        // The template starts hidden; only a successful placement in onNativoAdsLoaded makes it
        // visible.
        findViewById<ConstraintLayout>(R.id.e3)?.run {
            isVisible = false
        }

        // By default, set width and height to 1
        hideAdsLayout()
    }

    // cancel loading content
    fun cancelLoading() {
        // Clearing currentUuid drops any DFP result still in flight and lets the next loadAds with
        // the same uuid load again.
        loadJob?.cancel()
        currentUuid = ""
    }

    // hide ads layout, make width and height 1
    fun hideAdsLayout() {
        // Collapses to 1×1 instead of removing the view; ?.run skips everything while no
        // LayoutParams are set, e.g. during construction, and reassigning layoutParams is what
        // requests a new layout pass.
        layoutParams?.run {
            width = 1
            height = 1
            layoutParams = this
            Timber.d("hideAdsLayout")
        }
    }

    /**
     * Inflates only when the NativeAdView R.id.l is absent; showAdFromCallback caches the returned
     * holder, so this normally runs once per view.
     */
    private fun createVideoAdsViewHolder(): VideoAdsViewHolder {
        // inflate view if the ad is not inflated
        if (findViewById<View>(R.id.l) == null) {
            LayoutInflater.from(context).inflate(R.layout.G0, this, true)
        }

        // pivotal trail pill view
        val pivotalTrailPillView = findViewById<TextView>(R.id.Y4)

        // icon view
        val iconView = findViewById<ImageView>(R.id.x)

        // get adView
        val adView = findViewById<NativeAdView>(R.id.l)

        // get content views
        val headlineView: TextView = adView.findViewById(R.id.i)
        val bodyView: TextView = adView.findViewById(R.id.h)
        val callToActionView: TextView = adView.findViewById(R.id.q)
        // mediaView is looked up on this view, not inside adView like its neighbours.
        val mediaView: MediaView = findViewById(R.id.j)
        val adChoicesView: ImageView = adView.findViewById(R.id.v)
        val holder = DFPAdsViewImpl.AdsViewHolder(
            adView,
            mediaView,
            headlineView,
            bodyView,
            callToActionView,
            iconView,
            adChoicesView = adChoicesView
        )

        return VideoAdsViewHolder(holder)
    }

    /**
     * Returns a new template object on every call, but inflates the layout only while R.id.e3 is
     * missing, so all callers share one inflated set of views.
     */
    private fun getNativoAdsTemplate(): NativoVideoAdsTemplate {
        // inflate view if the ad is not inflated
        if (findViewById<View>(R.id.e3) == null) {
            LayoutInflater.from(context)
                    .inflate(NativoVideoAdsTemplate.getTemplateLayoutId(), this, true)
        }
        return NativoVideoAdsTemplate()
    }

    /**
     * The early guard parses as (adUnit and sectionUrl both empty) or ad-free, so one non-empty
     * field is enough to proceed; that return leaves currentUuid and any running job untouched. A
     * repeat call with the current uuid is ignored, e.g. binding the same feed item twice loads
     * once.
     */
    fun loadAds(uuid: String, ads: CompanionNativoAds, pageSource: String, index: Int, recyclerView: RecyclerView) {
        Timber.d("CompanionNativeAdsView.loadAds ad $ads")

        val adUnitId = ads.adUnit
        val sectionUrl = ads.sectionUrl
        val delaySec = ads.delaySeconds

        // if adUnit and sectionUrl are empty, should not load ads
        if (TextUtils.isEmpty(adUnitId) && TextUtils.isEmpty(sectionUrl) || Swerve.getInstance().isAdFree()) return

        // 1. check if current uuid same as uuid, should not load
        if (currentUuid == uuid) {
            return
        }

        // cancel old loading, cancel old job
        hideAdsLayout()
        Timber.d("CompanionNativeAdsView.loadAds Start$uuid, delaySec: $delaySec")
        // Cancelling before storing the new uuid stops a pending delayed load for the previous
        // item from ever reaching loadAdsInternal.
        loadJob?.cancel()
        currentUuid = uuid

        // delaySeconds is in seconds, so 3 waits delay(3000) ms; zero or negative loads
        // immediately on the calling thread without a job.
        if (delaySec > 0L) {
            // With no Activity this returns after the layout was already hidden and the new uuid
            // taken, so nothing is shown for this item.
            val activity = findActivity(this, context) ?: return
            if (activity is AppCompatActivity) {
                // lifecycleScope cancels this wait when the activity is destroyed.
                loadJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                    delay(delaySec * 1000)
                    loadAdsInternal(uuid, adUnitId, sectionUrl, pageSource, index, recyclerView)
                }
            } else {
                // GlobalScope is not bound to any lifecycle, so before the delay ends only loadAds
                // or cancelLoading cancel this job.
                loadJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(delaySec * 1000)
                    loadAdsInternal(uuid, adUnitId, sectionUrl, pageSource, index, recyclerView)
                }
            }
        } else {
            loadAdsInternal(uuid, adUnitId, sectionUrl, pageSource, index, recyclerView)
        }
    }

    private fun loadAdsInternal(uuid: String, adUnitId: String, sectionUrl: String, pageSource: String, index: Int, recyclerView: RecyclerView) {
        Timber.d("CompanionNativeAdsView.loadAdsInternal $uuid")
        // 2. check activity is alive
        val activity = findActivity(this, context) ?: return
        // Re-checked because a delayed call may run after the activity started finishing or after
        // cancelLoading or a newer loadAds replaced the uuid.
        if (activity.isFinishing || uuid != currentUuid) return

        Timber.d("CompanionNativeAdsView.loadAdsInternal Start $uuid")
        val adRequestConfig =
                AdRequestConfig(uuid, adUnitId, emptyList(), null, null, 0, null, true)
        // Targeting is set after construction; only uuid and adUnitId vary per call.
        adRequestConfig.targetingParams = Swerve.getInstance().getAdTargeting()

        Timber.d("loading ads, uuid: $uuid, adUnitId: $adUnitId")
        // first load from dfp
        // if dfp failed, load from nativo
        dfpAdsManager.loadAds(activity, adRequestConfig, pageSource, object : BaseDFPAdsManager.LoadAdsCallback() {
            override fun onNativeAdsLoaded(ad: NativeAd, uuid: String) {
                Timber.d("onNativeAdsLoaded: uuid: $uuid adUnitId: $adUnitId")
                if (uuid != currentUuid) return
                showAdFromCallback(ad, adUnitId, pageSource)
            }

            override fun onAdsLoadFailed(code: Int, message: String, uuid: String) {
                Timber.e("onAdsLoadFailed: uuid:$uuid adUnitId:$adUnitId code:$code message:$message")
                if (uuid != currentUuid) return
                Arguments.createMap().run {
                    putMap("error", Arguments.createMap().apply {
                        putString("message", message)
                    })
                }
                // if dfp failed, load from nativo
                // if nativo failed as well, onNativoAdsFailed
                if (!loadNativoAds(sectionUrl, index, recyclerView)) {
                    // loadNativoAds returns false only for an empty sectionUrl or no Activity;
                    // later Nativo failures arrive through its own callbacks.
                    onNativoAdsFailed()
                }
            }
        })
    }

    /**
     * Reports whether the Nativo request could be issued, not whether an ad arrived. onAdLoaded
     * forwards to onNativoAdsLoaded, while onSectionReady hands a fresh template with an
     * EmptyNativoSectionAdapter to the SDK and then collapses the layout.
     */
    private fun loadNativoAds(sectionUrl: String?, index: Int, recyclerView: RecyclerView): Boolean {
        Timber.d("loadNativoAds")
        if (TextUtils.isEmpty(sectionUrl)) {
            return false
        }

        val rootActivity = getActivity() ?: return false

        // create adapter
        val nativoPage = RNNtvLandingPage()
        val nativoAdsCallback = object : RNNtvSectionAdapter.AdsLoadCallback {
            override fun onAdLoaded(sectionUrl: String?, index: Int, data: NtvAdData?) {
                onNativoAdsLoaded(sectionUrl, index, data, recyclerView)
            }

            override fun onSectionReady(sectionUrl: String?, index: Int) {
                val nativoAdsTemplate = getNativoAdsTemplate()
                val nativoAdsView = findViewById<ConstraintLayout>(R.id.e3)
                nativoAdsTemplate.P(nativoAdsView)

                NativoSDK.c().j(nativoAdsTemplate, recyclerView, sectionUrl, index, EmptyNativoSectionAdapter(), null)
                onNativoAdsFailed()
            }
        }

        // create adapter
        val rnNtvSectionAdapter = RNNtvSectionAdapter(rootActivity, index, recyclerView, nativoPage, nativoAdsCallback)

        Timber.d("loadNativoAds: sectionUri $sectionUrl, index $index")
        NativoSDK.c().k(sectionUrl, recyclerView, index, rnNtvSectionAdapter, null)

        // true only means the request was handed to the SDK.
        return true
    }

    private fun onNativoAdsFailed() {
        Timber.d("onNativoAdsFailed")
        hideAdsLayout()
    }

    /**
     * Any missing piece, whether null data, null sectionUrl or no view with R.id.e3, collapses the
     * layout instead of showing an ad.
     */
    private fun onNativoAdsLoaded(sectionUrl: String?, index: Int, data: NtvAdData?, recyclerView: RecyclerView) {
        Timber.d("onNativoAdsLoaded")

        if (data == null || sectionUrl == null) {
            onNativoAdsFailed()
            return
        }

        val nativoAdsTemplate = getNativoAdsTemplate()

        val nativoAdsView = findViewById<ViewGroup>(R.id.e3)
        if (nativoAdsView != null) {
            nativoAdsTemplate.P(findViewById<ConstraintLayout>(R.id.e3))

            // create adapter again
            val nativoPage = RNNtvLandingPage()
            // A second adapter is built for the placement call; its onAdLoaded only logs because
            // the ad is already in hand, and onSectionReady collapses the layout.
            val nativoAdsCallback = object : RNNtvSectionAdapter.AdsLoadCallback {
                override fun onAdLoaded(sectionUrl: String?, index: Int, data: NtvAdData?) {
                    // should not be called
                    Timber.e("loadNativoAds abnormal callback: onReceiveAd sectionUrl: $sectionUrl, index: $index")
                }

                override fun onSectionReady(sectionUrl: String?, index: Int) {
                    // show failed
                    onNativoAdsFailed()
                }
            }

            // Unlike loadNativoAds, this adapter gets the view's context rather than the Activity.
            val rnNtvSectionAdapter = RNNtvSectionAdapter(context, index, recyclerView, nativoPage, nativoAdsCallback)

            // The view R.id.v inside the template opens the Nativo ad menu, whose ad-free choice
            // opens premium home with source "source:adUnitId".
            nativoAdsView.findViewById<View?>(R.id.v)?.run {
                setOnClickListener { view ->
                    getActivity()?.run {
                        NativoAdsManager.showAdMenu(this, view, sectionUrl, "ntvAds", object : GlowNtvBaseInterface {
                            override fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {
                                NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "$source:$adUnitId")
                            }
                        })
                    }
                }
            }

            Timber.d("placeAdInView")
            // On success the DFP view is hidden and the template shown, so only one ad layout is
            // visible at a time; otherwise the layout collapses.
            if (NativoSDK.c().j(nativoAdsTemplate, recyclerView, sectionUrl, index, rnNtvSectionAdapter, null)) {
                findViewById<View?>(R.id.l)?.run {
                    isVisible = false
                }
                findViewById<View?>(R.id.e3)?.run {
                    isVisible = true
                }

                showAdsLayout()
            } else {
                onNativoAdsFailed()
            }
        } else {
            onNativoAdsFailed()
        }
    }

    /**
     * Expands to full parent width and content height; as in hideAdsLayout, reassigning
     * layoutParams triggers the relayout.
     */
    protected fun showAdsLayout() {
        layoutParams?.run {
            width = ConstraintLayout.LayoutParams.MATCH_PARENT
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            layoutParams = this
            Timber.d("showAdsLayout")
        }
    }

    /**
     * Skipped without an Activity; otherwise it reuses or creates the holder, binds the ad, and
     * swaps visibility so the DFP view shows and the template hides before expanding.
     */
    private fun showAdFromCallback(ad: NativeAd, adUnitId: String, pageSource: String) {
        getActivity() ?: return
        val videoAdsViewHolder = videoAdsHolder ?: createVideoAdsViewHolder()
        videoAdsHolder = videoAdsViewHolder

        isVisible = true
        bindNativeAd(ad, videoAdsViewHolder.holder, adUnitId)

        findViewById<NativeAdView>(R.id.l).isVisible = true
        findViewById<View>(R.id.e3)?.isVisible = false

        showAdsLayout()
    }

    override fun getActivity(): Activity? {
        return findActivity(this, context)
    }

    /**
     * Stays true until dfpAdsManager reports itself destroyed.
     */
    override fun isAttached(): Boolean {
        return !dfpAdsManager.isDestroyed
    }

    /**
     * False when no Activity is found or it is finishing.
     */
    override fun isAdsEnabled(): Boolean {
        return findActivity(this, context)?.run {
            !this.isFinishing
        } ?: false
    }

    /**
     * Opens premium home with source "video feed companion:" followed by the adUnitId.
     */
    override fun hideAd(adUnitId: String) {
        NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "video feed companion:$adUnitId")
    }

    /**
     * wrapper for AdsViewHolder.
     */
    class VideoAdsViewHolder(val holder: DFPAdsViewImpl.AdsViewHolder)

    /**
     * Maps the template's parts to view ids in R.layout.H0; the companion copy of
     * getTemplateLayoutId lets getNativoAdsTemplate inflate that layout without an instance.
     */
    class NativoVideoAdsTemplate : NtvNativeVideo() {
        companion object {
            private val layoutId = R.layout.H0
            fun getTemplateLayoutId(): Int {
                return layoutId
            }
        }

        override fun getTemplateLayoutId(): Int {
            return layoutId
        }

        override fun getAdChoicesViewId(): Int {
            return R.id.v
        }

        override fun getBodyViewId(): Int {
            return R.id.f
        }

        /**
         * Date, both rating views and the extra view return -1 rather than an id from R.
         */
        override fun getDateViewId(): Int {
            return -1
        }

        override fun getRatingImageViewId(): Int {
            return -1
        }

        override fun getRatingTextViewId2(): Int {
            return -1
        }

        override fun getMainImageViewId(): Int {
            return R.id.F
        }

        override fun getSocialContextViewId(): Int {
            return R.id.h
        }

        override fun getProgressBarId(): Int {
            return R.id.B6
        }

        override fun getPlayButtonViewId(): Int {
            return R.id.j4
        }

        override fun getIconViewId(): Int {
            return R.id.s
        }

        override fun getTitleViewId(): Int {
            return R.id.i
        }

        override fun getVideoCoverViewId(): Int {
            return R.id.s3
        }

        override fun getVideoTextureViewId(): Int {
            return R.id.C6
        }

        override fun getExtraViewId(): Int {
            return -1
        }

        /**
         * Same premium-home route as the ad menu in onNativoAdsLoaded, joining source and adUnitId
         * with a colon.
         */
        override fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {
            NativeNavigatorUtil.openPremiumHome(context, FeatureTag.AD_FREE.tag, "$source:$adUnitId")
        }
    }
}
