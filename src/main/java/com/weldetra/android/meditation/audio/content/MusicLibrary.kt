/*
 * MusicLibrary keeps an in-memory catalogue of audio packages and their sessions, filled by
 * loadFromSync from synced JSON and saved prefs. loadFromSync fills albumMap and
 * sessionPackageMap. getMediaItems then builds each package's MediaMetadataCompat entries on first
 * request and caches them. getMetadata reads only that cache, so it returns null for a session
 * whose package has not yet been listed through getMediaItems. Next and previous navigation walk
 * one package's session list, limited to free sessions when the user is not subscribed, and the
 * unlock sets are written to prefs on each change.
 */
package com.weldetra.android.meditation.audio.content

import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import com.weldetra.android.meditation.prefs.MTPrefs
import com.weldetra.android.swerve.Swerve
import java.util.concurrent.TimeUnit

object MusicLibrary {

  /**
   * Keyed by package id, then by media id. The inner map is a LinkedHashMap, so its values keep
   * the package's session order.
   */
  private val metadataCache = HashMap<String, HashMap<String, MediaMetadataCompat>>()
  private val albumMap = HashMap<String, AudioPackage>()
  /**
   * Maps a session id to its package id. If a session id appears in two packages, it maps to
   * whichever package was loaded last.
   */
  private val sessionPackageMap = HashMap<String, String>()

  private val unlockedSessionIds = HashSet<String>()
  private val unlockedPackageIds = HashSet<String>()

  val facts = mutableListOf<MTFact>()

  val albumArt: Bitmap?
    get() = null

  val rootId: String
    get() = "root"

  val isLibraryEmpty: Boolean
    get() = albumMap.isEmpty()

  val isSubscribed: Boolean
    get() = Swerve.getInstance().isSubscribed()

  /**
   * Returns without caching anything if the package is unknown, so getMediaItems then gives an
   * empty list.
   */
  private fun cachePackageMetadata(albumId: String) {
    val album = albumMap[albumId] ?: return
    val packageSessions = album.sessions

    val metadatas = LinkedHashMap<String, MediaMetadataCompat>()
    for (session in packageSessions) {
      val mediaId = session.id
      val metadata = buildMediaMetadata(session, album.theme)
      metadatas[mediaId] = metadata
    }

    metadataCache[albumId] = metadatas
  }

