/*
 * Drives one ExoPlayer that plays a VideoTopic, wraps it with IMA ads when an ad tag is built, and
 * reports a coarse PlayerState to one listener. loadVideo creates or reuses the player and moves
 * to READY. A main-thread coroutine then builds a cached content source, may wait for an APS video
 * bid to enrich the ad tag, and prepares the player. ExoPlayer callbacks, IMA ad events and
 * lifecycle callbacks then move playerState through moveToState, the only place it changes and the
 * only place the listener hears of it. resumeOnForeground carries the wish to play across host
 * pauses, and destroy releases everything and returns to IDLE.
 */
package com.weldetra.android.video.ads

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.weldetra.android.ads.debug.AdsDebugConfig
import com.weldetra.android.swerve.Swerve
import com.weldetra.android.video.rest.VideoTopic
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdProgressInfo
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Registered as player listener, lifecycle observer and IMA ad event listener at once, so all
 * three event streams land on this one instance and its shared fields.
 */
class PlayerControllerV2(
    private val lifeCycleOwner: LifecycleOwner,
    private val adsPlayerView: AdsPlayerViewImpl,
    private val videoCache: SimpleCache
) : CustomPlayerEventListener(), LifecycleObserver, AdEvent.AdEventListener {

    /**
     * LOADED counts as both content-active and ad-active, so from LOADED the first READY callback
     * or ad event picks which side resumes; IDLE is only the starting state and the one destroy
     * sets.
     */
    enum class PlayerState {
        IDLE,
        READY,
        LOADED,
        ADS_RESUME,
        ADS_PAUSE,
        CONTENT_RESUME,
        CONTENT_PAUSE,
        CONTENT_ERROR,
        COMPLETED,
    }

    class PlayInfo(val companionVisible: Boolean)

    /**
     * One mutable instance lives per controller and goes out with every state notification, so
     * listeners holding it see later changes too.
     */
    class AdsInfo(
        var started: Boolean = false,
        var adsId: String = "",
        var skipped: Boolean = false,
        var currentTime: Double = 0.0,
        var adPosition: String? = ""
    )

    interface OnStateChangeListener {
        /**
         * Called whenever player's state change.
         *
         * @param state Player state.
         * @param video Video associated with this state.
         * @param info Info that help determine if some UI are showing or not.
         */
        fun onStateChanged(
            state: PlayerState,
            video: VideoTopic,
            info: PlayInfo,
            adsInfo: AdsInfo
        )


        fun onBufferingChanged(show: Boolean)
    }

    /**
     * The host view supplies the containers IMA draws into, views reported as control overlays,
     * and the size used for the APS slot request; setPlayer is called each time a new player is
     * built.
     */
    interface AdsPlayerViewImpl {
        fun getAdsContainer(): ViewGroup
        fun getCompanionAdsContainer(): ViewGroup
        fun getAdsOverlayViews(): Array<View>
        fun setPlayer(player: ExoPlayer)

        /**
         * No need to call super if override.
         */
        fun onAdProgress(info: AdProgressInfo?) {
        }

        /**
         * Size of PlayerView
         * @return Pair<Width, Height>
         */
        fun getPlayerViewSize(): Pair<Int, Int>
    }

    /**
     * Evaluated at each state change; a container not yet laid out has measuredHeight 0 and reads
     * as not shown.
     */
    private val isCompanionAdsShown: Boolean
        get() = adsPlayerView.getCompanionAdsContainer().run {
            childCount > 0 && measuredHeight > 0
        }

    private var video: VideoTopic? = null

    private var videoPlayer: ExoPlayer? = null

    private var adsLoader: ImaAdsLoader? = null

    /**
     * Last nonzero volume, restored on unmute; starts at 0F.
     */
    private var savedVolume: Float = 0F

    /**
     * This property indicating if player can resume content/ad by itself
     * without awaiting[requestResume].
     */
    private var resumeOnForeground = false

    /**
     * Read when content ends: if true the player goes back to READY and replays from position 0.
     */
    var restartOnEnd = false

    /**
     * Random per controller and used only to tag state-change log lines.
     */
    private val sessionId = UUID.randomUUID().toString()

    private var playerState: PlayerState = PlayerState.IDLE
    private var stateListener: OnStateChangeListener? = null

    val adsInfo: AdsInfo = AdsInfo()

    /**
     * Either ad or content is paused.
     */
    fun isAdPaused(): Boolean {
        return playerState == PlayerState.ADS_PAUSE || playerState == PlayerState.CONTENT_PAUSE
    }

    /**
     * Either ad or content is playing.
     */
    fun isResumed(): Boolean {
        return playerState == PlayerState.ADS_RESUME || playerState == PlayerState.CONTENT_RESUME
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        moveToState(PlayerState.CONTENT_ERROR)
    }

    /**
     * True while playing or freshly LOADED; LOADED is counted here and in isAdActive alike.
     */
    val isContentActive: Boolean
        get() = isResumed() || playerState == PlayerState.LOADED

    /**
     * Despite the name, true while ad or content is paused or LOADED; ad events and resumeIfNeed
     * use it as the set of states a resume may start from.
     */
    val isAdActive: Boolean
        get() = isAdPaused() || playerState == PlayerState.LOADED

    fun isInAdPhase(): Boolean {
        return playerState == PlayerState.ADS_RESUME || playerState == PlayerState.ADS_PAUSE
    }

    fun isMuted(): Boolean {
        // With no player the -1F fallback makes this false.
        return (videoPlayer?.volume ?: -1F) == 0F
    }

    /**
     * Position times 100 over duration on Long before truncating, e.g. 30000 ms of 120000 ms gives
     * 3000000 / 120000 = 25; zero duration or no player gives 0.
     */
    fun getProgressPercent(): Int {
        return videoPlayer?.run {
            val duration = this.duration
            if (duration != 0L) {
                (currentPosition * 100 / duration).toInt()
            } else 0
        } ?: 0
    }

    /**
     * Suspends until the bid answers, and each path resumes exactly once: null when the view has
     * no size yet or the slot id is null or empty, null on failure, otherwise the bid's custom
     * targeting pairs.
     */
    private suspend fun loadApsAds(slotUUid: String?): Map<String, String>? =
        suspendCoroutine { continuation ->
            val (w, h) = adsPlayerView.getPlayerViewSize()
            if (w <= 0 || h <= 0 || TextUtils.isEmpty(slotUUid)) {
                continuation.resume(null)
                return@suspendCoroutine
            }
            DTBAdRequest().apply {
                setSizes(DTBAdSize.DTBVideo(w, h, slotUUid))
            }.loadAd(object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    Timber.e("loadApsAds onFailure ${adError.message}")
                    // Do nothing, show ads wo custom params.
                    continuation.resume(null)
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    Timber.d("loadApsAds onSuccess")
                    dtbAdResponse.defaultVideoAdsRequestCustomParams.forEach { (k, v) ->
                        Timber.d("dtb k:$k v:$v")
                    }
                    continuation.resume(dtbAdResponse.defaultVideoAdsRequestCustomParams)
                }
            })
        }

    /**
     * Load content & ad video for player.
     *
     * @param context Context
     * @param video Video to be loaded.
     * @param resume If not null, whether to start playing as soon as the player is ready.
     * @param setMuted Set whether we should mute audio by default.
     */
    fun loadVideo(
        context: Context,
        video: VideoTopic,
        resume: Boolean?,
        setMuted: Boolean
    ) {
        Timber.d("${hashCode()} loadVideo: video.id:${video.id}")
        // Registers for ON_RESUME, ON_PAUSE and ON_DESTROY; destroy removes the observer again.
        lifeCycleOwner.lifecycle.addObserver(this@PlayerControllerV2)
        // A repeat of the same id is only logged; the load still runs in full.
        if (video.id == this@PlayerControllerV2.video?.id) {
            Timber.d("${hashCode()} loadVideo: redundant load")
        }
        // Buffering shows at once and clears on the next onPlayerStateChanged whose state is not
        // buffering.
        stateListener?.onBufferingChanged(true)
        this@PlayerControllerV2.video = video
        // Built once and reused across loads until destroy nulls it; only a newly built player
        // gets this listener and is handed to the host view.
        val player: ExoPlayer = videoPlayer ?: run {
            ExoPlayer.Builder(context)
                .setTrackSelector(
                    DefaultTrackSelector(
                        context,
                        AdaptiveTrackSelection.Factory()
                    )
                )
                .build()
                .apply {
                    addListener(this@PlayerControllerV2)
                    adsPlayerView.setPlayer(this)
                    videoPlayer = this
                }
        }
        // With null, both the resume wish and playWhenReady keep their values.
        if (resume != null) {
            resumeOnForeground = resume
            player.playWhenReady = resumeOnForeground
        }
        // toggleMute flips the mute state, so it runs only when the current state differs from
        // setMuted.
        if (isMuted() != setMuted) {
            toggleMute()
        }
        if (isContentActive) {
            // Stop whatever was playing before loading the new video.
            stopPlayback()
        }
        // The coroutine below checks for READY, so any state change before it runs, such as a
        // pause or an error, cancels the load.
        moveToState(PlayerState.READY)
        // stop origin ads from previous session.
        adsLoader?.release()
        // Runs on the main thread after this call returns and gives up if another video was
        // loaded, the host is below RESUMED or the state left READY; the player is then left
        // unprepared.
        lifeCycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (video.id != this@PlayerControllerV2.video?.id ||
                !lifeCycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) ||
                playerState != PlayerState.READY
            ) {
                Timber.d("${hashCode()} loadVideo: cancel")
                return@launch
            }
            val isBid = Swerve.getInstance().isAdFree()
            val dfpAdsEnabled = AdsDebugConfig.isDfpAdsEnabled(context)
            // Ads are requested only when the user is not ad-free, the debug switch allows DFP ads
            // and the video has an ad tag; otherwise adTagUri stays null and content plays alone.
            val shouldBid = !isBid && dfpAdsEnabled && video.adTag.isNotEmpty()
            val contentUri = Uri.parse(video.videoUrl)
            val userAgent = Util.getUserAgent(context, "Nurture")
            // Content and ad media read through videoCache, with HTTP behind it on a miss.
            val dataSource = CacheDataSource.Factory()
                .setCache(videoCache)
                .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setUserAgent(userAgent))
            val contentType = Util.inferContentType(contentUri)
            Timber.d("${hashCode()} loadVideo: contentType $contentType")
            // The URI alone picks the source: DASH and HLS by inferred type, anything else as a
            // progressive file.
            val contentMediaSource = when (contentType) {
                // Segments go through the cache, while the second factory, used for the manifest,
                // fetches it straight over HTTP.
                C.TYPE_DASH -> DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(dataSource),
                    DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                ).createMediaSource(MediaItem.fromUri(contentUri))
                C.TYPE_HLS -> HlsMediaSource.Factory(dataSource).createMediaSource(MediaItem.fromUri(contentUri))
                else -> ProgressiveMediaSource.Factory(dataSource).createMediaSource(MediaItem.fromUri(contentUri))
            }

            val adTagUri: String? = if (shouldBid) {
                val pairs = loadApsAds(video.slotUUID)
                // The bid answers later, so the load is dropped if another video was loaded or the
                // player was released meanwhile.
                if (video.id != this@PlayerControllerV2.video?.id || videoPlayer !== player) {
                    Timber.d("${hashCode()} loadVideo: cancel")
                    return@launch
                }
                val externalCustomParams = Swerve.getInstance().getAdTargeting()
                // Bid pairs go in first and external targeting second, so on a shared key the
                // targeting value wins; bid {a=1} and targeting {b=2} give "a=1&b=2".
                val customParams = mutableMapOf<String, String>().apply {
                    pairs?.run { putAll(this) }
                    externalCustomParams?.run { putAll(this) }
                }.map {
                    "${it.key}=${it.value}"
                }.joinToString(separator = "&")

                // The tag's own cust_params are taken out here and written once below.
                val builder = Uri.parse(video.adTag).buildUpon().encodedQuery(
                    Uri.parse(video.adTag).encodedQuery?.split("&")
                        ?.filterNot { it.startsWith("cust_params=") }?.joinToString("&")
                )
                // getQueryParameters returns decoded values; with an old x=9 the tag gets one
                // cust_params of "a=1&b=2&x=9", which appendQueryParameter encodes as a whole so
                // the inner & and = stay inside that parameter.
                Uri.parse(video.adTag).getQueryParameters("cust_params").apply {
                    if (isEmpty()) {
                        Timber.d("no old param")
                        builder.appendQueryParameter("cust_params", customParams)
                    } else {
                        Timber.d("has old param")
                        builder.appendQueryParameter(
                            "cust_params",
                            "$customParams&${joinToString(
                                separator = "&"
                            )}"
                        )
                    }
                }
                builder.build().toString()
            } else null
            Timber.d("${hashCode()} loadVideo: adTag:$adTagUri")
            // A null or empty tag prepares content alone; otherwise AdsMediaSource interleaves IMA
            // ads, fetched through the same cached data source, with the content.
            player.prepare(
                if (adTagUri.isNullOrEmpty()) contentMediaSource else {
                    val adUri = Uri.parse(adTagUri)
                    // adUri also serves as the ads id; the new loader is kept in adsLoader so the
                    // next load or destroy releases it, and it is bound to this player before
                    // prepare runs.
                    AdsMediaSource(
                        contentMediaSource,
                        DataSpec(adUri),
                        adUri,
                        DefaultMediaSourceFactory(dataSource),
                        ImaAdsLoader.Builder(context)
                            .setAdEventListener(this@PlayerControllerV2)
                            .buildForAdTag(adUri)
                            .also { loader ->
                                adsLoader = loader
                                loader.setPlayer(player)
                            },
                        object : AdViewProvider {
                            // Host overlay views are declared to IMA as player controls over the
                            // ad.
                            override fun getAdOverlayInfos(): List<AdOverlayInfo> {
                                return adsPlayerView.getAdsOverlayViews().map {
                                    AdOverlayInfo.Builder(it, AdOverlayInfo.PURPOSE_CONTROLS).build()
                                }
                            }

                            override fun getAdViewGroup(): ViewGroup {
                                return adsPlayerView.getAdsContainer()
                            }
                        }
                    )
                }
            )
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Timber.d("${hashCode()} onPlayerStateChanged: playWhenReady:$playWhenReady playbackState:$playbackState")
        stateListener?.onBufferingChanged(playbackState == Player.STATE_BUFFERING)
        when (playbackState) {
            // On the first ready after a load READY becomes LOADED, then isPlayingAd picks the ad
            // or content pair of states. E.g. LOADED, ad playing, playWhenReady true gives
            // ADS_RESUME; LOADED, no ad, playWhenReady false gives CONTENT_PAUSE.
            Player.STATE_READY -> {
                if (playerState == PlayerState.READY) {
                    moveToState(PlayerState.LOADED)
                }
                val playing = videoPlayer?.isPlayingAd ?: false
                // Despite the names, adStartPlay means play from a paused or LOADED state and
                // contentPausedForAd means pause from a playing or LOADED state.
                val adStartPlay = isAdActive && playWhenReady
                val contentPausedForAd = isContentActive && !playWhenReady
                when {
                    playing -> {
                        when {
                            adStartPlay -> {
                                moveToState(PlayerState.ADS_RESUME)
                            }
                            contentPausedForAd -> {
                                moveToState(PlayerState.ADS_PAUSE)
                            }
                        }
                    }
                    else -> {
                        when {
                            adStartPlay -> {
                                moveToState(PlayerState.CONTENT_RESUME)
                            }
                            contentPausedForAd -> {
                                moveToState(PlayerState.CONTENT_PAUSE)
                            }

                        }
                    }
                }
            }
            // Acts only when no next item exists and the state is playing or LOADED; a paused
            // state at the end stays as it is.
            Player.STATE_ENDED -> {
                if ((isAdActive || isContentActive)) {
                    videoPlayer?.run {
                        if (nextMediaItemIndex == C.INDEX_UNSET && isContentActive) {
                            moveToState(PlayerState.COMPLETED)
                            // If is set to be restart on end.
                            if (restartOnEnd) {
                                // COMPLETED is announced, then READY again, so the next
                                // STATE_READY callback goes through LOADED into a resume state as
                                // after a fresh load.
                                moveToState(PlayerState.READY)
                                resumeOnForeground = true
                                this.playWhenReady = true
                                seekTo(0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Move to next state and notify.
     */
    @Synchronized
    private fun moveToState(newState: PlayerState) {
        // Before any video is loaded every call is ignored, destroy's move to IDLE included;
        // repeating the current state notifies nobody.
        val video = video ?: return
        if (newState == playerState) {
            return
        }
        // An error also drops the resume wish and stops the player, so a later ON_RESUME pauses
        // instead of replaying.
        if (newState == PlayerState.CONTENT_ERROR) {
            resumeOnForeground = false
            videoPlayer?.playWhenReady = false
        }
        Timber.d("$sessionId moveToState: current $playerState, move to $newState")
        playerState = newState
        // Companion visibility is measured now, at notify time.
        stateListener?.onStateChanged(newState, video, PlayInfo(isCompanionAdsShown), adsInfo)
    }

    /**
     * Logs the event, dumps ad details on LOADED, then passes the event to handleAdEvent with
     * progress and cue points taken from the IMA AdsManager.
     */
    override fun onAdEvent(event: AdEvent) {
        Timber.d("${hashCode()} onAdEvent:${event.type} id:${event.ad?.adId} title:${event.ad?.title}")
        if (event.type == AdEvent.AdEventType.LOADED) {
            event.ad?.dumpAdInfo(true)
        }
        // The ads manager is only reachable through the loader's private field.
        val adsManagerField = ImaAdsLoader::class.java.getDeclaredField("adsManager").apply {
            isAccessible = true
        }
        // as? turns a value that is not an AdsManager into null, and handleAdEvent accepts null
        // progress.
        val adsManager = adsManagerField.get(adsLoader) as? AdsManager
        handleAdEvent(event, adsManager?.adProgressInfo, adsManager?.adCuePoints)
    }

    /**
     * Updates adsInfo from the event's ad, then maps the event type to a state. A pause request
     * while content plays records CONTENT_PAUSE, then, that state being ad-active, ADS_RESUME, so
     * the listener hears both; an ad COMPLETED in ADS_RESUME gives ADS_PAUSE, and the next
     * CONTENT_RESUME_REQUESTED gives CONTENT_RESUME.
     */
    fun handleAdEvent(
        adEvent: AdEvent?,
        adProgressInfo: AdProgressInfo?,
        adCuePoint: List<Float>?
    ) {
        if (adEvent?.ad != null) {
            adsInfo.adsId = adEvent.ad.adId
            // podIndex 0 is the pre-roll pod and -1 the post-roll pod; any other index, or a null
            // from missing pod info, counts as middle.
            adEvent.ad?.adPodInfo?.podIndex.let {
                adsInfo.adPosition = when (it) {
                    0 -> "before"
                    -1 -> "end"
                    else -> "middle"
                }
            }
        }
        when (adEvent?.type) {
            AdEvent.AdEventType.AD_PROGRESS -> {
                adProgressInfo?.run {
                    // Progress reaches adsInfo and the host only while started is false.
                    if (!adsInfo.started) {
                        adsInfo.currentTime = currentTime
                        adsPlayerView.onAdProgress(this)
                    }
                }
            }
            AdEvent.AdEventType.SKIPPED,
            AdEvent.AdEventType.COMPLETED,
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                if (adEvent.type == AdEvent.AdEventType.SKIPPED) {
                    adsInfo.started = true
                    adsInfo.skipped = false
                } else {
                    adsInfo.started = false
                    adsInfo.skipped = true
                }
                adsPlayerView.onAdProgress(null)
                if (playerState == PlayerState.ADS_RESUME) {
                    moveToState(PlayerState.ADS_PAUSE)
                }
            }
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED,
            AdEvent.AdEventType.RESUMED -> {
                if (AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED == adEvent.type &&
                    playerState == PlayerState.CONTENT_RESUME
                ) {
                    moveToState(PlayerState.CONTENT_PAUSE)
                }
                if (isAdActive) {
                    adsInfo.currentTime = 0.0
                    moveToState(PlayerState.ADS_RESUME)
                    adsInfo.started = false
                }
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                if (isAdActive) {
                    moveToState(PlayerState.CONTENT_RESUME)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Pauses only from ADS_RESUME, CONTENT_RESUME or LOADED, keeping the ad or content side
     * (LOADED counts as content); in READY the player stops with no state change, and other states
     * are left alone.
     */
    private fun pausePlayback() {
        if (isContentActive) {
            if (isInAdPhase()) {
                moveToState(PlayerState.ADS_PAUSE)
            } else {
                moveToState(PlayerState.CONTENT_PAUSE)
            }
            videoPlayer?.playWhenReady = false
        } else if (playerState == PlayerState.READY) {
            videoPlayer?.playWhenReady = false
        }
    }

    fun stopPlayback() {
        // Clearing the wish first keeps the next ON_RESUME from restarting playback.
        this@PlayerControllerV2.resumeOnForeground = false
        pausePlayback()
    }

    fun requestResume() {
        // Sets the wish, then resumes at once if the current state allows it.
        resumeOnForeground = true
        resumeIfNeed()
    }

    /**
     * Play only content or ad that we last paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeIfNeed() {
        // With the wish set, only paused or LOADED states resume, ADS_PAUSE to ADS_RESUME and the
        // others to CONTENT_RESUME; without it the player is stopped, so the host returns paused
        // unless it was playing when it left.
        if (resumeOnForeground) {
            if (isAdActive) {
                if (isInAdPhase()) {
                    moveToState(PlayerState.ADS_RESUME)
                } else {
                    moveToState(PlayerState.CONTENT_RESUME)
                }
                videoPlayer?.playWhenReady = true
            }
        } else {
            stopPlayback()
        }
    }

    fun setStateChangeListener(listener: OnStateChangeListener) {
        stateListener = listener
    }

    /**
     * Mute or un-mute both ad and content.
     *
     * @return True for mute else false for un-mute.
     */
    fun toggleMute(): Boolean {
        // With no player the -1F fallback counts as unmuted, so this returns true and changes
        // nothing. Volume 0.8 is saved and set to 0; the next call sees 0 and restores 0.8.
        val currentVolume = videoPlayer?.volume ?: -1F
        val toMute = currentVolume != 0F
        if (toMute) {
            if (currentVolume > 0F) {
                savedVolume = currentVolume
            }
            videoPlayer?.volume = 0F
        } else {
            videoPlayer?.volume = savedVolume
        }
        return toMute
    }

    /**
     * Releases the player and the ads loader when the lifecycle owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // isPlayingAd is read before the player stops so the pause state matches what was playing;
        // removing the listener keeps callbacks from the stop and release below out of this
        // controller.
        val playing = videoPlayer?.isPlayingAd ?: false
        videoPlayer?.playWhenReady = false
        videoPlayer?.removeListener(this)
        if (isContentActive) {
            if (playing) {
                moveToState(PlayerState.ADS_PAUSE)
            } else {
                moveToState(PlayerState.CONTENT_PAUSE)
            }
        }
        resumeOnForeground = false
        lifeCycleOwner.lifecycle.removeObserver(this)
        adsLoader?.release()
        adsLoader = null
        videoPlayer?.release()
        videoPlayer = null
        // Notifies IDLE only if a video was ever loaded; a later loadVideo builds a new player and
        // observes the lifecycle again.
        moveToState(PlayerState.IDLE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onHostPause() {
        // Records whether the player was set to play so ON_RESUME restores exactly that; no player
        // counts as false.
        if (videoPlayer?.playWhenReady != resumeOnForeground) {
            resumeOnForeground = videoPlayer?.playWhenReady ?: false
        }
        pausePlayback()
    }

    fun getVideoSize(): Pair<Int, Int>? {
        // null until a player exists and has a video format.
        val format: Format? = videoPlayer?.videoFormat
        return format?.run {
            Pair(width, height)
        }
    }
}

/**
 * Builds a multi-line report of the ad's identity and metadata, logs it at debug level when log is
 * true, and returns it either way.
 */
fun Ad.dumpAdInfo(log: Boolean): String {
  val info = StringBuilder().apply {
    append(this@dumpAdInfo.javaClass.name).append("@").append(this@dumpAdInfo.hashCode())
        .append(":\n")
    append("title                    :").append(this@dumpAdInfo.title).append("\n")
    append("descripti                :").append(this@dumpAdInfo.description).append("\n")
    append("contentType              :").append(this@dumpAdInfo.contentType).append("\n")
    append("advertiserNa             :").append(this@dumpAdInfo.advertiserName).append("\n")
    append("duration                 :").append(this@dumpAdInfo.duration).append("\n")
    append("adId                     :").append(this@dumpAdInfo.adId).append("\n")
    append("creativeId               :").append(this@dumpAdInfo.creativeId).append("\n")
    append("creativeAdId             :").append(this@dumpAdInfo.creativeAdId).append("\n")
    append("adSystem                 :").append(this@dumpAdInfo.adSystem)
  }.toString()

  if (log) {
    Timber.d(info)
  }

  return info
}
