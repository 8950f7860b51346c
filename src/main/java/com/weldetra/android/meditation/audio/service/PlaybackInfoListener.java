/*
 * Callback contract for playback updates: subclasses receive new media metadata and each change in
 * playback state as two separate notifications.
 */
package com.weldetra.android.meditation.audio.service;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public abstract class PlaybackInfoListener {
  public abstract void onMetadataChanged(MediaMetadataCompat metadata);

  public abstract void onPlaybackStateChanged(PlaybackStateCompat state);
}
