/*
 * Shows one ad slot in a video feed list. It first tries a Google native ad through the injected
 * DFP manager and, when that load fails, falls back to a Nativo placement in the surrounding
 * RecyclerView. loadAd collapses the view to 1x1 and requests the ad; on success bindAd fills the
 * shared view holder and expands the view, and on failure loadNativoAd hands the Nativo SDK an
 * RNNtvSectionAdapter that calls back into this class. Those callbacks reach onAdLoaded, which
 * routes either to showAds or to onSectionReady, which places an empty placement and collapses the
 * view again. The count field and the weakly held list are state that loadAd and loadNativoAd set
 * and the later callbacks read, so loadAd must run before any callback can arrive.
 */
package com.weldetra.android.video.ads

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.facebook.react.bridge.Arguments
import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.ads.BaseDFPAdsManager
import com.weldetra.android.ads.DFPAdsViewImpl
import com.weldetra.android.ads.nativo.NativoAdsManager
import com.weldetra.android.ads.nativo.views.GlowNtvBaseInterface
import com.weldetra.android.ads.nativo.views.NtvNativeVideo
import com.weldetra.android.freeway.premium.Constants
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvLandingPage
import com.weldetra.android.freeway.rn.ads.nativo.RNNtvSectionAdapter
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.R
import com.weldetra.android.prime.utils.TimeUtil
import com.weldetra.android.swerve.Swerve
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.video.events.VideoListActionEvent
import com.weldetra.android.video.events.VideoListActionType
import com.weldetra.android.video.rest.VideoTopic
import com.weldetra.android.video.utils.NumberUtils
import com.weldetra.android.video.utils.findActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.util.Date

import javax.inject.Inject

import net.nativo.sdk.NativoSDK
import net.nativo.sdk.ntvcore.NtvAdData

import timber.log.Timber

/**
 * Acts as the view-side contract for both ad sources: as the AdsLoadCallback it receives Nativo
 * section results, and as DFPAdsViewImpl it supplies the activity, enabled state and holder that
 * the DFP binding uses.
 */
