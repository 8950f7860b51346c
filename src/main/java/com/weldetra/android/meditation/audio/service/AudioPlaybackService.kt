/*
 * Runs the meditation audio player as a media browser service. Only the app's own package gets a
 * browse root, and the children it lists depend on the pack of the last session requested.
 * Controller commands arrive through MediaSessionCallback, which keeps the queue and the prepared
 * metadata and hands that metadata to the player adapter. The adapter reports back through
 * MediaPlayerListener, which mirrors each playback state onto the session and lets ServiceManager
 * do three things: put the service in the foreground while playing, take it out on pause, and stop
 * it on stop.
 */
package com.weldetra.android.meditation.audio.service

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import com.weldetra.android.meditation.audio.content.MusicLibrary
import com.weldetra.android.meditation.di.MTInterface
import com.weldetra.android.meditation.event.MeditationCompletedEvent
import com.weldetra.android.meditation.prefs.MTPrefs
import com.weldetra.android.trion.base.Train
import com.weldetra.log.Blaster

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class AudioPlaybackService : MediaBrowserServiceCompat() {
  /**
   * Both this and notificationManager are assigned in onCreate and used again in onDestroy, so
   * neither may be read before onCreate has run.
   */
  lateinit var playback: PlayerAdapter
  lateinit var notificationManager: MediaNotificationManager
  lateinit var prefs: MTPrefs
  @Inject lateinit var mtInterface: MTInterface
  /**
   * True once this service has started itself with startForegroundService; onPlaybackStopped
   * resets it so that the next playing state starts the service again.
   */
  private var isServiceStarted = false
  /**
   * Holds a pack id, not a session id, taken from the last onPlayFromMediaId; onLoadChildren lists
   * that pack, and it stays null until the first request.
   */
  private var currentMediaId: String? = null
  private val logTag = "AudioPlaybackService"
  private val sessionCallback = MediaSessionCallback()

  /**
   * Only onCreate assigns the session, while the listener and the callback read it.
   */
  lateinit var mediaSession: MediaSessionCompat
    private set

  override fun onGetRoot(
    clientPackageName: String,
    clientUid: Int,
    bundle: Bundle?
  ): MediaBrowserServiceCompat.BrowserRoot? {
    // Any caller other than this app gets null, which refuses its browse connection.
    return when (clientPackageName) {
      packageName -> MediaBrowserServiceCompat.BrowserRoot(MusicLibrary.rootId, null)
      else -> null
    }
  }

  override fun onLoadChildren(
    parentId: String,
    result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
  ) {
    Timber.d("onDestroy: AudioPlaybackService onLoadChildren: $currentMediaId")
    // parentId is not consulted: the items always come from the pack in currentMediaId, which may
    // still be null.
    result.sendResult(MusicLibrary.getMediaItems(currentMediaId))
  }

  override fun onCreate() {
    // Injection runs before super.onCreate and before mtInterface is handed to the adapter below,
    // so it must stay first.
    AndroidInjection.inject(this)
    super.onCreate()

    prefs = MTPrefs(this)
    mediaSession = MediaSessionCompat(this, logTag)
        .apply {
          setCallback(sessionCallback)
          setFlags(
              MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                  MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS or
                  MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
          )
        }
    // Publishing the token lets browsers build controllers; the ServiceManager later reads it back
    // with a non-null assertion.
    sessionToken = mediaSession.sessionToken

    notificationManager = MediaNotificationManager(this)
    playback = MediaPlayerAdapter(
        context = this,
        playbackListener = MediaPlayerListener(),
        mtInterface = mtInterface
    )

    Timber.d("onCreate: AudioPlaybackService creating MediaSession, and MediaNotificationManager")
  }

  override fun onDestroy() {
    super.onDestroy()

    // Teardown order is notifications, then the player, then the session, so the player is stopped
    // while its session still exists.
    notificationManager.release()
    playback.stopPlayback()
    mediaSession.release()
    Timber.d("onDestroy: MediaPlayerAdapter stopped, and MediaSession released")
  }

  override fun onTaskRemoved(intent: Intent?) {
    super.onTaskRemoved(intent)
    // Swiping the app from recents requests a stop; once no client is bound, onDestroy releases
    // the player and session.
    stopSelf()
  }

  /*
          Receives metadata and playback state changes from the MediaPlayerAdapter, and starts/stops the Service.
       */
  inner class MediaPlayerListener : PlaybackInfoListener() {

    private val notificationServiceManager: ServiceManager = ServiceManager()

    /**
     * Metadata without a media id is ignored. Otherwise the session is unlocked in prefs, its
     * duration is stored in seconds, and a MeditationCompletedEvent is posted on the Train bus.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
      metadata ?: return
      val sessionId = metadata.description?.mediaId ?: return
      // Duration is in milliseconds, so 600000 becomes 600 seconds below; if the key is absent
      // getLong yields 0 and 0 is stored.
      val length = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
      MusicLibrary.unlockSession(prefs, sessionId)
      updateProgress(length / 1000)
      Train.getInstance()
          .post(MeditationCompletedEvent(sessionId))
    }


    override fun onPlaybackStateChanged(
        state: PlaybackStateCompat
    ) {
      Timber.d("MediaPlayer: AudioPlaybackService->MediaPlayerListener:onPlaybackStateChange, state: ${state.state}")
      // The session gets every state first; states other than playing, paused and stopped change
      // only the session and leave the service as it is.
      mediaSession.setPlaybackState(state)

      when (state.state) {
        PlaybackStateCompat.STATE_PLAYING -> notificationServiceManager.startForegroundNotification(
            state
        )
        PlaybackStateCompat.STATE_PAUSED -> notificationServiceManager.updatePausedNotification(
            state
        )
        PlaybackStateCompat.STATE_STOPPED -> notificationServiceManager.onPlaybackStopped(
            state
        )
      }
    }

    /**
     * Expects seconds, as converted by onMetadataChanged.
     */
    fun updateProgress(duration: Long) {
      mtInterface.setSessionTime(duration)
    }
  }

  /*
          This class manages the details of creating/posting notifications and managing the service
          as it goes into and out of the foreground.
       */
  inner class ServiceManager {
    fun onPlaybackStopped(
        state: PlaybackStateCompat
    ) {

      // The notification is removed before the service stops; clearing isServiceStarted makes the
      // next playing state call startForegroundService again.
      stopForeground(true)
      stopSelf()
      isServiceStarted = false
    }

    fun startForegroundNotification(
        state: PlaybackStateCompat
    ) {
      // The adapter's current media must carry a media id, because createNotificationBuilder
      // checks it with checkNotNull.
      val metadata = playback.getMedia()
      val token = sessionToken!!
      val notification = notificationManager.buildNotification(metadata, state, token)

      if (!isServiceStarted) {
        /*
                  Starts the service itself so that it keeps running after the bound client
                  (usually a MediaController) disconnects.
               */
        ContextCompat.startForegroundService(
            this@AudioPlaybackService, Intent(this@AudioPlaybackService, AudioPlaybackService::class.java)
        )
        isServiceStarted = true
      }

      // Runs on every playing state, re-posting the rebuilt notification under the same id even
      // when the service was already started.
      startForeground(NOTIFICATION_ID, notification)
    }

    fun updatePausedNotification(
        state: PlaybackStateCompat
    ) {
      // Passing false leaves the service in the background but keeps its notification, which is
      // then replaced in place with the play action.
      stopForeground(false)
      val metadata = playback.getMedia()
      val token = sessionToken!!
      val notification = notificationManager.buildNotification(metadata, state, token)
      notificationManager.getNotificationManager().notify(NOTIFICATION_ID, notification)
    }
  }

  inner class MediaSessionCallback() : MediaSessionCompat.Callback() {
    /**
     * Keyed by media id in insertion order, so re-adding an id replaces its item without moving it
     * in the queue sent to the session.
     */
    private val queueItems = LinkedHashMap<String, MediaSessionCompat.QueueItem>()
    /**
     * Current session id; set by onPrepareFromMediaId and the skip methods, and cleared when its
     * queue item is removed.
     */
    private var mediaId: String? = null
    /**
     * Metadata last prepared for the player; null until a prepare succeeds and again after each
     * skip.
     */
    private var metadata: MediaMetadataCompat? = null

    fun hasQueueItems(): Boolean {
      return queueItems.isNotEmpty()
    }

    override fun onAddQueueItem(description: MediaDescriptionCompat) {
      val mediaId = description.mediaId ?: return
      Timber.d("MediaPlayer: AudioPlaybackService->onAddQueueItem:${mediaId}")
      queueItems[mediaId] = MediaSessionCompat.QueueItem(description, description.hashCode().toLong())
      mediaSession.setQueue(queueItems.values.toList())
    }

    override fun onRemoveQueueItem(description: MediaDescriptionCompat?) {
      val mediaId = description?.mediaId ?: return
      Timber.d("MediaPlayer: AudioPlaybackService->onRemoveQueueItem:${mediaId}")
      queueItems.remove(mediaId)
      // Clearing mediaId makes a later onPrepare return early instead of reloading the removed
      // track; metadata itself is not touched.
      if (this.mediaId == mediaId) {
        this.mediaId = null
      }
      mediaSession.setQueue(queueItems.values.toList())
    }


    override fun onPlay() {
      Timber.d("MediaPlayer: AudioPlaybackService->onPlay")
      // Nothing plays until a controller has queued at least one item.
      if (!hasQueueItems()) {
        return
      }

      // Metadata is null before any preparation and after onSkipToNext or onSkipToPrevious, so it is reloaded from mediaId.
      if (metadata == null) {
        onPrepare()
      }

      val sessionId = metadata?.description?.mediaId
      if (sessionId != null) {
        Blaster.logEvent(
            "button_click_meditation_pack_session_detail_play", "pack_id", MusicLibrary.getPackageIdForMedia(sessionId),
            "session_id", sessionId
        )
      }

      playback.setMedia(metadata)
    }

    override fun onPause() {
      val sessionId = metadata?.description?.mediaId
      if (sessionId != null) {
        Blaster.logEvent(
            "button_click_meditation_pack_session_detail_pause", "pack_id", MusicLibrary.getPackageIdForMedia(sessionId),
            "session_id", sessionId
        )
      }
      Timber.d("MediaPlayer: AudioPlaybackService->onPause")
      // Pausing goes through the adapter's onBecomingNoisy; the analytics event above uses the
      // prepared metadata's id.
      playback.onBecomingNoisy()
    }

    override fun onStop() {
      Timber.d("MediaPlayer: AudioPlaybackService->onStop")
      playback.stopPlayback()
      // The session goes inactive after stopping; onPrepare and onPrepareFromMediaId reactivate it
      // on their next successful load.
      mediaSession.setActive(false)
    }

    override fun onSkipToNext() {
      // The library chooses the neighbour of mediaId, which may be null; clearing metadata forces
      // onPlay to reload it through onPrepare.
      mediaId = MusicLibrary.getNextMediaId(mediaId)
      metadata = null
      onPlay()
    }

    override fun onSkipToPrevious() {
      // Same as onSkipToNext, but with getPreviousMediaId.
      mediaId = MusicLibrary.getPreviousMediaId(mediaId)
      metadata = null
      onPlay()
    }

    override fun onSeekTo(pos: Long) {
      playback.seekTo(pos)
    }

    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
      Timber.d("MediaPlayer: AudioPlaybackService->onPlayFromMediaId: $mediaId")
      // A session from a new pack only records that pack and asks browsers to reload the root,
      // without playing. A repeat within the same pack plays, first stopping and preparing when
      // the requested session differs from the prepared one. Example: with pack A current, a pack
      // B session switches currentMediaId to B; asking for it again then prepares and plays it.
      val packageId = MusicLibrary.getPackageIdForMedia(mediaId)

      if (currentMediaId != packageId) {
        currentMediaId = packageId
        notifyChildrenChanged(MusicLibrary.rootId)
      } else {
        if (!hasQueueItems()) {
          return
        }

        val currentSessionId = metadata?.description?.mediaId
        if (currentSessionId != mediaId) {
          onStop()
          onPrepareFromMediaId(mediaId, extras)
        }

        playback.setMedia(metadata)
      }
    }

    override fun onPrepareFromMediaId(mediaId: String, extras: Bundle?) {
      Timber.d("MediaPlayer: AudioPlaybackService->onPrepareFromMediaId: $mediaId")
      // Needs a non-empty queue containing this id; if the library has no metadata, metadata ends
      // up null while mediaId and the session stay unchanged.
      if (queueItems.isEmpty()) {
        return
      }
      queueItems[mediaId] ?: return
      metadata = MusicLibrary.getMetadata(mediaId)
      if (metadata == null) return
      this.mediaId = mediaId

      Timber.d("MediaPlayer: AudioPlaybackService->onPrepareFromMediaId->setMetaData")
      mediaSession.setMetadata(metadata)
      // The session becomes active on the first successful prepare after creation or after onStop.
      if (!mediaSession.isActive) {
        mediaSession.setActive(true)
      }
    }

    override fun onPrepare() {
      // Unlike onPrepareFromMediaId, this reloads the current mediaId without checking that it is
      // still in the queue.
      val mediaId = this.mediaId ?: return
      Timber.d("MediaPlayer: AudioPlaybackService->onPrepare:$mediaId")
      if (queueItems.isEmpty()) return
      metadata = MusicLibrary.getMetadata(mediaId)
      if (metadata == null) return

      Timber.d("MediaPlayer: AudioPlaybackService->onPrepare->setMetaData")
      mediaSession.setMetadata(metadata)
      if (!mediaSession.isActive) {
        mediaSession.setActive(true)
      }
    }
  }

  companion object {
    /**
     * The foreground post and the paused update share this id, so each post replaces the previous
     * notification.
     */
    private val NOTIFICATION_ID: Int = 412
  }
}
