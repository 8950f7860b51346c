/*
 * Grabs single frames from a video, saves them as jpeg covers, and cuts a time range out of an mp4
 * by cropping its sample lists rather than re-encoding. trim reads every track of the source,
 * moves the asked start and end onto the key frames of the one track that has sync samples, crops
 * every track to the samples inside those times, and writes a new container, reporting progress at
 * 0.2, 0.5 and 1. correctTimeToSyncSample serves trim only, turning a sync-sample list into times.
 */
package com.weldetra.android.video.videoeditor.trimmer.videoprocessor.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import com.weldetra.android.video.videoeditor.trimmer.utils.Progress
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TrimVideoUtils {

  /**
   * path: the trimmed mp4; durationMs: its length, which starts and ends on the sync samples
   * nearest the asked range.
   */
  data class TrimResult(val path: String, val durationMs: Long)

  /**
   * The frame nearest timeMs (milliseconds) with the given MediaMetadataRetriever option, or null.
   */
  fun getVideoFrame(path: String, timeMs: Long, option: Int): Bitmap? {
    val retriever = MediaMetadataRetriever()
    return try {
      retriever.setDataSource(path)
      // getFrameAtTime takes microseconds, hence the factor of 1000: 1500 ms becomes 1,500,000 µs.
      retriever.getFrameAtTime(timeMs * 1000, option)
    } catch (e: RuntimeException) {
      null
    } finally {
      // Runs on success and on failure, so the retriever is released even when setDataSource
      // rejects the path.
      retriever.release()
    }
  }

  /**
   * Writes the bitmap as a jpeg into folder; returns the file's path, or null when it can't be
   * written.
   */
  fun saveBitmapToFile(bitmap: Bitmap, folder: String): String? {
    val file = File(folder, "cover_" + System.currentTimeMillis() + ".jpg")
    return try {
      // Quality 90 of 100 is passed to compress; use closes the stream even when compress throws.
      FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
      file.absolutePath
    } catch (e: IOException) {
      null
    }
  }

  /**
   * Cuts [startMs, endMs] out of src without re-encoding, into a new mp4 in workDir. Cuts snap to
   * the video track's sync samples, so the start moves back to the nearest key frame before it.
   */
  @Throws(IOException::class)
  fun trim(src: File, workDir: String, startMs: Long, endMs: Long, progress: Progress): TrimResult {
    val movie = MovieCreator.build(src.absolutePath)
    val tracks = movie.tracks
    // The tracks are kept in a local list and the movie emptied, so only the cropped copies added
    // below end up in the output.
    movie.tracks = ArrayList()

    var startTime = startMs / 1000.0
    var endTime = endMs / 1000.0
    var timeCorrected = false
    // Only one track may move the cut points; the others follow them.
    for (track in tracks) {
      if (track.syncSamples != null && track.syncSamples.isNotEmpty()) {
        if (timeCorrected) {
          throw IOException("The startTime has already been corrected by another track with SyncSample.")
        }
        // The start snaps back to the key frame at or before it, and the end forward to the first
        // key frame after it: with key frames at 0, 2 and 4 s, a range of 3.1 to 3.5 s becomes 2
        // to 4 s.
        startTime = correctTimeToSyncSample(track, startTime, false)
        endTime = correctTimeToSyncSample(track, endTime, true)
        timeCorrected = true
      }
    }
    progress.updateProgress(0.2f)

    for (track in tracks) {
      var currentSample = 0L
      var currentTime = 0.0
      var lastTime = -1.0
      var startSample = -1L
      var endSample = -1L
      for (delta in track.sampleDurations) {
        // currentTime > lastTime skips samples of zero duration, so a run of samples sharing one
        // time keeps the first of them; otherwise the last sample starting at or before the cut
        // wins. At 30 samples a second, a start of 2.51 s gives sample 75, which starts at 2.5 s.
        if (currentTime > lastTime && currentTime <= startTime) {
          startSample = currentSample
        }
        if (currentTime > lastTime && currentTime <= endTime) {
          endSample = currentSample
        }
        lastTime = currentTime
        currentTime += delta.toDouble() / track.trackMetaData.timescale
        currentSample++
      }
      // Every track, audio included, is cut by the same times, found on the key-frame track.
      movie.addTrack(CroppedTrack(track, startSample, endSample))
    }
    progress.updateProgress(0.5f)

    val dst = File(workDir, "trimmed_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".mp4")
    val container = DefaultMp4Builder().build(movie)
    FileOutputStream(dst).use { out ->
      container.writeContainer(out.channel)
    }
    progress.updateProgress(1f)
    // The duration comes from the snapped times, not the asked ones, so 2 to 4 s gives 2000.
    return TrimResult(dst.absolutePath, ((endTime - startTime) * 1000).toLong())
  }

  private fun correctTimeToSyncSample(track: Track, cutHere: Double, next: Boolean): Double {
    // syncSamples holds 1-based sample numbers in ascending order, which is why the search uses
    // currentSample + 1 and why binarySearch can be used on it; each key frame's start time lands
    // at its own index.
    val timeOfSyncSamples = DoubleArray(track.syncSamples.size)
    var currentSample = 0L
    var currentTime = 0.0
    for (delta in track.sampleDurations) {
      val index = track.syncSamples.binarySearch(currentSample + 1)
      if (index >= 0) {
        timeOfSyncSamples[index] = currentTime
      }
      currentTime += delta.toDouble() / track.trackMetaData.timescale
      currentSample++
    }
    var previous = 0.0
    // Returns the first key-frame time after cutHere when next is set, else the one before it:
    // with key frames at 0, 2 and 4 s and cutHere 3.1, that is 4 or 2. A cut exactly on a key
    // frame keeps it for the start but moves the end to the following one.
    for (timeOfSyncSample in timeOfSyncSamples) {
      if (timeOfSyncSample > cutHere) {
        return if (next) timeOfSyncSample else previous
      }
      previous = timeOfSyncSample
    }
    // Past the last key frame, both directions get the last one.
    return timeOfSyncSamples[timeOfSyncSamples.size - 1]
  }

}
