/*
 * Gives other Player.Listener classes, such as PlayerControllerV2, a base to extend. Some
 * overrides pass through super to the interface default and others have empty bodies, so a
 * subclass sees an event only by overriding its callback.
 */
package com.weldetra.android.video.ads

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks

/**
 * Open no-op listener so subclasses override only the callbacks they need; every other callback
 * either does nothing or defers to the Player.Listener default.
 */
open class CustomPlayerEventListener : Player.Listener {
  override fun onTracksChanged(tracks: Tracks) {
    super.onTracksChanged(tracks)
  }

  override fun onPlayerError(error: PlaybackException) {
    super.onPlayerError(error)
  }

  override fun onRepeatModeChanged(value: Int) {}

  override fun onPositionDiscontinuity(value: Int) {}

  override fun onIsLoadingChanged(flag: Boolean) {
    super.onIsLoadingChanged(flag)
  }

  override fun onShuffleModeEnabledChanged(flag: Boolean) {}

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    super.onPlaybackParametersChanged(playbackParameters)
  }

  override fun onTimelineChanged(
    timeline: Timeline,
    reason: Int
  ) {
    super.onTimelineChanged(timeline, reason)
  }

  /**
   * PlayerControllerV2 does not override this, so play and pause changes reach it only through its
   * onPlayerStateChanged override.
   */
  override fun onIsPlayingChanged(flag: Boolean) {}

  override fun onPlaybackSuppressionReasonChanged(value: Int) {
    super.onPlaybackSuppressionReasonChanged(value)
  }
}
