/*
 * Shows a list of VideoTopic items, each row loading a Thumbor-resized image into its x6 image
 * view and playing the topic's video inline when that image is tapped. A tap posts a
 * VideoLoseFocusEvent with the row's adapter position, registers the holder with Train, builds a
 * muted ExoPlayer whose listener toggles the row's overlay views, and prepares a media source read
 * through the shared SimpleCache. A holder's player exists only from startPlayback until
 * releasePlayer, which runs when the row is recycled or when an event arrives for another
 * position.
 */
package com.weldetra.android.video.videoeditor.pickchannel

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.weldetra.android.prime.R
import com.weldetra.android.swerve.util.PixelUtils
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.ads.CustomPlayerEventListener
import com.weldetra.android.video.events.VideoLoseFocusEvent
import com.weldetra.android.video.rest.VideoTopic
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

class SampleVideoAdapter(
  val context: Context,
  private val videoTopics: List<VideoTopic>,
  private val videoCache: SimpleCache,
  private val thumbor: Thumbor
) : RecyclerView.Adapter<SampleVideoAdapter.SampleVideoVideoHolder>() {

  override fun onBindViewHolder(holder: SampleVideoVideoHolder, position: Int) {
    holder.bindVideo(videoTopics[position], videoCache, thumbor)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleVideoVideoHolder {
    return LayoutInflater.from(context)
      .inflate(R.layout.P0, parent, false).run(::SampleVideoVideoHolder)
  }

  /**
   * Stops and frees the player when a row is reused and unregisters the holder from Train;
   * releasePlayer does nothing if this holder never started playing.
   */
  override fun onViewRecycled(holder: SampleVideoVideoHolder) {
    super.onViewRecycled(holder)
    holder.releasePlayer()
  }

  override fun getItemCount(): Int = videoTopics.size

  class SampleVideoVideoHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Set only by startPlayback and cleared by releasePlayer; isPlaying gates releasePlayer so an
     * idle holder skips all cleanup.
     */
    private var player: ExoPlayer? = null
    private var isPlaying = false

    fun bindVideo(video: VideoTopic, videoCache: SimpleCache, thumbor: Thumbor) {
      // One dp in pixels, used to scale the 160 by 90 request: if dpToPixels returns 2.0 the image
      // is resized to 320 by 180, while 1.5 truncates to 1 and gives 160 by 90.
      val borderWidth = PixelUtils.dpToPixels(1, view.context.resources)
      // An empty or null image clears the view so a reused row does not keep the previous topic's
      // bitmap.
      if (TextUtils.isEmpty(video.image)) {
        view.findViewById<ImageView>(R.id.x6).setImageBitmap(null)
      } else {
        val thumbImageUrl = thumbor.buildImage(video.image)
          .resize(borderWidth.toInt() * 160,
            borderWidth.toInt() * 90)
          .toUrl()
        Picasso.with(view.context)
            .load(thumbImageUrl)
            .into(view.findViewById<ImageView>(R.id.x6))
      }
      view.findViewById<ImageView>(R.id.x6).setOnClickListener {
        // Posted before playback starts; other registered holders whose position differs release
        // their players, while this row keeps going.
        Train.getInstance().post(VideoLoseFocusEvent(true, adapterPosition))
        startPlayback(video, videoCache)
      }
    }

    fun startPlayback(topic: VideoTopic, cache: SimpleCache) {
      isPlaying = true
      if (!Train.getInstance().isRegistered(this)) {
        Train.getInstance().register(this)
      }
      // The image, the s3 view and the progress bar stay visible until the listener sees
      // STATE_READY.
      view.findViewById<ImageView>(R.id.x6).visibility = View.VISIBLE
      view.findViewById<ImageView>(R.id.s3).visibility = View.VISIBLE
      view.findViewById<ProgressBar>(R.id.R3).visibility = View.VISIBLE

      // Each tap releases any previous player before building a new one.
      player?.release()
      player = createPlayer(view.context, object : CustomPlayerEventListener() {
        // READY hides all three overlay views to reveal the video; ENDED brings back the image and
        // s3 but leaves the progress bar hidden; other states change nothing.
        override fun onPlayerStateChanged(isPreparing: Boolean, playbackSate: Int) {
          when (playbackSate) {
            Player.STATE_READY -> {
              view.findViewById<ImageView>(R.id.x6).visibility = View.GONE
              view.findViewById<ImageView>(R.id.s3).visibility = View.GONE
              view.findViewById<ProgressBar>(R.id.R3).visibility = View.GONE
            }
            Player.STATE_ENDED -> {
              view.findViewById<ImageView>(R.id.x6).visibility = View.VISIBLE
              view.findViewById<ImageView>(R.id.s3).visibility = View.VISIBLE
            }
          }
        }
      })

      view.findViewById<PlayerView>(R.id.v3).player = player
      player?.playWhenReady = true
      player?.volume = 0F
      player?.prepare(createMediaSource4(view.context, Uri.parse(topic.videoUrl), cache))
    }

    fun releasePlayer() {
      if (isPlaying) {
        player?.let {
          it.playWhenReady = false
        }
        player?.release()

        // Cleared so a later call does not reuse the released instance.
        player = null
        view.findViewById<ImageView>(R.id.x6).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.s3).visibility = View.VISIBLE
        view.findViewById<ProgressBar>(R.id.R3).visibility = View.GONE
        isPlaying = false
        if (Train.getInstance().isRegistered(this)) {
          Train.getInstance().unregister(this)
        }
      }
    }

    /**
     * Util.inferContentType picks the source type from the URI, for example a path ending in .m3u8
     * gives HLS and .mpd gives DASH; anything else is treated as a progressive file. HLS and
     * progressive media read through cacheDataSourceFactory, which serves from the SimpleCache and
     * fetches misses over HTTP with the app user agent.
     */
    fun createMediaSource4(context: Context, uri: Uri, cache: SimpleCache): MediaSource {
      val userAgent = Util.getUserAgent(context, "Nurture")
      val cacheDataSourceFactory = CacheDataSource.Factory()
          .setCache(cache)
          .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setUserAgent(userAgent))

      return when (Util.inferContentType(uri)) {
        C.TYPE_DASH -> {
          // For DASH only the media chunks go through the cache; the second factory loads the
          // manifest straight over HTTP.
          DashMediaSource.Factory(
              DefaultDashChunkSource.Factory(cacheDataSourceFactory),
              DefaultHttpDataSource.Factory().setUserAgent(userAgent)).createMediaSource(MediaItem.fromUri(uri))
        }
        C.TYPE_HLS -> {
          HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        }
        else -> ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
      }
    }

    fun createPlayer(
      context: Context,
      listener: Player.Listener
    ): ExoPlayer {
      // Create a default TrackSelector
      val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
      val trackSelector: TrackSelector = DefaultTrackSelector(context, videoTrackSelectionFactory)

      val player = ExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
      player.addListener(listener)
      return player
    }

    /**
     * Ignores an event carrying this holder's own adapterPosition, so among registered holders
     * only the tapped row keeps playing.
     */
    public fun onEventMainThread(evt: VideoLoseFocusEvent) {
      if (evt.position != adapterPosition) {
        releasePlayer()
      }
    }
  }
}
