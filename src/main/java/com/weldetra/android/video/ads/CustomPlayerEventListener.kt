package com.weldetra.android.video.ads

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * Open no-op listener so subclasses override only the callbacks they need; every other callback
 * either does nothing or defers to the Player.EventListener default.
 */
open class CustomPlayerEventListener : Player.EventListener {
  override fun E() {}

  override fun onTracksChanged(
    trackGroups: TrackGroupArray,
    trackSelections: TrackSelectionArray
  ) {
    super.onTracksChanged(trackGroups, trackSelections)
  }

  override fun onPlayerError(error: ExoPlaybackException) {
    super.onPlayerError(error)
  }

  override fun A(value: Int) {}

  override fun D0(value: Int) {}

  override fun R(flag: Boolean) {
    super.R(flag)
  }

  /**
   * Both timeline overloads are overridden because the interface declares both; the one with a
   * manifest takes a nullable timeline.
   */
  override fun onTimelineChanged(
    timeline: Timeline?,
    manifest: Any?,
    reason: Int
  ) {
    super.onTimelineChanged(timeline, manifest, reason)
  }

  override fun g(flag: Boolean) {}

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    super.onPlaybackParametersChanged(playbackParameters)
  }

  override fun onTimelineChanged(
    timeline: Timeline,
    reason: Int
  ) {
    super.onTimelineChanged(timeline, reason)
  }

  override fun p(flag: Boolean) {}

  override fun f(value: Int) {
    super.f(value)
  }
}
