/*
 * Handles audio focus and the becoming-noisy broadcast for player adapters, around abstract play,
 * pause, stop, seekTo and setVolume that subclasses implement. requestPlayback asks for focus, and
 * only when it is granted does it register the noisy receiver and call play. stopPlayback and a
 * permanent focus loss undo both and call stop. A transient loss or a noisy broadcast pauses, and
 * resumeOnFocusGain records whether a later focus gain should start playback again.
 */
package com.weldetra.android.meditation.audio.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.MediaMetadataCompat
import timber.log.Timber

/**
 * An abstract PlayerAdapter class with generic playback control interfaces.
 * Each supported media type extends this class.
 *
 * @see MediaPlayerAdapter for an example of how to extend.
 */
abstract class PlayerAdapter(context: Context) {

    /**
     * Pauses through onBecomingNoisy on ACTION_AUDIO_BECOMING_NOISY, but only while playing.
     */
    private val noisyReceiver: BroadcastReceiver

    private val appContext: Context
    private val audioManager: AudioManager
    private val audioFocusHelper: AudioFocusHelper
    /**
     * True only between a transient focus loss while playing and the next gain or permanent loss.
     */
    private var resumeOnFocusGain: Boolean = false
    /**
     * Tracks registration so the receiver is registered once and unregistered only when
     * registered, since unregisterReceiver throws for a receiver that is not registered.
     */
    private var noisyReceiverHasReggistered: Boolean = false

    init {
        noisyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                    if (isPlaying) {
                        onBecomingNoisy()
                    }
                }
            }
        }
        appContext = context.applicationContext
        audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioFocusHelper = AudioFocusHelper()
    }

    abstract fun play()

    abstract fun pause()

    abstract fun stop()

    /**
     * Set the current audioMetadata.
     *
     * @param metadata provide a specific audioMetadata if needed.
     */
    abstract fun setMedia(metadata: MediaMetadataCompat?)

    /**
     * Get the current audioMetadata.
     *
     * @return returns the current audioMetadata.
     */
    abstract fun getMedia(): MediaMetadataCompat

    abstract val isPlaying: Boolean

    /**
     * Seeks to a position specified in milliseconds.
     *
     * @param position the new position to seek to.
     */
    abstract fun seekTo(position: Long)

    /**
     * Sets the volume of the player.
     *
     * @param volume Volume level to set. Should be between 0 and 1.
     */
    abstract fun setVolume(volume: Float)

    fun onBecomingNoisy() {
        // During a transient loss, focus is kept so the later AUDIOFOCUS_GAIN callback can still
        // arrive and resume playback; otherwise focus is given up.
        if (!resumeOnFocusGain) {
            audioFocusHelper.abandonFocus()
        }
        unregisterNoisyReceiver()

        pause()
    }

    fun requestPlayback() {
        Timber.d("MediaPlayer: PlayerAdapter->play")
        // When focus is denied, neither the receiver nor play is touched.
        if (audioFocusHelper.requestFocus()) {
            registerNoisyReceiver()
            play()
        }
    }

    private fun registerNoisyReceiver() {
        if (!noisyReceiverHasReggistered) {
            appContext.registerReceiver(noisyReceiver, noisyIntentFilter)
            noisyReceiverHasReggistered = true
        }
    }

    fun stopPlayback() {
        // Also reached on permanent focus loss; the registration flag makes a second unregister do
        // nothing.
        audioFocusHelper.abandonFocus()
        unregisterNoisyReceiver()
        stop()
    }

    private fun unregisterNoisyReceiver() {
        if (noisyReceiverHasReggistered) {
            appContext.unregisterReceiver(noisyReceiver)
            noisyReceiverHasReggistered = false
        }
    }

    private inner class AudioFocusHelper : AudioManager.OnAudioFocusChangeListener {

        fun requestFocus(): Boolean {
            // Requests lasting focus on the music stream; only AUDIOFOCUS_REQUEST_GRANTED counts
            // as success.
            val result =
                audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result
        }

        fun abandonFocus() {
            audioManager.abandonAudioFocus(this)
        }

        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    // Resumes only playback paused by a transient loss; if still playing, the
                    // volume lowered to 0.2 by ducking is restored.
                    if (resumeOnFocusGain && !isPlaying) {
                        requestPlayback()
                    } else if (isPlaying) {
                        setVolume(1.0f)
                    }
                    resumeOnFocusGain = false
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    // A permanent loss stops playback and clears the resume flag, so a later gain
                    // does not restart it.
                    audioManager.abandonAudioFocus(this)
                    resumeOnFocusGain = false
                    stopPlayback()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    // Only a player that was playing is marked for resume; onBecomingNoisy then
                    // keeps focus because the flag is set, and pauses.
                    if (isPlaying) {
                        resumeOnFocusGain = true
                        onBecomingNoisy()
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    // Ducking lowers the volume instead of pausing; AUDIOFOCUS_GAIN sets it back
                    // to 1.0 if still playing.
                    setVolume(0.2f)
                }
            }

        }
    }

    companion object {
        /**
         * One filter shared by all instances, used only for registration.
         */
        private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    }
}