class NativoVideoAdsFeed(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RNNtvSectionAdapter.AdsLoadCallback,
    DFPAdsViewImpl {
    /**
     * Filled by Injection.inject in init; it is lateinit, so touching it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dfpAdsManager: BaseDFPAdsManager

    /**
     * The last Google native ad delivered by onNativeAdsLoaded; it is replaced on every successful
     * load.
     */
    private var ad: NativeAd? = null

    /**
     * Set only when a Nativo section load starts; showAds skips the placement call while it is
     * still null.
     */
    private var sectionAdapter: RNNtvSectionAdapter? = null

    /**
     * View count from the latest loadAd, formatted into the date text by both bindAd and the
     * Nativo template.
     */
    private var count = 0

    private val viewHolder: DFPAdsViewImpl.AdsViewHolder

    /**
     * Held weakly so this view does not keep the list alive; after the list is collected, get()
     * returns null and onAdLoaded falls back to onSectionReady.
     */
    private var recyclerRef: WeakReference<RecyclerView> = WeakReference(null)

    init {
        // Must run first, because dfpAdsManager is read by isAttached and loadAd.
        Injection.inject(context, this)

        val view = LayoutInflater.from(context).inflate(NativoVideoAdsTemplate.layoutId, this, true)
        // Arguments are positional, so their order must match the AdsViewHolder constructor; the
        // slots given null get no view from this layout.
        viewHolder = DFPAdsViewImpl.AdsViewHolder(
            view.findViewById(R.id.native_ad_view),
            view.findViewById(R.id.ad_media),
            view.findViewById(R.id.ad_title),
            view.findViewById(R.id.ad_social_context),
            view.findViewById(R.id.ad_call_to_action),
            view.findViewById(R.id.ad_icon),
            null,
            null,
            null,
            view.findViewById(R.id.ad_body),
            view.findViewById(R.id.ad_menu),
            null,
            null,
            null
        )
        NativoSDK.c().n(RNNtvLandingPage())
        NativoSDK.c().m(NTVFullScreenVideo())

        // Starts at 1x1 rather than hidden, the same collapsed size hideLayout restores, until an
        // ad is bound.
        layoutParams = ViewGroup.LayoutParams(1, 1)

        // Quantity 0 with an empty format argument gives placeholder like and comment labels,
        // since no counts are known for an ad.
        findViewById<TextView>(R.id.ad_like_count).text =
            resources.getQuantityString(R.plurals.like_count, 0, "")
        findViewById<TextView>(R.id.ad_comment_count).text =
            resources.getQuantityString(R.plurals.comment_count, 0, "")
        findViewById<TextView>(R.id.ad_read_more).visibility = VISIBLE
        findViewById<TextView>(R.id.ad_social_context).maxLines = 1
        // Expanding is one-way: the body grows to five lines without ellipsis and the button
        // disappears, and nothing in this class collapses it back.
        findViewById<TextView>(R.id.ad_read_more).setOnClickListener {
            findViewById<TextView>(R.id.ad_social_context).maxLines = 5
            findViewById<TextView>(R.id.ad_social_context).ellipsize = null
            findViewById<TextView>(R.id.ad_read_more).visibility = GONE
        }
    }

    fun getHolder(): DFPAdsViewImpl.AdsViewHolder {
        return viewHolder
    }

    override fun getActivity(): Activity? {
        return findActivity(this, context)
    }

    /**
     * True only while an activity can be found for this view and that activity is not finishing.
     */
    override fun isAdsEnabled(): Boolean {
        findActivity(this, context)?.let {
            return !it.isFinishing
        }
        return false
    }

    /**
     * Opens the premium ad-free screen, tagging the source as "video feed companion:" followed by
     * the ad unit, for example "video feed companion:unitA".
     */
    override fun hideAd(adUnitId: String) {
        NativeNavigatorUtil.openPremiumHome(
            context,
            Constants.FeatureTag.AD_FREE.tag,
            "video feed companion:$adUnitId"
        )
    }

    /**
     * Reports attachment from the manager's destroyed flag rather than from the view hierarchy.
     */
    override fun isAttached(): Boolean {
        return !dfpAdsManager.isDestroyed
    }

    fun loadAd(
        uuid: String,
        adUnitId: String,
        pageSource: String,
        sectionUrl: String?,
        resumePlayIndex: Int,
        count: Int,
        recyclerView: RecyclerView
    ) {
        // Collapses first so a previous ad is not left visible while the new request is pending.
        hideLayout()
        this.count = count
        val activity = findActivity(this, context)
        // Targeting is set on the config after construction, so every request carries the current
        // Swerve targeting.
        val adRequestConfig = AdRequestConfig(
            uuid,
            adUnitId,
            emptyList(),
            null,
            null,
            0,
            null,
            true
        ).also { config ->
            config.targetingParams = Swerve.getInstance().getAdTargeting()
        }
        // Without an activity no request is sent and no callback will run, so the view stays
        // collapsed.
        if (activity == null) {
            Timber.e("current activity is null, give up load ads.")
        } else {
            Timber.d("loading ads, uuid: $uuid, adUnitId: $adUnitId")
            dfpAdsManager.loadAds(
                activity, adRequestConfig, pageSource,
                object : BaseDFPAdsManager.LoadAdsCallback() {
                    // A failed DFP load does not end the attempt; control passes to the Nativo
                    // fallback with the same section URL, index and list.
                    override fun onAdsLoadFailed(errorCode: Int, errorMessage: String, uuid: String) {
                        Timber.e("${hashCode()} onAdsLoadFailed: uuid:$uuid adUnitId:$adUnitId code:$errorCode message:$errorMessage")
                        val event = Arguments.createMap()
                        val error = Arguments.createMap()
                        error.putString("message", errorMessage)
                        event.putMap("error", error)
                        loadNativoAd(sectionUrl, resumePlayIndex, activity, recyclerView)
                    }

                    // The ad is stored before binding, and bindAd itself returns early if the
                    // activity has gone in the meantime.
                    override fun onNativeAdsLoaded(ad: NativeAd, uuid: String) {
                        Timber.d("onNativeAdsLoaded: uuid: $uuid adUnitId: $adUnitId")
                        this@NativoVideoAdsFeed.ad = ad
                        bindAd(ad, adUnitId, pageSource)
                    }
                }
            )
        }
    }

    private fun loadNativoAd(
        sectionUrl: String?,
        resumePlayIndex: Int,
        activity: Activity,
        recyclerView: RecyclerView
    ) {
        Timber.d("performLoadNativoAd")
        // With no section URL there is nothing to ask Nativo for, so the empty placement is placed
        // at once and the view collapses.
        if (TextUtils.isEmpty(sectionUrl)) {
            onSectionReady(sectionUrl, resumePlayIndex)
            return
        }
        // Stored before the SDK call so the callbacks in onAdLoaded and onSectionReady can find
        // the list.
        recyclerRef = WeakReference(recyclerView)
        // This view is passed as the load callback, so results return through onAdLoaded or
        // onSectionReady.
        val adapter =
            RNNtvSectionAdapter(
                activity,
                resumePlayIndex,
                recyclerView, RNNtvLandingPage(), this
            )
        Timber.d(
            "performLoadNativoAd: sectionUri $sectionUrl, index $resumePlayIndex"
        )
        sectionAdapter = adapter
        NativoSDK.c().k(
            sectionUrl, recyclerView,
            resumePlayIndex, adapter,
            null
        )
    }

    /**
     * Switches the layout from the Google media view to the Nativo video container and hides the
     * call-to-action button, the reverse of bindAd.
     */
    private fun showAds(
        sectionUrl: String, index: Int, recyclerView: RecyclerView,
        ntvAdData: NtvAdData
    ) {
        showLayout()
        findViewById<MediaView>(R.id.ad_media).visibility = GONE
        findViewById<FrameLayout>(R.id.nativo_video_container).visibility = VISIBLE
        findViewById<TextView>(R.id.ad_call_to_action).visibility = GONE

        Timber.d("showAds")
        // The template gets the list position for its play-next event and the formatted view count
        // as its date prefix.
        val nativoTemplate = NativoVideoAdsTemplate(
            index, formatCount(count)
        )
        nativoTemplate.containerView = this
        val adapter = sectionAdapter
        // When the SDK call returns false, the same position is handed to onSectionReady so the
        // slot is filled with the empty placement and collapsed.
        if (adapter != null && !NativoSDK.c()
                .j(nativoTemplate, recyclerView, sectionUrl, index, adapter, null)
        ) {
            onSectionReady(sectionUrl, index)
        }
        // Menu and share listeners are attached only when an activity is found; otherwise the
        // previous listeners stay in place.
        findActivity(this, context)?.let { activity ->
            findViewById<ImageView>(R.id.ad_menu).setOnClickListener {
                NativoAdsManager.showAdMenu(
                    activity, it, sectionUrl,
                    "ntvAds",
                    object : GlowNtvBaseInterface {
                        override fun openAdFreeFeature(
                            context: Context,
                            adUnitId: String,
                            source: String
                        ) {
                            NativeNavigatorUtil.openPremiumHome(
                                context,
                                Constants.FeatureTag.AD_FREE.tag,
                                "$source:$adUnitId"
                            )
                        }
                    })
            }

            // Shares a snapshot titled with a value taken from the Nativo ad data.
            findViewById<TextView>(R.id.ad_share).setOnClickListener {
                share(
                    ntvAdData.x()
                )
            }
        }
    }

    /**
     * Keeps the view in the layout but shrinks it to one pixel each way; if no layout params exist
     * yet, nothing changes.
     */
    private fun hideLayout() {
        val param = layoutParams
        if (layoutParams != null) {
            param.height = 1
            param.width = 1
            layoutParams = param
        }
    }

    /**
     * Full width and content height undo the 1x1 collapse; like hideLayout, it does nothing
     * without layout params.
     */
    private fun showLayout() {
        val param = layoutParams
        if (layoutParams != null) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = param
        }
    }

    private fun formatCount(count: Int): String {
        return NumberUtils.formatCount(count, R.plurals.view_count, resources)
    }

    /**
     * Binding order matters: the media view is shown and the Nativo container hidden before the
     * holder is filled, and the view is expanded only after the date text is set.
     */
    private fun bindAd(ad: NativeAd, adUnitId: String, pageSource: String) {
        if (getActivity() == null) return
        findViewById<MediaView>(R.id.ad_media).visibility = VISIBLE
        findViewById<FrameLayout>(R.id.nativo_video_container).visibility = GONE
        findViewById<TextView>(R.id.ad_call_to_action).visibility = VISIBLE
        bindNativeAd(ad, getHolder(), adUnitId)
        findViewById<TextView>(R.id.ad_date).text = formatCount(count)
        showLayout()
        findViewById<TextView>(R.id.ad_share).setOnClickListener {
            share(ad.headline)
        }
    }

    /**
     * Binds the Nativo video placement to this layout's view ids, shows the view count with a
     * relative publish time, and asks the list to play the next item.
     */
    class NativoVideoAdsTemplate constructor(
        private val position: Int,
        private val datePrefix: String
    ) : NtvNativeVideo() {
        override fun getDateViewId(): Int {
            return R.id.ad_date
        }

        /**
         * After the base behaviour, posts a PLAY_NEXT event carrying this template's list position
         * on the shared bus.
         */
        override fun A() {
            super.A()
            Train.getInstance()
                .post(
                    VideoListActionEvent(
                        VideoTopic(), position, VideoListActionType.PLAY_NEXT, null
                    )
                )
        }

        override fun getTemplateLayoutId(): Int {
            return layoutId
        }

        override fun getRatingTextViewId2(): Int {
            return -1
        }

        override fun getRatingImageViewId(): Int {
            return -1
        }

        override fun getVideoCoverViewId(): Int {
            return R.id.video_cover
        }

        override fun getSocialContextViewId(): Int {
            return R.id.ad_social_context
        }

        override fun getMainImageViewId(): Int {
            return R.id.ad_main_image
        }

        override fun getIconViewId(): Int {
            return R.id.ad_icon
        }

        override fun getTitleViewId(): Int {
            return R.id.ad_title
        }

        override fun getPlayButtonViewId(): Int {
            return R.id.video_play_button
        }

        override fun getProgressBarId(): Int {
            return R.id.video_progress
        }

        override fun getBodyViewId(): Int {
            return R.id.ad_body
        }

        /**
         * With a prefix of "5 views", this returns "5 views • " followed by the relative time of
         * the publish date.
         */
        override fun e(publishedTime: Date): String {
            return datePrefix + " • " + TimeUtil.getRelativeTime(publishedTime.time)
        }

        override fun getAdChoicesViewId(): Int {
            return R.id.ad_menu
        }

        override fun getVideoTextureViewId(): Int {
            return R.id.video_texture
        }

        override fun getExtraViewId(): Int {
            return -1
        }

        override fun openAdFreeFeature(context: Context, adUnitId: String, source: String) {
            NativeNavigatorUtil.openPremiumHome(context, Constants.FeatureTag.AD_FREE.tag, "$source:$adUnitId")
        }

        /**
         * Both the feed inflation in init and the template use this same layout, so the Nativo
         * template's view ids resolve inside this view.
         */
        companion object {
            val layoutId: Int
                get() = R.layout.nativo_video_ads_feed
        }
    }

    private fun share(title: String?) {
        // Needs an AppCompatActivity for its lifecycle scope; any other activity type silently
        // cancels the share.
        val activity = getActivity() as? AppCompatActivity ?: return
        // Writing to shared storage needs the permission up to API 28
        if (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Either way the current tap does not share, so after granting the permission the user
            // has to tap share again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                Toast.makeText(activity, "cannot access external storage, share failed!", Toast.LENGTH_SHORT)
                    .show()
            } else {
                ActivityCompat.requestPermissions(
                    activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100
                )
            }
            return
        }
        // A view that has not been measured cannot be drawn into a bitmap, so the share stops
        // there.
        if (width <= 0 || height <= 0) return
        // The view is drawn here on the main thread; compressing and writing the image run off it
        // so they do not block the UI, and the chooser is started back on the activity's
        // lifecycle scope.
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        draw(c)
        GlobalScope.launch {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/jpeg"
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "title")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // The insert can return null, for example when the media store refuses it, and then no
            // chooser is shown.
            val uri = activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            if (uri != null) {
                // Failures while opening or writing the stream are caught here instead of escaping
                // the coroutine.
                val bitmapBytes = runCatching {
                    activity.contentResolver.openOutputStream(uri)
                        ?.use { outputStream ->
                            b.compress(
                                Bitmap.CompressFormat.JPEG, 100,
                                outputStream
                            )
                        }
                }
                bitmapBytes.exceptionOrNull()?.let {
                    Timber.e(it.stackTrace.toString())
                }
                // The chooser opens only when writing did not throw, and it points at the newly
                // inserted media store entry.
                if (bitmapBytes.isSuccess) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    // startActivity is moved back onto the activity's lifecycle scope instead of
                    // being called from the background coroutine.
                    activity.lifecycleScope.launch {
                        activity.startActivity(Intent.createChooser(intent, title))
                    }
                }
            }
        }
    }

    /** Shows the Nativo ad when its data and the list are available, else falls back. */
    override fun onAdLoaded(sectionUrl: String?, index: Int, data: NtvAdData?) {
        // The list is read from the weak reference, so it may have been collected since
        // loadNativoAd stored it.
        val recyclerView = recyclerRef.get()
        if (data == null || recyclerView == null || sectionUrl == null) {
            onSectionReady(sectionUrl, index)
        } else {
            showAds(sectionUrl, index, recyclerView, data)
        }
    }

    /** Places an empty Nativo placement and collapses this view. */
    override fun onSectionReady(sectionUrl: String?, index: Int) {
        Timber.d("load nativo ads failed")
        // The template is built as in showAds so the empty placement uses the same layout,
        // position and date prefix.
        val nativoTemplate =
            NativoVideoAdsTemplate(index, formatCount(count))
        nativoTemplate.containerView = this
        val recyclerView = recyclerRef.get()
        // The list passed here may be null when it was collected or when loadNativoAd returned
        // before storing it.
        NativoSDK.c()
            .j(
                nativoTemplate, recyclerView, sectionUrl, index,
                EmptyNativoSectionAdapter(), null
            )
        // Collapsing comes last, so the view ends up 1x1 whichever path led here.
        hideLayout()
    }
}
