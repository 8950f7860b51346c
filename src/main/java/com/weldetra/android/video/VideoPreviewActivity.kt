/*
 * Plays one media Uri, passed in as an intent extra, with ExoPlayer and shows how far playback has
 * got in a percentage progress bar. start builds the launching intent. onCreate sets up the
 * toolbar and calls initializePlayer, which creates the player, binds it to the view, picks a
 * media source type from the Uri's last path segment and starts playback. A shared Handler drives
 * the progress Runnable, which is posted when the player reports ready and removed when playback
 * ends. stopPlayback clears all pending handler work and releases the player, and it runs on back
 * press, on toolbar navigation and on destroy.
 */
package com.weldetra.android.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.weldetra.android.prime.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.Util

class VideoPreviewActivity : AppCompatActivity() {

    private var player: ExoPlayer? = null

    private lateinit var updateProgress: Runnable


    private var handler = Handler()


    /**
     * Clears the handler's queue before releasing, so the progress Runnable, which dereferences
     * player with !!, is not left queued once player becomes null; a second call finds nothing to
     * stop.
     */
    fun stopPlayback() {

        handler.removeCallbacksAndMessages(null)
        player?.stop()
        player?.release()
        player = null
    }

    override fun onBackPressed() {
        stopPlayback()
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.l)
        setSupportActionBar(findViewById(R.id.Y5))

        findViewById<Toolbar>(R.id.Y5)
                .setNavigationOnClickListener { v ->
                    stopPlayback()
                    finish()
                }
        initializePlayer()
    }

    override fun onDestroy() {
        stopPlayback()
        super.onDestroy()
    }

    /**
     * Picks a source by substring of the last path segment: "clip.mp4" or "song.mp3" gives a
     * progressive source, "index.m3u8" gives HLS, and any other name such as "manifest.mpd" gives
     * DASH; because the mp3/mp4 check comes first, "mp4list.m3u8" is treated as progressive, and
     * every branch reads through FileDataSource.
     */
    fun buildMediaSource(uri: Uri): MediaSource {
        Util.getUserAgent(this, "Nurture")
        return when {
            uri.lastPathSegment!!.contains("mp3") || uri.lastPathSegment!!.contains("mp4") -> ProgressiveMediaSource.Factory(FileDataSource.Factory()).createMediaSource(MediaItem.fromUri(uri))
            uri.lastPathSegment!!.contains("m3u8") -> HlsMediaSource.Factory(FileDataSource.Factory()).createMediaSource(MediaItem.fromUri(uri))
            else -> DashMediaSource.Factory(DefaultDashChunkSource.Factory(FileDataSource.Factory()), FileDataSource.Factory()).createMediaSource(MediaItem.fromUri(uri))
        }
    }

    fun initializePlayer() {
        player = ExoPlayer.Builder(this).build()
        findViewById<PlayerView>(R.id.E6).player = player

        // Without the extra, the player stays bound to the view but is never prepared.
        val uri = intent.getParcelableExtra<Uri>(URI) ?: return
        val source = buildMediaSource(uri)

        player?.apply {
            playWhenReady = true
            prepare(source)
            addListener(object : Player.Listener {
                // READY posts the progress loop with no delay and ENDED removes it; all other
                // states leave it as it is.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_ENDED -> handler.removeCallbacks(updateProgress)
                        Player.STATE_READY -> handler.postDelayed(updateProgress, 0)
                        else ->{

                        }
                    }
                }
            })
        }

        findViewById<ProgressBar>(R.id.Q3).progress = 0
        // Refreshes the progress bar every 100 ms until playback ends
        updateProgress = Runnable {
            // Elapsed share as a percentage, for example 30000 ms into a 120000 ms item gives 25.
            val progress = (player!!.currentPosition.toFloat() / player!!.duration * 100).toInt()
            findViewById<ProgressBar>(R.id.Q3).progress = progress
            // Reposts itself, so it keeps ticking every 100 ms until STATE_ENDED or stopPlayback
            // removes it.
            handler.postDelayed(updateProgress, 100)
        }
    }

    companion object {
        /**
         * Extra key that start writes and initializePlayer reads back.
         */
        private val URI = "URI"

        /**
         * Launches the preview; the Uri needs a last path segment for buildMediaSource.
         */
        fun start(context: Context, uri: Uri) {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra(URI, uri)
            context.startActivity(intent)
        }
    }


}