  private fun buildMediaMetadata(session: MTSession, theme: String): MediaMetadataCompat {
    return MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, session.id)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, session.title)
        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, theme)
        .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, session.index.toLong())
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
            TimeUnit.MILLISECONDS.convert(session.duration.toLong(), TimeUnit.SECONDS))
        .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Meditation")
        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Quiet Lake")
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, session.url)
        .build()
  }

  val allPackages: List<AudioPackage>
    get() = albumMap.values.toList()

  /**
   * For example, baseUrl "b", relatedUrl "a/c" and ut "t" give "b/a/c?ut=t". Uri.Builder encodes
   * the ut value.
   */
  fun buildSessionUrl(relatedUrl: String, ut: String, baseUrl: String): Uri {
    return Uri.parse("$baseUrl/$relatedUrl").buildUpon()
        .appendQueryParameter("ut", ut)
        .build()
  }

  fun getMediaItems(albumId: String?): List<MediaBrowserCompat.MediaItem> {
    val result = ArrayList<MediaBrowserCompat.MediaItem>()
    when (albumId) {
      null -> return result
      else -> {
        // A package's cache is built once. Later changes to albumMap for that package are not
        // reflected here.
        if (metadataCache[albumId] == null) {
          cachePackageMetadata(albumId)
        }
        val metadatas = metadataCache[albumId] ?: return result
        for (metadata in metadatas.values) {
          val item = MediaBrowserCompat.MediaItem(metadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
          result.add(item)
        }
      }
    }
    return result
  }

  fun getMetadata(mediaId: String): MediaMetadataCompat? {
    val albumId = getPackageIdForMedia(mediaId) ?: return null
    // Returns null when the package's metadata has not yet been cached by getMediaItems.
    val metadata = metadataCache[albumId]?.get(mediaId) ?: return null
    // Copies the six string keys plus duration and track number into a new instance. Any other
    // keys are not carried over.
    val builder = MediaMetadataCompat.Builder()

    for (key in arrayOf(MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
        MediaMetadataCompat.METADATA_KEY_ALBUM, MediaMetadataCompat.METADATA_KEY_GENRE,
        MediaMetadataCompat.METADATA_KEY_TITLE, MediaMetadataCompat.METADATA_KEY_ARTIST,
        MediaMetadataCompat.METADATA_KEY_MEDIA_URI)) {
      builder.putString(key, metadata.getString(key))
    }
    builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
    builder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, metadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER))

    return builder.build()
  }

  fun getNextMediaId(currentMediaId: String?): String? {
    val packageId = sessionPackageMap[currentMediaId ?: return null] ?: return null
    // Throws IllegalStateException if sessionPackageMap points to a package missing from albumMap.
    val audioPackage = checkNotNull(getPackage(packageId))

    // Without a subscription, only free sessions are stepped through.
    val sessions = if (!isSubscribed) {
      audioPackage.sessions
          .filter { it.free }
          .map { it.id }
    } else {
      audioPackage.sessions.map { it.id }
    }
    if (sessions.isEmpty()) {
      return null
    }
    return if (currentMediaId == null) {
      sessions[0]
    } else {
      // For [a, b, c], b gives c. Both c (the last) and an id not in the list (index -1, such as a
      // paid session while unsubscribed) give c.
      val index = sessions.indexOf(currentMediaId)
      if (index < sessions.size - 1 && index >= 0) {
        sessions[index + 1]
      } else {
        sessions.last()
      }
    }
  }

  fun getPackageColor(mediaId: String): Int {
    // Returns -1 when the session is not known to any loaded package.
    val packageId = sessionPackageMap[mediaId] ?: return -1
    val audioPackage = checkNotNull(getPackage(packageId))
    return audioPackage.lightColorWithAlpha
  }

  fun getPackageIdForMedia(mediaId: String): String? = sessionPackageMap[mediaId]

  fun getPackageForMedia(mediaId: String): AudioPackage? {
    val packageId = sessionPackageMap[mediaId] ?: return null
    return albumMap[packageId]
  }

  fun getPackage(packageId: String): AudioPackage? {
    return albumMap[packageId]
  }

  fun getPreviousMediaId(currentMediaId: String?): String? {
    val packageId = sessionPackageMap[currentMediaId ?: return null] ?: return null
    val audioPackage = checkNotNull(getPackage(packageId))

    val sessions = if (!isSubscribed) {
      audioPackage.sessions
          .filter { it.free }
          .map { it.id }
    } else {
      audioPackage.sessions.map { it.id }
    }
    if (sessions.isEmpty()) {
      return null
    }
    return if (currentMediaId == null) {
      sessions.first()
    } else {
      // For [a, b, c], b gives a. Index 0 or -1 gives a.
      val index = sessions.indexOf(currentMediaId)
      if (index <= 0) {
        sessions.first()
      } else {
        sessions[index - 1]
      }
    }
  }

  fun getRandomFact(): MTFact {
    check(facts.isNotEmpty())
    // Math.random() is in [0, 1), so the index always falls within 0 until facts.size.
    val index = (Math.random() * facts.size).toInt()
    return facts[index]
  }

  fun isPackageUnlocked(packageId: String): Boolean = unlockedPackageIds.contains(packageId)

  fun isSessionUnlocked(sessionId: String): Boolean = unlockedSessionIds.contains(sessionId)

  fun loadFromSync(json: String?, prefs: MTPrefs) {
    // Facts are appended, not replaced. Packages and session mappings overwrite existing entries
    // that have the same id.
    if (json == null) return
    val libraryData = AudioPackage.fromJson(json) ?: return
    val packages = libraryData.packages ?: return

    facts.addAll(libraryData.meta.facts)

    for (audioPackage in packages) {

      val packageId = audioPackage.id
      albumMap[packageId] = audioPackage

      for (session in audioPackage.sessions) {
        val mediaId = session.id
        sessionPackageMap[mediaId] = packageId
      }
    }

    // Restores previously saved ids into the unlock sets.
    prefs.completedSessions?.let { unlockedSessionIds.addAll(it) }
    prefs.viewedPackages?.let { unlockedPackageIds.addAll(it) }
  }

  fun unlockPackage(mtPrefs: MTPrefs, packageId: String) {
    // Adds the id, then writes the whole set to prefs.
    unlockedPackageIds.apply { add(packageId) }.also { mtPrefs.setViewedPackages(it) }
  }

  fun unlockSession(mtPrefs: MTPrefs, sessionId: String) {
    unlockedSessionIds.apply { add(sessionId) }.also { mtPrefs.setCompletedSessions(it) }
  }
}
