/*
 * Plays one meditation session's audio through a media browser connection and drives the player
 * screen from its callbacks. onCreate resolves the session id and its package from the intent,
 * finishing early when either is missing, then wires up the play button, seek bar and animated
 * background. onStart connects the helper; when children load, MediaBrowserConnection queues them,
 * prepares, and then either opens the completion screen or plays the session by id.
 * MediaBrowserListener copies playback state into the shared playing and ready flags, which
 * ClickListener reads to choose play or pause. onStop disconnects and pauses the animation, so
 * each start connects again.
 */
package com.weldetra.android.meditation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.weldetra.android.meditation.audio.client.MediaBrowserHelper
import com.weldetra.android.meditation.audio.content.MusicLibrary
import com.weldetra.android.meditation.audio.service.AudioPlaybackService
import com.weldetra.android.meditation.audio.ui.MediaCircleBg
import com.weldetra.android.meditation.audio.ui.MediaSeekBar
import com.weldetra.android.meditation.event.MeditationCompletedEvent
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.log.Blaster

import timber.log.Timber

class MeditationDetailActivity : BaseActivity() {
  private val viewModel: MeditationViewModel by viewModels()

  private lateinit var sessionId: String
  private lateinit var packageId: String
  private lateinit var mediaBrowserHelper: MediaBrowserHelper

  /**
   * Mirrors the last reported playback state; onStart reads it to resume the background animation
   * after the activity comes back.
   */
  private var playing: Boolean = false
  /**
   * Set true the first time playback reports STATE_PLAYING and false when the session is
   * destroyed; the play button does nothing while it is false.
   */
  private var ready: Boolean = false

  // The session counts as finished when playback is within one second of the track's duration
  private val isSessionFinished: Boolean
  get() {
    val mediaController: MediaControllerCompat =
        mediaBrowserHelper.getMediaController() ?: return false
    val playbackState: PlaybackStateCompat = mediaController.playbackState ?: return false
    val metadata: MediaMetadataCompat? = mediaController.metadata
    // Stays null when there is no metadata or it lacks a duration key, and then the session never
    // counts as finished.
    val duration = metadata?.takeIf { it.containsKey(MediaMetadataCompat.METADATA_KEY_DURATION) }
        ?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
    if (duration == null) {
      return false
    }
    // Example: position 299500 ms and duration 300000 ms give a difference of 500, so the session
    // is finished; abs lets a position past the end count too.
    val timeDiff = Math.abs(playbackState.position - duration)
    return timeDiff < 1000
  }

  private fun openSessionComplete(sessionId: String) {
    // Stops playback through the transport controls before the completion screen is launched and
    // this activity finishes.
    mediaBrowserHelper.getTransportControls().stop()
    // An event MeditationCompletedEvent will call this method
    startActivity(MTSessionCompleteActivity.createIntent(this, sessionId))
    finish()
  }

  private fun logError(msg: String) {
    Timber.e(msg)
    showToastTextOnUiThread(msg, 0)
  }

  override fun onBackPressed() {
    Blaster.logEvent(
        "button_click_meditation_pack_session_detail_close", "pack_id",
        packageId, "session_id", sessionId)
    Blaster.logEvent(
        "page_impression_meditation_pack_session_detail_close_popup", "pack_id", packageId,
        "session_id", sessionId)

    // Back never finishes directly here: quitting stops playback, disconnects and runs the exit
    // animation on the root layout, while resuming only logs the click.
    AlertDialog.Builder(this)
        .setMessage(R.string.v1)
        .setPositiveButton(R.string.x1) { _, _ ->
          Blaster.logEvent(
              "button_click_meditation_pack_session_detail_close_quit", "pack_id",
              packageId, "session_id", sessionId)
          mediaBrowserHelper.getTransportControls().stop()
          mediaBrowserHelper.disconnect()
          RevealAnimationHelper.exit(findViewById<ConstraintLayout>(R.id.p4), this)
        }
        .setNegativeButton(R.string.w1) { _, _ ->
          Blaster.logEvent(
              "button_click_meditation_pack_session_detail_close_resume", "pack_id",
              packageId, "session_id", sessionId)
        }
        .create()
        .show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.o0)

