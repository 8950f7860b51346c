/*
 * Plays the url that createIntent puts in the intent, using an ExoPlayer bound to the layout's
 * player view that starts as soon as it is prepared. The player lives from onCreate to onDestroy
 * and is paused in onPause; this activity has no step that resumes it.
 */
package com.weldetra.android.meditation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.weldetra.android.prime.R

/**
 * Plays one video url full screen, with the player's own controls.
 */
class VideoPlayerActivity : AppCompatActivity() {
  private var player: ExoPlayer? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_video_player)
    val url = intent.getStringExtra(ARG_URL)
    // A missing or empty url finishes the activity before any player is built, so player stays
    // null and the null-safe calls in onPause and onDestroy do nothing.
    if (url.isNullOrEmpty()) {
      finish()
      return
    }
    player = ExoPlayer.Builder(this).build().also {
      findViewById<PlayerView>(R.id.videoPlayerView).player = it
      it.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
      it.playWhenReady = true
      it.prepare()
    }
  }

  override fun onPause() {
    super.onPause()
    player?.pause()
  }

  override fun onDestroy() {
    player?.release()
    player = null
    super.onDestroy()
  }

  companion object {
    private const val ARG_URL = "VideoPlayerActivity.url"

    fun createIntent(from: Context, url: String): Intent =
        Intent(from, VideoPlayerActivity::class.java).putExtra(ARG_URL, url)
  }
}
