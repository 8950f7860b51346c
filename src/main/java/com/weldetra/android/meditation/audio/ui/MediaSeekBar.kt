/*
 * Shows playback progress on a circular seek bar and turns user drags into seeks. A
 * MediaControllerCompat callback moves progress to each reported position and, while playing,
 * starts a linear animator that carries it to the end over the remaining time. A drag sets
 * tracking, which cancels that animator on its next frame. Releasing the drag seeks the controller
 * to the dragged position.
 */
package com.weldetra.android.meditation.audio.ui

import android.animation.ValueAnimator
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.SeekBar

import timber.log.Timber

class MediaSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AudioCircularSeekBar(context, attrs, defStyleAttr) {

  private var mediaController: MediaControllerCompat? = null
  private var callback: ControllerCallBack? = null
  private var tracking: Boolean = false
  private var animator: ValueAnimator? = null
  private var playStatusListener: OnPlayStatusChangedListener? = null
  /**
   * Starts at 1 until metadata or refreshPlayStatus supplies a length.
   */
  private var duration = 1L

  init {
    super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Fires for animated and dragged changes alike, so the listener follows playback as well
        // as drags.
        playStatusListener?.onProgressUpdated(getCurrentPosition(), duration)
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {
        tracking = true
      }

      override fun onStopTrackingTouch(seekBar: SeekBar?) {
        playStatusListener?.onTrackingStopped()
        mediaController?.transportControls?.seekTo(getCurrentPosition())
        tracking = false
      }
    })
  }

  fun setMediaController(mediaController: MediaControllerCompat?) {
    // The old callback is removed from the previous controller before the field is replaced, so
    // only the current controller drives this bar.
    callback?.run { this@MediaSeekBar.mediaController?.unregisterCallback(this) }
    callback = if (mediaController != null) {
      val callback = ControllerCallBack()
      mediaController.registerCallback(callback)
      callback
    } else {
      null
    }
    this@MediaSeekBar.mediaController = mediaController
  }

  fun setPlayStatusListener(listener: OnPlayStatusChangedListener) {
    playStatusListener = listener
  }

  /**
   * Duration times the inherited progress fraction: 600000 at 0.25 gives 150000.
   */
  fun getCurrentPosition(): Long = (duration * progress).toLong()

  fun getCurrentMediaPosition(): Long =
    mediaController?.playbackState?.position ?: 0

  fun refreshPlayStatus() {
    Timber.d("MediaPlayer: MediaSeekBar->refreshPlayStatus")
    // Keeps the old duration when the metadata lacks one, then replays the current state through
    // the callback to resync progress and animation.
    duration = mediaController?.metadata
        ?.takeIf { it.containsKey(MediaMetadataCompat.METADATA_KEY_DURATION) }
        ?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: duration
    callback?.onPlaybackStateChanged(mediaController?.playbackState)
  }

  fun unregisterCallback() {
    callback?.run {
      this@MediaSeekBar.mediaController?.unregisterCallback(this)
    }
    callback = null
    mediaController = null
  }

  private inner class ControllerCallBack : MediaControllerCompat.Callback(),
      ValueAnimator.AnimatorUpdateListener {

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
      super.onPlaybackStateChanged(state)
      Timber.d("MediaPlayer: MediaSeekBar->onPlaybackStateChanged")
      // Dropping the old animator first keeps two animators from driving progress at once.
      animator?.cancel()
      animator = null
      val position = state?.position ?: 0L
      val fraction = toFraction(position, duration)
      setProgressWithAnimation(fraction, false)
      state?.also {
        if (it.state == PlaybackStateCompat.STATE_PLAYING) {
          // Remaining time is divided by speed: duration 600000, position 150000 and speed 2 give
          // 225000, animating from 0.25 to 1. At or past the end, nothing is animated.
          val timeLeft = duration - it.position
          val expectedTime = (timeLeft).toFloat() / it.playbackSpeed
          if (expectedTime <= 0) return
          val newAnimator = animateSeekBar(fraction, expectedTime.toLong(), this)
          animator = newAnimator
        }
      }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
      Timber.d("MediaPlayer: MediaSeekBar->onMetadataChanged")
      super.onMetadataChanged(metadata)
      duration = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0
      setProgressWithAnimation(0f, false)
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
      // Cancelling here stops the animator from moving the thumb under the user's finger.
      if (tracking) {
        valueAnimator.cancel()
        return
      }
      // The animated value runs linearly from the last reported position to the end over the
      // expected play time, so progress follows playback between state updates.
      val fraction = valueAnimator.animatedValue as Float
      setProgressWithAnimation(fraction, false)
    }
  }

  private fun animateSeekBar(
      fraction: Float, duration: Long, listener: ValueAnimator.AnimatorUpdateListener
  ): ValueAnimator {
    val animator = ValueAnimator.ofFloat(fraction, 1f)
        .setDuration(duration)
    animator.interpolator = LinearInterpolator()
    animator.addUpdateListener(listener)
    animator.start()
    return animator
  }

  /**
   * Dividing as doubles avoids Long integer division, which would truncate every partial position
   * to 0.
   */
  private fun toFraction(currentMediaPosition: Long, duration: Long) =
    (currentMediaPosition.toDouble() / duration.toDouble()).toFloat()

  interface OnPlayStatusChangedListener {
    fun onProgressUpdated(currentPosition: Long, duration: Long)
    fun onTrackingStopped()
  }
}