    // A missing extra becomes an empty string, so the isEmpty check below covers both an absent
    // and an empty id.
    sessionId = intent.getStringExtra(ARG_SESSION_ID) ?: ""
    if (TextUtils.isEmpty(sessionId)) {
      logError("No sessionId found!")
      finish()
      return
    }

    val packageId = MusicLibrary.getPackageIdForMedia(sessionId)
    if (TextUtils.isEmpty(packageId)) {
      logError("Cannot find packageId by sessionId: $sessionId")
      finish()
      return
    }
    // TextUtils.isEmpty returns true for null, so the early return above guarantees the non-null
    // assertion holds.
    this.packageId = packageId!!

    val packs = viewModel.getPackageBySession(sessionId)
    if (packs == null) {
      logError("Invalid sessionId: $sessionId")
      finish()
      return
    }

    // The package's dark color tints both the status bar and the root layout.
    val color: Int = packs.darkColorWithAlpha
    window.statusBarColor = color
    findViewById<ConstraintLayout>(R.id.p4).setBackgroundColor(color)
    RevealAnimationHelper.enter(findViewById<ConstraintLayout>(R.id.p4), intent)

    // The spinner is tinted white with SRC_IN and stays visible until playback first reports
    // playing.
    findViewById<ProgressBar>(R.id.B2).indeterminateDrawable.setColorFilter(Color.WHITE,
        PorterDuff.Mode.SRC_IN)

    findViewById<ImageView>(R.id.d0).setOnClickListener(ClickListener())
    mediaBrowserHelper = MediaBrowserConnection(this)
    mediaBrowserHelper.addCallback(MediaBrowserListener())

    // Dragging is blocked until the first STATE_PLAYING enables the seek bar.
    findViewById<MediaSeekBar>(R.id.v4).isEnabled = false
    findViewById<MediaSeekBar>(R.id.v4)
        .setPlayStatusListener(object : MediaSeekBar.OnPlayStatusChangedListener {
          override fun onProgressUpdated(position: Long, duration: Long) {
            // Example: duration 300000 and position 125000 give 175 seconds, shown as "02:55"; a
            // position beyond the duration clamps to "00:00".
            var remaining = (duration - position) / 1000
            if (remaining < 0) {
              remaining = 0
            }
            (findViewById<TextView>(R.id.L5)).text =
              String.format("%02d:%02d", remaining / 60, remaining % 60)
          }

          override fun onTrackingStopped() {
            Blaster.logEvent(
                "button_click_meditation_pack_session_detail_drag_time", "pack_id",
                packageId, "session_id", sessionId)
          }
        })

    // Starting and then pausing at once leaves the animation frozen until playback reports
    // playing.
    findViewById<MediaCircleBg>(R.id.z1).apply {
      start()
      pause()
      setColor(Color.WHITE)
    }

