/*
 * Builds the media-style notification for AudioPlaybackService. Title, subtitle, colour and tap
 * target come from the session's description and MusicLibrary, and a single play or pause action
 * follows the playback state. The system notification manager is fetched once, and building this
 * manager cancels every notification the app has posted. On Android O and later, the channel is
 * created on first use and reused afterwards; the service posts the result itself, through
 * startForeground or getNotificationManager.
 */
package com.weldetra.android.meditation.audio.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.weldetra.android.meditation.MeditationDetailActivity
import com.weldetra.android.meditation.audio.content.MusicLibrary
import com.weldetra.android.prime.R

import timber.log.Timber

class MediaNotificationManager(private val service: AudioPlaybackService) {
  /** Handle onDestroy */
  fun release() {
    Timber.d("onDestroy: ")
  }

  /** Builds the notification from the metadata details, with play/pause controls based on the playback state */
  fun buildNotification(
    metadata: MediaMetadataCompat,
    state: PlaybackStateCompat,
    token: MediaSessionCompat.Token
  ): Notification {
    // Only STATE_PLAYING counts as playing, so paused, stopped or buffering states all get the
    // play action.
    val isPlaying = state.state == PlaybackStateCompat.STATE_PLAYING
    val description = metadata.description
    val notificationBuilder = createNotificationBuilder(state, token, isPlaying, description)
    return notificationBuilder.build()
  }

  /**
   * Property initializers and init blocks run in declaration order, so this is set before the init
   * block below calls cancelAll.
   */
  private val notificationManager = service.getSystemService(
      Context.NOTIFICATION_SERVICE
  ) as NotificationManager

  /**
   * Both actions are built once per manager and send media button intents for play or pause
   * through MediaButtonReceiver.
   */
  val playAction = NotificationCompat.Action(
      R.drawable.ic_play, service.getString(R.string.action_play),
      MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PLAY)
  )

  val pauseAction = NotificationCompat.Action(
      R.drawable.ic_pause, service.getString(R.string.action_pause),
      MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PAUSE)
  )

  init {
    // Clears every notification this app has posted, not only the media one, whenever a manager is
    // created.
    notificationManager.cancelAll()
  }

  /** Creates the media style notification builder with the content and the play or pause action */
  fun createNotificationBuilder(
      state: PlaybackStateCompat,
      token: MediaSessionCompat.Token,
      isPlaying: Boolean,
      description: MediaDescriptionCompat
  ): NotificationCompat.Builder {

    // Create Channel
    if (supportsNotificationChannels()) createNotificationChannel()

    // A description without a media id throws IllegalStateException here, since colour and tap
    // target are both keyed by that id.
    val sessionId = checkNotNull(description.mediaId)

    val notificationBuilder = NotificationCompat.Builder(service, CHANNEL_ID)
        .setStyle(
            MediaStyle()
                .setMediaSession(token) // setMediaSession requires a MediaSessionCompat.Token
                .setShowActionsInCompactView(0) // Show the play/pause action in the compact view
                .setShowCancelButton(true) // Show a cancel button in Android < 5
                .setCancelButtonIntent(
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        service,
                        PlaybackStateCompat.ACTION_STOP
                    )
                )
        )
        .setColor(MusicLibrary.getPackageColor(sessionId))
        .setSmallIcon(R.drawable.ic_notification_small)
        .setContentIntent(createContentIntent(sessionId))
        .setContentTitle(description.title)
        .setContentText(description.subtitle)
        .setDeleteIntent(
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                service,
                PlaybackStateCompat.ACTION_STOP
            )
        )
        .setVisibility(Notification.VISIBILITY_PUBLIC)


    // The large icon is set only when the library has album art.
    val album = MusicLibrary.albumArt
    if (album != null) notificationBuilder.setLargeIcon(album)

    // Exactly one action is added, at index 0, which is the action setShowActionsInCompactView(0)
    // shows.
    if (isPlaying) notificationBuilder.addAction(pauseAction)
    else notificationBuilder.addAction(playAction)

    return notificationBuilder
  }

  @RequiresApi(Build.VERSION_CODES.O)
  fun createNotificationChannel() {
    // An existing channel is kept as it is, so the settings below apply only when the channel does
    // not yet exist.
    if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) { // The user-visible name of the channel.
      val name = "MediaSession"
      val description = "MediaSession and MediaPlayer"
      // Low importance posts the notification without sound.
      val importance = NotificationManager.IMPORTANCE_LOW
      val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
      mChannel.description = description
      mChannel.enableLights(true) // Sets the notification light color for notifications posted to this
// channel, if the device supports this feature.
      mChannel.lightColor = Color.RED
      mChannel.enableVibration(true)
      mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
      notificationManager.createNotificationChannel(mChannel)
      Timber.d("createChannel: New channel created")
    } else {
      Timber.d("createChannel: Existing channel reused")
    }
  }

  /**
   * With a fixed request code, FLAG_CANCEL_CURRENT replaces the previous pending intent, so a tap
   * opens the detail screen for the session in the latest notification.
   */
  fun createContentIntent(sessionId: String): PendingIntent {
    val openUI = MeditationDetailActivity.createIntent(service, sessionId)
    return PendingIntent.getActivity(
        service, REQUEST_CODE, openUI, PendingIntent.FLAG_CANCEL_CURRENT
    )
  }

  fun supportsNotificationChannels(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
  }

  /**
   * Exposed so the service can re-post the paused notification under its own id.
   */
  fun getNotificationManager(): NotificationManager {
    return notificationManager
  }

  companion object {
    private val REQUEST_CODE = 501
    private val CHANNEL_ID = "com.weldetra.android.musicplayer.channel"
  }
}
