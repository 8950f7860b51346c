/*
 * Plays video with optional IMA ads in one host view. preparePlayVideo builds or reuses an
 * ExoPlayer and creates an ads loader from the topic's ad tag and companion sizes. When ads apply,
 * it wraps the content source in an AdsMediaSource. Media bytes are read through one disk cache
 * per controller, shared by every source it builds. The view supplies ad containers and receives
 * ad progress through AdsPlayerViewImpl, while ad and lifecycle events arrive as listener
 * callbacks. releasePlayer drops the player and loader, so a later prepare starts fresh.
 */
package com.weldetra.android.video.ads

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.weldetra.android.swerve.Swerve
import com.weldetra.android.video.rest.VideoTopic
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.AD_PROGRESS
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.ALL_ADS_COMPLETED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.COMPLETED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.SKIPPED
import com.google.ads.interactivemedia.v3.api.AdProgressInfo
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File
import java.util.UUID
import timber.log.Timber

/**
 * Holds at most one player and one ads loader at a time. Both are null before the first
 * preparePlayVideo and after releasePlayer, and the queries then fall back to a default such as 0,
 * -1, false or, for isEnded, true.
 */
class PlayerController(
  private val context: Context,
  private val adsPlayerView: AdsPlayerViewImpl
) : CustomPlayerEventListener(),
  GlowImaAdsLoader.GlowAdsEventListener {

  private var player: ExoPlayer? = null
  private var adsLoader: ImaAdsLoaderCopy? = null

  /**
   * Volume seen just before the last mute, which toggleMute restores when unmuting; it starts at
   * 0.
   */
  private var lastVolume: Float = 0.0f

  /**
   * Disk cache capped at 1024 * 1024 * 50 = 52,428,800 bytes with least-recently-used eviction;
   * the folder name adds this instance's hashCode, so separate controllers normally use separate
   * folders.
   */
  private val cache: SimpleCache =
    SimpleCache(
      File(context.applicationContext.cacheDir, "media" + hashCode()),
      LeastRecentlyUsedCacheEvictor((1024 * 1024 * 50).toLong())
    )

  /**
   * Callbacks into the hosting view: it gets the player when one is created, ad progress (null
   * after a completed or skipped ad), and the containers used for ad and companion rendering.
   */
  interface AdsPlayerViewImpl {

    fun setPlayer(player: ExoPlayer)

    fun updateAdProgress(progressInfo: AdProgressInfo?)

    fun getAdsContainer(): ViewGroup

    fun getAdsOverlayViews(): Array<View>

    fun getCompanionAdsContainer(): ViewGroup
  }

  fun preparePlayVideo(context: Context, videoTopic: VideoTopic, playWhenReady: Boolean) {
    Timber.d("PlayerController: preparePlayVideo playAfterReady: $playWhenReady")

    // The player is reused across calls; only the ads loader and media source are rebuilt for each
    // video.
    if (player == null) {
      player = createPlayer(adsPlayerView)
    }

    val sdkFactory = ImaSdkFactory.getInstance()
    val companionAdSlots = getCompanionSlots(videoTopic.adTag, sdkFactory)
    val companionAdSlot = companionAdSlots.firstOrNull()
    // The container is emptied first so a previous video's companion ad does not stay on screen,
    // and only the first companion slot gets the container.
    val companionAdsContainer = adsPlayerView.getCompanionAdsContainer()
    companionAdsContainer.removeAllViews()
    companionAdSlot?.container = companionAdsContainer
    // Null when there is no ad tag or ads are turned off, in which case the old loader is still
    // released and replaced by null below.
    val glowAdsLoader = createAdsLoader(context, videoTopic.adTag, companionAdsContainer, companionAdSlots)
    glowAdsLoader?.setPlayer(player)
    // The old loader is released only after the new one has the player, then replaced so
    // releasePlayer frees the current one.
    adsLoader?.release()
    adsLoader = glowAdsLoader

    glowAdsLoader?.addEventListener(this)

    player?.let {
      val videoUri = Uri.parse(videoTopic.videoUrl)
      // Built with the new loader, so any ads are inserted into this source.
      val mediaSource = buildMediaSource(context, videoUri, glowAdsLoader, adsPlayerView)
      it.prepare(mediaSource)
      it.a(playWhenReady)
    }
  }

  val currentPosition: Long
    get() = player?.s() ?: 0

  fun getDuration(): Long {
    return player?.duration ?: 0
  }

  val contentPosition: Long
    get() = player?.s() ?: 0

  fun getCurrentWindowIndex(): Int {
    return player?.q() ?: -1
  }

  fun isPlayWhenReady(): Boolean {
    return player?.n() == true
  }

  fun isEnded(): Boolean {
    // With no player the video counts as ended; otherwise the result combines a comparison against
    // duration with another player check.
    val exoPlayer = player ?: return true
    return exoPlayer.s() >= exoPlayer.duration && !exoPlayer.c()
  }

  fun isMuted(): Boolean {
    // A missing player or audio component yields -1, so it reports not muted.
    val volume = player?.audioComponent?.volume ?: -1f
    return volume == 0f
  }

  fun isPlaying(): Boolean {
    // 3 is the ready playback state
    return player?.playbackState == 3 && player?.n() == true
  }

  fun pausePlayer() {
    Timber.d("PlayerController: pausePlayer")
    if (isPlaying()) {
      player?.a(false)
    }
  }

  fun releasePlayer() {
    // The loader and player are set to null, so the next preparePlayVideo creates a new player and
    // hands it to the view again.
    cache.b()

    adsLoader?.release()
    adsLoader = null

    player?.release()
    player = null
  }

  fun resumePlayer() {
    Timber.d("PlayerController: resumePlayer")
    if (!isPlaying()) {
      player?.a(true)
    }
  }

  /**
   * Returns true when this call muted the audio and false when it restored lastVolume. Example: at
   * volume 0.8, 0.8 is saved and the volume is set to 0, returning true; the next call sets 0.8
   * back and returns false.
   */
  fun toggleMute(): Boolean {
    val audioComponent = player?.audioComponent

    val volume = audioComponent?.volume ?: -1f
    val isMuted = volume != 0f
    if (isMuted) {
      // A volume of -1 means there is no audio component, so the saved level is left alone.
      if (volume > 0) {
        lastVolume = volume
      }
      audioComponent?.volume = 0f
    } else {
      audioComponent?.volume = lastVolume
    }

    return isMuted
  }

  private fun createPlayer(adsPlayerView: AdsPlayerViewImpl): ExoPlayer {
    val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
    val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
    val exoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
    exoPlayer.b(this)

    // The view receives the player only here, once for each player created, not on every prepare.
    adsPlayerView.setPlayer(exoPlayer)
    return exoPlayer
  }

  private fun createAdsLoader(
    context: Context,
    adTagUrl: String?,
    companionAdsContainer: ViewGroup?,
    companionAdSlots: List<CompanionAdSlot>
  ): GlowImaAdsLoader? {
    // No loader is made when there is no ad tag or when the shared ad-free flag is set.
    if (TextUtils.isEmpty(adTagUrl) || Swerve.getInstance().isAdFree()) {
      return null
    }
    if (companionAdSlots.isNotEmpty()) {
      companionAdSlots[0].container = companionAdsContainer
    }
    // All parsed slots are registered with the display container, even though only the first has a
    // container.
    return GlowImaAdsLoader.create(context, Uri.parse(adTagUrl)).apply {
      adDisplayContainer.companionSlots = companionAdSlots
    }
  }

  private fun getCompanionSlots(
    adTagUrl: String?,
    sdkFactory: ImaSdkFactory
  ): List<CompanionAdSlot> {
    val companionAdSlots = mutableListOf<CompanionAdSlot>()
    if (TextUtils.isEmpty(adTagUrl)) {
      return companionAdSlots
    }

    // companion sizes come as comma-separated WIDTHxHEIGHT entries
    val ciuSzsParam = Uri.parse(adTagUrl).getQueryParameter("ciu_szs")
    if (TextUtils.isEmpty(ciuSzsParam)) {
      return companionAdSlots
    }

    val ciuSzsParams = ciuSzsParam!!.split(",")
    if (ciuSzsParams.isEmpty()) {
      return companionAdSlots
    }

    // Example: ciu_szs=300x250,728x90|468x60,fluid gives the entries 300x250, 728x90|468x60 and
    // fluid. Splitting on | keeps 728x90, and fluid fails the digit check after splitting on x.
    // The result is two slots, 300 by 250 and 728 by 90.
    return ciuSzsParams
      .asSequence()
      .filter {
        !TextUtils.isEmpty(it)
      }
      .map {
        it.split("|")
      }
      .mapNotNull {
        it.firstOrNull()
      }
      .map {
        it.split("x")
      }
      .filter {
        // Entries with fewer than two parts or with non-digit parts are dropped; any parts after
        // the height are ignored.
        it.size >= 2 && TextUtils.isDigitsOnly(it[0]) && TextUtils.isDigitsOnly(it[1])
      }.map {
        val companionAdSlot: CompanionAdSlot = sdkFactory.createCompanionAdSlot()
        companionAdSlot.setSize(it[0].toInt(), it[1].toInt())
        companionAdSlot
      }
      .toList()
  }

  private fun buildMediaSource(
    context: Context,
    videoUri: Uri?,
    adsLoader: GlowImaAdsLoader?,
    adsPlayerView: AdsPlayerViewImpl
  ): MediaSource {
    // Every source reads through the shared cache and falls back to HTTP with this user agent.
    val userAgent = Util.getUserAgent(context, "Nurture")
    val defaultHttpDataSourceFactory = DefaultHttpDataSourceFactory(userAgent)
    val cacheSourceFactory =
      CacheDataSourceFactory(cache, defaultHttpDataSourceFactory)

    val type: Int = Util.inferContentType(videoUri)
    // content types: 0 is DASH, 2 is HLS
    val videoMediaSource: MediaSource = when (type) {
      0 -> {
        // The DASH manifest is fetched with a plain HTTP factory, while media chunks go through
        // the cache.
        DashMediaSource.Factory(
          DefaultDashChunkSource.Factory(cacheSourceFactory),
          DefaultHttpDataSourceFactory(userAgent)
        ).createMediaSource(videoUri)
      }
      2 -> HlsMediaSource.Factory(cacheSourceFactory).createMediaSource(videoUri)
      else -> {
        // Every other inferred content type is loaded as a progressive file.
        ExtractorMediaSource.Factory(cacheSourceFactory).createMediaSource(videoUri)
      }
    }

    // Without a loader the bare content source is returned, so playback has no ad breaks.
    return adsLoader?.let {
      AdsMediaSource(
        videoMediaSource,
        cacheSourceFactory,
        it,
        object : AdsLoader.AdViewProvider {
          override fun getAdViewGroup(): ViewGroup? {
            return adsPlayerView.getAdsContainer()
          }

          override fun getAdOverlayViews(): Array<View> {
            return adsPlayerView.getAdsOverlayViews()
          }
        }
      )
    } ?: videoMediaSource
  }

  // ads listeners
  override fun onAdEvent(
    adEvent: AdEvent?,
    adProgressInfo: AdProgressInfo?,
    listAdCuePoint: List<Float>?
  ) {
    if (adEvent == null) {
      return
    }
    Timber.d("PlayerController: onAdEvent adEvent: ${adEvent.type}")
    when (adEvent.type) {
      // Progress is forwarded only when info is present and the context is a LifecycleOwner; event
      // types not listed here are ignored.
      AD_PROGRESS -> if (adProgressInfo != null && context is LifecycleOwner) {
        adsPlayerView.updateAdProgress(adProgressInfo)
      }
      COMPLETED, ALL_ADS_COMPLETED, SKIPPED -> {
        adsPlayerView.updateAdProgress(null)
      }
      else -> {
      }
    }
  }

  /**
   * Start and resume make the same player call as resumePlayer, and pause and stop the same call
   * as pausePlayer, but without their isPlaying checks. Other events are ignored.
   */
  fun onLifecycleEvent(state: Lifecycle.Event) {
    Timber.d("PlayerController: onLifecycleEvent state: ${state.name}")
    when (state) {
      Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_START -> {
        player?.a(true)
      }
      Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
        player?.a(false)
      }
      else -> {
      }
    }
  }

  companion object {
    /**
     * Created once when the class loads and shared by every controller in the process.
     */
    private val sessionId = UUID.randomUUID().toString()

    fun getSessionId(): String {
      return sessionId
    }
  }
}