    (findViewById<ImageView>(R.id.N)).setOnClickListener { onBackPressed() }
  }

  /**
   * The completion event is acted on only when the position is within a second of the duration;
   * otherwise it is ignored.
   */
  fun onEvent(event: MeditationCompletedEvent) {
    Timber.d("MediaPlayer: receive MeditationCompletedEvent")
    if (isSessionFinished) {
      openSessionComplete(event.sessionId)
    }
  }

  override fun onResume() {
    super.onResume()
    Blaster.logEvent(
        "page_impression_meditation_pack_session_detail", "pack_id", packageId,
        "session_id", sessionId)
  }

  override fun onStart() {
    super.onStart()
    // Each start connects again because onStop disconnects.
    mediaBrowserHelper.connect()
    if (playing) {
      findViewById<MediaCircleBg>(R.id.z1).resume()
    }
  }

  override fun onStop() {
    super.onStop()
    // The seek bar drops its controller callback before the connection is torn down.
    findViewById<MediaSeekBar>(R.id.v4).unregisterCallback()
    mediaBrowserHelper.disconnect()
    findViewById<MediaCircleBg>(R.id.z1).pause()
  }

  inner class MediaBrowserConnection(context: Context) : MediaBrowserHelper(context,
      AudioPlaybackService::class.java) {
    override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
      Timber.d("MediaPlayer: MediaBrowserConnection->onChildrenLoaded")
      super.onChildrenLoaded(parentId, children)
      // Without a controller nothing is queued or played.
      val mediaController = mediaController ?: return
      for (item in children) {
        mediaController.addQueueItem(item.description)
      }
      // Every loaded child is queued before prepare, so the session id can later be played from
      // that queue.
      mediaController.transportControls.prepare()

      // When the restored position is already at the end, the completion screen opens instead of
      // replaying.
      if (isSessionFinished) {
        Timber.d("MediaPlayer: onChildrenLoaded->MeditationCompletedEvent")
        openSessionComplete(sessionId)
      } else {
        Timber.d("MediaPlayer: MediaBrowserConnection->onChildrenLoaded:playFromMediaId " + sessionId)
        transportControls.playFromMediaId(sessionId, null)
        // Refreshing right after the play request lets the seek bar pick up the new state.
        findViewById<MediaSeekBar>(R.id.v4).refreshPlayStatus()
      }
    }

    override fun onConnected(mediaController: MediaControllerCompat) {
      Timber.d("MediaPlayer: MediaBrowserConnection->onConnected")
      // The seek bar needs the controller to follow position and duration.
      findViewById<MediaSeekBar>(R.id.v4).setMediaController(mediaController)
    }
  }

  inner class MediaBrowserListener : MediaControllerCompat.Callback() {
    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
      // A null state, paused, buffering or any state other than STATE_PLAYING counts as not
      // playing.
      playing = state != null && state.state == PlaybackStateCompat.STATE_PLAYING
      Timber.d("MediaPlayer: MediaBrowserListener->onPlaybackStateChanged: isPlaying: $playing")
      // The selected state of the play button reflects playing.
      findViewById<ImageView>(R.id.d0).isSelected = playing
      if (playing) {
        findViewById<MediaCircleBg>(R.id.z1).resume()
        findViewById<ProgressBar>(R.id.B2).visibility = View.GONE
        ready = true
        findViewById<TextView>(R.id.L5).visibility = View.VISIBLE
        findViewById<MediaSeekBar>(R.id.v4).isEnabled = true
      } else {
        findViewById<MediaCircleBg>(R.id.z1).pause()
      }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
      Timber.d("MediaPlayer: MediaBrowserListener->onMetadataChanged")
      if (metadata == null) {
        return
      }
      findViewById<TextView>(R.id.W4).text =
        metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
      // getLong yields 0 when the track number key is absent.
      val trackNumber = metadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER)
      findViewById<TextView>(R.id.V4).text = getString(R.string.z1, trackNumber)
    }

    override fun onSessionDestroyed() {
      super.onSessionDestroyed()
      // Clicks are ignored again until playback next reports playing.
      ready = false
    }
  }

  inner class ClickListener : View.OnClickListener {
    override fun onClick(v: View) {
      // Before the first playing state, taps on the play button are dropped.
      if (!ready) {
        return
      }
      if (v.id == R.id.d0) {
        // The action follows the last reported state, not the button's selected state.
        if (playing) {
          mediaBrowserHelper.getTransportControls().pause()
        } else {
          mediaBrowserHelper.getTransportControls().play()
        }
      }
    }
  }

  companion object {
    private const val ARG_SESSION_ID = "MeditationDetailActivity.sessionId"

    fun createIntent(from: Context, sessionId: String): Intent {
      return Intent(from, MeditationDetailActivity::class.java)
          .putExtra(ARG_SESSION_ID, sessionId)
          .apply {
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task is brought forward
            // and the activities above it are cleared.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
          }
    }
  }
}
