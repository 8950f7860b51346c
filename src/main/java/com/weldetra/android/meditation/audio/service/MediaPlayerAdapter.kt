/*
 * Plays the track given by setMedia through an android MediaPlayer and reports every state change
 * to the PlaybackInfoListener as a PlaybackStateCompat. setMedia builds a session URL and hands it
 * to playMediaUri. playMediaUri either resumes the current player or releases it and prepares a
 * new one on an io thread. The result comes back on the main thread, where onPrepareFinished
 * starts playback through the base class's focus-aware requestPlayback or reports STOPPED. The
 * state, reloadPending and pendingSeekPosition fields are shared by these paths and read in
 * setNewState, the only method here that builds a playback state.
 */
package com.weldetra.android.meditation.audio.service

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.weldetra.android.meditation.audio.content.MusicLibrary
import com.weldetra.android.meditation.di.MTInterface
import rx.Completable
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.Executor

class MediaPlayerAdapter(
    context: Context,
    private val playbackListener: PlaybackInfoListener,
    private val mtInterface: MTInterface
) : PlayerAdapter(context) {

    private val appContext: Context = context.applicationContext
    /**
     * Null until ensurePlayer runs and again after releasePlayer; play, pause, seekTo and
     * setVolume do nothing while it is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * URI of the loaded track; playMediaUri compares the next request against it to decide whether
     * to reload.
     */
    private var mediaUri: Uri? = null
    private var mediaMetadata: MediaMetadataCompat? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The player whose setDataSource and prepare are still running on the io thread, or null;
     * releasePlayer skips releasing it, and onPrepareFinished releases it instead if it was
     * replaced meanwhile.
     */
    private var preparingPlayer: MediaPlayer? = null

    /**
     * Last reported PlaybackStateCompat state; it starts at 0, which availableActions handles in
     * its else branch.
     */
    private var state: Int = 0
    /**
     * Set by every STOPPED report so the next playMediaUri reloads even when the URI is unchanged,
     * since the stopped player was released.
     */
    private var reloadPending = false
    /**
     * Position in ms from a seek made while not playing, or -1; setNewState reports it instead of
     * the player position until a PLAYING state clears it.
     */
    private var pendingSeekPosition = -1

    private fun logError(e: Throwable) {
        Timber.e(e.message)
    }

    override fun getMedia(): MediaMetadataCompat {
        // Throws IllegalStateException if setMedia has not yet stored metadata.
        return checkNotNull(mediaMetadata)
    }

    override fun setMedia(metadata: MediaMetadataCompat?) {
        // Without a user id nothing changes: the previous metadata and player stay as they were.
        val userId = mtInterface.getUserId() ?: return
        if (metadata == null) return
        mediaMetadata = metadata
        val fileId = metadata.description.mediaId
        val baseUri = metadata.description.mediaUri
        // The URI compared and played is what MusicLibrary.buildSessionUrl returns for the user
        // id, token and base URI, and the mediaId travels as the sessionId argument.
        playMediaUri(MusicLibrary.buildSessionUrl(userId, mtInterface.authToken, baseUri.toString()), fileId)
    }

    override val isPlaying: Boolean
        get() {
            return mediaPlayer?.isPlaying ?: false
        }

    override fun pause() {
        Timber.d("MediaPlayer: MediaPlayerAdapter->onPause")
        if (mediaPlayer == null) return

        // Checking isPlaying keeps a repeated pause from sending another PAUSED update; play does
        // the same for PLAYING.
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
            setNewState(PlaybackStateCompat.STATE_PAUSED)
        }

    }

    override fun play() {
        Timber.d("MediaPlayer: MediaPlayerAdapter->onPlay")
        if (mediaPlayer == null) return

        if (!mediaPlayer!!.isPlaying) {
            mediaPlayer!!.start()
            setNewState(PlaybackStateCompat.STATE_PLAYING)
        }
    }

    override fun stop() {
        Timber.d("MediaPlayer: MediaPlayerAdapter->onStop")
        // STOPPED is reported before the release so its position can still be read from the
        // player; this report also sets reloadPending.
        setNewState(PlaybackStateCompat.STATE_STOPPED)
        releasePlayer()
    }

    override fun seekTo(position: Long) {
        mediaPlayer?.let {
            if (!it.isPlaying) {
                // Example: a seek to 30000 ms while paused makes every later report say 30000
                // until play() reports PLAYING, which also clears it.
                pendingSeekPosition = position.toInt()
            }
            mediaPlayer!!.seekTo(position.toInt())
            // Re-reports the unchanged state so the listener receives the new position.
            setNewState(state)
        }
    }

    override fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }

    private val availableActions: Long
        get() {
            var actions = (PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                    or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                    or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
            actions = when (state) {
                PlaybackStateCompat.STATE_STOPPED -> {
                    actions or (PlaybackStateCompat.ACTION_PLAY
                            or PlaybackStateCompat.ACTION_PAUSE)
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    actions or (PlaybackStateCompat.ACTION_STOP
                            or PlaybackStateCompat.ACTION_PAUSE
                            or PlaybackStateCompat.ACTION_SEEK_TO)
                }
                PlaybackStateCompat.STATE_PAUSED -> {
                    actions or (PlaybackStateCompat.ACTION_PLAY
                            or PlaybackStateCompat.ACTION_STOP)
                }
                else -> {
                    // Reached only with the initial 0, as this class otherwise sets just STOPPED,
                    // PLAYING and PAUSED.
                    actions or (PlaybackStateCompat.ACTION_PLAY
                            or PlaybackStateCompat.ACTION_PLAY_PAUSE
                            or PlaybackStateCompat.ACTION_STOP
                            or PlaybackStateCompat.ACTION_PAUSE)
                }
            }

            return actions
        }

    private fun ensurePlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            // On natural end the state becomes PAUSED with the position set to the duration, and
            // the metadata is sent to the listener again.
            mediaPlayer!!.setOnCompletionListener {
                Timber.d("MediaPlayer: MediaPlayerAdapter->OnCompletion")
                setNewState(PlaybackStateCompat.STATE_PAUSED, true)
                playbackListener.onMetadataChanged(mediaMetadata)
            }
        }
    }

    private fun playMediaUri(uri: Uri?, sessionId: String?) {
        Timber.d("MediaPlayer: MediaPlayerAdapter->playMediaUri")
        // A null URI always counts as new, so it never takes the replay branch.
        var newMedia = uri == null || uri != mediaUri

        // reloadPending forces one reload after a STOPPED report and is then cleared.
        if (reloadPending) {
            newMedia = true
            reloadPending = false
        }
        if (!newMedia) {
            // we're still playing the same media so we just replay.
            if (!isPlaying) {
                requestPlayback()
            }
            return
        }
        // Any previous player is released before a new one is built; one still preparing is
        // released once its preparation ends.
        releasePlayer()

        mediaUri = uri

        ensurePlayer()

        Timber.d("MediaPlayer: MediaPlayerAdapter->playMediaUri->setDataSource：$uri")

        // setDataSource and the blocking prepare() run off the caller's thread. A failure is
        // logged and reported as STOPPED.
        val player = mediaPlayer!!
        // Captured locally so the io task works on this player and URI even if the fields change
        // before it runs.
        val uri = mediaUri
        preparingPlayer = player
        // The observeOn executor posts results to mainHandler, so onPrepareFinished runs on the
        // main thread.
        Completable.fromAction { prepareSource(player, uri) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from(Executor { mainHandler.post(it) }))
            .subscribe({ onPrepareFinished(player, null) }, { onPrepareFinished(player, it) })

    }

    /**
     * Wraps a failure of setDataSource or prepare in a RuntimeException, which the Completable
     * delivers to the error callback; with a null URI only prepare runs.
     */
    private fun prepareSource(player: MediaPlayer, uri: Uri?) {
        try {
            if (uri != null) {
                player.setDataSource(appContext, uri)
            }
        } catch (e: Exception) {
            throw RuntimeException("Failed to open file: $uri", e)
        }

        try {
            player.prepare()
        } catch (e: Exception) {
            throw RuntimeException("Failed to open file: $uri", e)
        }
    }

    private fun onPrepareFinished(player: MediaPlayer, error: Throwable?) {
        // Clears the marker only if it still refers to this player, since a later preparation may
        // already own it.
        if (preparingPlayer === player) preparingPlayer = null
        // If releasePlayer or a newer playMediaUri dropped this player during preparation, its
        // result is discarded and the player is released here, because releasePlayer skipped it.
        if (player !== mediaPlayer) {
            player.release()
            return
        }
        if (error == null) {
            onPrepared()
        } else {
            logError(error)
            // The failed player is released before STOPPED is reported, so the reported position
            // falls back to 0 unless a seek is pending.
            releasePlayer()
            setNewState(PlaybackStateCompat.STATE_STOPPED)
        }
    }

    private fun onPrepared() {
        requestPlayback()
    }

    private fun releasePlayer() {
        if (mediaPlayer == null) return
        // A player still preparing on the io thread is released when its preparation ends.
        if (mediaPlayer !== preparingPlayer) mediaPlayer!!.release()
        mediaPlayer = null
    }

    private fun setNewState(newState: Int, updatePositionToDuration: Boolean = false) {
        this.state = newState

        if (newState == PlaybackStateCompat.STATE_STOPPED) {
            reloadPending = true
        }

        // Precedence is a pending seek, then the duration on completion, then the current player
        // position; each falls back to 0 when there is no player.
        val reportPosition: Long
        if (pendingSeekPosition >= 0) {
            reportPosition = pendingSeekPosition.toLong()
            if (newState == PlaybackStateCompat.STATE_PLAYING) {
                pendingSeekPosition = -1
            }
        } else if (updatePositionToDuration) {
            reportPosition = (mediaPlayer?.duration ?: 0).toLong()
        } else {
            reportPosition = (mediaPlayer?.currentPosition ?: 0).toLong()
        }
        Timber.d("MediaPlayer: MediaPlayerAdapter->setNewState, state: $newState, position: $reportPosition")

        val stateBuilder = PlaybackStateCompat.Builder()
        stateBuilder.setActions(availableActions)
        // Speed 1.0 with the elapsedRealtime timestamp lets clients extrapolate the position while
        // playing.
        stateBuilder.setState(
            state,
            reportPosition,
            1.0f,
            SystemClock.elapsedRealtime()
        )
        playbackListener.onPlaybackStateChanged(stateBuilder.build())
    }
}
