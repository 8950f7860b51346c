/*
 * Loads one video and holds the user's trim range. It draws timeline thumbnails and cover frames,
 * and on save trims, compresses and publishes the finished file. One MediaMetadataRetriever is
 * shared by every frame and metadata read. Its data source is set only in readSourceInfo, so
 * setVideoUri must finish before updateCoverImage, buildTimeLineData or save run. save runs on
 * coroutines: it extracts the cover, then trims into workDir, then resamples and muxes into
 * outputDir, feeding one Progress into progressLive along the way.
 */
package com.weldetra.android.video.videoeditor.trimmer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMetadataRetriever.OPTION_CLOSEST_SYNC
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O_MR1
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.video.di.VideoConfigInterface
import com.weldetra.android.video.utils.UriHelper
import com.weldetra.android.video.videoeditor.VideoStorage
import com.weldetra.android.video.videoeditor.trimmer.videoprocessor.sampler.SamplerClip
import com.weldetra.android.video.videoeditor.trimmer.videoprocessor.sampler.VideoInfo
import com.weldetra.android.video.videoeditor.trimmer.videoprocessor.sampler.VideoResampler
import com.weldetra.android.video.videoeditor.trimmer.videoprocessor.util.TrimVideoUtils
import com.weldetra.android.video.videoeditor.trimmer.utils.Progress
import com.weldetra.android.video.videoeditor.trimmer.utils.sampler.AudioMux
import com.weldetra.android.video.videoeditor.trimmer.views.TimeLineView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

class TrimVideoViewModel(app: Application) : AndroidViewModel(app) {

  private val application = app
  /**
   * Filled by Injection.inject in init; compressVideo reads its bitmap when resampling.
   */
  lateinit var videoConfig: VideoConfigInterface

  val trimRangeLive = MutableLiveData<TrimRange>()
  val sourceInfoLive = MutableLiveData<SourceInfo>()
  val stateLive = MutableLiveData<Int>()
  val processResultLive = MutableLiveData<ProcessVideoResult>()
  val progressLive = MutableLiveData<Float>()
  /**
   * Observers get a WeakReference, so the bitmap may already be collected and must be
   * null-checked.
   */
  val coverBitmapLive = MutableLiveData<WeakReference<Bitmap>>()

  /**
   * outputDir and coverDir resolve the same folder; workDir holds trimmed intermediates and is
   * emptied in onCleared.
   */
  private val outputDir = VideoStorage.getVideoFolderPath(app)
  private val coverDir = VideoStorage.getVideoFolderPath(app)
  private val workDir = VideoStorage.getTempFolderPath(app)

  data class TrimRange(val startMs: Int, val endMs: Int) {
    // Derived from the two bounds, e.g. 2000..7000 gives 5000.
    val durationMs get() = endMs - startMs
  }

  init {
    Injection.inject(app, this)
    // STATE_IDE is 0; isIdle compares against it.
    stateLive.value = STATE_IDE
  }

  data class SourceInfo(val durationMs: Long, val uri: Uri) {
    val uriString get() = uri.toString()
  }

  fun setTrimRange(startMs: Int, endMs: Int) {
    trimRangeLive.value = TrimRange(startMs, endMs)
  }

  /**
   * Shared by every frame and metadata call; after onCleared releases it, frame calls throw
   * IllegalStateException, which updateCoverImage and buildTimeLineData catch.
   */
  private val retriever = MediaMetadataRetriever()

  /**
   * Metadata is read on Dispatchers.Default, then source info and the default range are posted
   * together.
   */
  fun setVideoUri(uri: Uri) {
    viewModelScope.launch {
      val info = withContext(Dispatchers.Default) {
        readSourceInfo(uri)
      }
      val trimRange = defaultTrimRange(info.durationMs)
      sourceInfoLive.postValue(info)
      trimRangeLive.postValue(trimRange)
    }
  }

  fun updateCoverImage(timeMs: Long, w: Int, h: Int) {
    viewModelScope.launch {
      try {
        val bitmap: Bitmap? = if (SDK_INT >= O_MR1) {
          // The retriever takes microseconds, hence ×1000; OPTION_CLOSEST_SYNC returns the nearest
          // sync frame, not the exact time.
          retriever.getScaledFrameAtTime(timeMs * 1000, OPTION_CLOSEST_SYNC, w, h)
        } else {
          // Before O_MR1 the full frame is decoded and then stretched to w×h without keeping
          // aspect ratio.
          retriever.getFrameAtTime(timeMs * 1000, OPTION_CLOSEST_SYNC)
            ?.let { Bitmap.createScaledBitmap(it, w, h, false) }
        }
        bitmap?.let {
          coverBitmapLive.postValue(WeakReference(it))
        }
      } catch (err: IllegalStateException) {
        // if finished end
      }
    }
  }

  override fun onCleared() {
    super.onCleared()
    retriever.release()
    VideoStorage.clearTempCache(application)
  }

  // this is the time range user can choose
  fun defaultTrimRange(durationMs: Long): TrimRange {
    // Longer sources get a centered window of MAX_DURATION: 1,200,000 ms gives start 600,000 −
    // 450,000 = 150,000 and end 1,050,000.
    return if (durationMs > MAX_DURATION) {
      val start = (durationMs / 2 - MAX_DURATION / 2).toInt()
      val end = (durationMs / 2 + MAX_DURATION / 2).toInt()
      TrimRange(start, end)
    } else {
      TrimRange(0, durationMs.toInt())
    }
  }

  /**
   * get a cover image at given time point
   */
  private fun extractCoverFrame(timeMs: Long, inVideoPath: String): String {
    // Decodes from the path through TrimVideoUtils, not the shared retriever; an empty string
    // means no frame or a failed save.
    val bitmap = TrimVideoUtils.getVideoFrame(
      inVideoPath,
      timeMs,
      OPTION_CLOSEST_SYNC
    )
    bitmap?.let {
      return TrimVideoUtils.saveBitmapToFile(bitmap, coverDir) ?: ""
    }
    return ""
  }

  private fun compressVideo(inputPath: String, progress: Progress): String {
    // The name has second resolution.
    var outPath =
      outputDir + "/MP4_compressed_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
        Date()
      ) + ".mp4"
    var resampled = false
    try {
      // The frame at 1 µs supplies source dimensions; if no frame comes back both stay 0.
      val frameAtTime = retriever.getFrameAtTime(1)
      val rotationStr = retriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION)
      var rotation = 0
      // Rotation is used only when the metadata is all digits; otherwise 0.
      if (!TextUtils.isEmpty(rotationStr) && TextUtils.isDigitsOnly(rotationStr)) {
        rotation = Integer.parseInt(rotationStr)
      }
      var inputWidth = frameAtTime?.width ?: 0
      var inputHeight = frameAtTime?.height ?: 0

      //限制输出分辨率
      val maxOutputResolution =
        maxOf(VIDEO_MAX_LONG_EDGE, VIDEO_MAX_SHORT_EDGE).toFloat()
      if (inputWidth > maxOutputResolution || inputHeight > maxOutputResolution) {
        val ratio = if (inputWidth > inputHeight) {
          maxOutputResolution / inputWidth
        } else {
          maxOutputResolution / inputHeight
        }
        inputWidth = (inputWidth * ratio).toInt()
        inputHeight = (inputHeight * ratio).toInt()
      }
      // Output size and rotation go to the resampler; the size here is the decoded frame's, before
      // rotation is applied.
      VideoResampler.Builder()
        .addClip(SamplerClip(Uri.parse(inputPath)))
        .setOutput(Uri.parse(outPath))
        .setOutputResolution(inputWidth, inputHeight)
        .build()
        .resample(progress, videoConfig.bitmap, VideoInfo(inputWidth, inputHeight, rotation))
      resampled = true

      // The muxed path replaces outPath; on any failure the error is printed, and the resampled
      // output is returned if resampling finished, otherwise the trimmed input, moved to outPath
      // out of workDir, which onCleared empties.
      outPath = checkNotNull(AudioMux.mixAudioWithVideo(inputPath, outPath))
    } catch (e: Throwable) {
      e.printStackTrace()
      if (!resampled) File(inputPath).renameTo(File(outPath))
    }
    return Uri.fromFile(File(outPath)).toString()
  }

  private fun readSourceInfo(uri: Uri): SourceInfo {
    // The resolved path becomes the source Uri, so uriString is a plain file path that trimVideo
    // and extractCoverFrame open as a File.
    val realPath = checkNotNull(UriHelper.getUriString(application, uri))
    retriever.setDataSource(realPath)
    // parseLong throws NumberFormatException when the duration metadata is absent.
    val duration = java.lang.Long.parseLong(retriever.extractMetadata(METADATA_KEY_DURATION))
    return SourceInfo(
      duration,
      Uri.parse(realPath)
    )
  }

  private fun trimVideo(
    source: SourceInfo,
    range: TrimRange,
    progress: Progress
  ): TrimVideoUtils.TrimResult {
    val maxDuration = source.durationMs
    val duration = range.durationMs
    var startMs = range.startMs
    var endMs = range.endMs
    var result: TrimVideoUtils.TrimResult
    // Short ranges are widened to MIN_DURATION, preferably by moving the end: with source 10,000
    // ms and range 4,000..4,400, spare is 600 and room after the end is 5,600, so the end becomes
    // 5,000. If neither side has room, the range stays as chosen.
    if (duration < MIN_DURATION) {
      val spare = MIN_DURATION - duration
      if (maxDuration - endMs > spare) {
        endMs += spare
      } else if (startMs > spare) {
        startMs -= spare
      }
    }

    val file = File(source.uriString)
    result = TrimVideoUtils.trim(
      file,
      workDir,
      startMs.toLong(),
      endMs.toLong(), progress
    )
    return result
  }

  data class ProcessVideoResult(
    val durationMs: Long,
    val videoPath: String,
    val coverPath: String
  )

  fun buildTimeLineData(
    range: TrimRange,
    width: Int,
    height: Int,
    padding: Int
  ): TimeLineView.TimeLineViewData {
    val bitmaps = arrayListOf<Pair<Long, Bitmap?>>()

    val duration = range.durationMs
    val start = range.startMs.toLong()

    /**
     * Cells are square-ish: width 1000, height 100, padding 5 give scaleHeight 90, frameCount 10,
     * itemWidth (1000 − 55)/10 = 94.5.
     */
    val scaleHeight = height - 2 * padding
    val frameCount = ceil(width / height.toFloat()).toInt()

    val itemWidth = (width - (frameCount + 1) * padding) / frameCount.toFloat()

    val img = retriever.getFrameAtTime(1)
    val imageWidth = (img?.width ?: 0).toFloat()
    val imageHeight = (img?.height ?: 0).toFloat()

    /**
     * The frame is scaled so it covers a whole cell: a relatively wider image is fitted to
     * scaleHeight, otherwise to itemWidth. A 1920×1080 source against 94.5×90 compares 20.3 with
     * 12, so it scales to 160×90.
     */
    val target = if (imageWidth / itemWidth > imageHeight / scaleHeight) {
      Rect(
        0,
        0,
        (imageWidth / (imageHeight / scaleHeight)).toInt(),
        (imageHeight / (imageHeight / scaleHeight)).toInt()
      )
    } else {
      Rect(
        0,
        0,
        (imageWidth / (imageWidth / itemWidth)).toInt(),
        (imageHeight / (imageWidth / itemWidth)).toInt()
      )
    }

    val margin: Int = target.width() / 2
    val heightMargin: Int = target.height() / 2
    val innerMargin: Int = scaleHeight / 2
    /**
     * Centered crop of one cell inside the scaled frame; with 160×90 and the numbers above it is
     * Rect(32, 0, 127, 90).
     */
    val area = Rect(
      (margin - itemWidth / 2).toInt(),
      heightMargin - innerMargin,
      (margin + itemWidth / 2).toInt(),
      heightMargin + innerMargin
    )
    // todo seek 是否要使用 accurate
    val itemDuration = duration / frameCount
    for (i in 0 until frameCount) {
      // when MediaMetadataRetriever touches end will throw IllegalStateException
      val bitmap = try {
        if (SDK_INT >= O_MR1) {
          retriever.getScaledFrameAtTime(
            (start + i * itemDuration) * 1000,
            OPTION_CLOSEST_SYNC,
            target.width(), target.height()
          )
        } else {
          retriever.getFrameAtTime((start + i * itemDuration) * 1000, OPTION_CLOSEST_SYNC)
            ?.let { Bitmap.createScaledBitmap(it, target.width(), target.height(), false) }
        }
      } catch (err: IllegalStateException) {
        // Stopping here leaves fewer entries than frameCount; entries may also carry a null bitmap
        // when no frame is returned.
        break
      }
      bitmaps.add((start + i * itemDuration) to bitmap)
    }
    return TimeLineView.TimeLineViewData(
      itemWidth,
      scaleHeight.toFloat(),
      frameCount,
      area,
      bitmaps,
      range
    )
  }

  fun save(coverTimePos: Long) {
    // Does nothing until setVideoUri has posted source info and a range exists.
    val sourceInfo = sourceInfoLive.value ?: return
    val trimRange = trimRangeLive.value ?: return

    // The pushChild and popChild calls below are paired; each child scope takes the given share of
    // the parent's progress, and the order must stay balanced.
    val progress = Progress(progressLive)

    progress.pushChild(1.0f)
    viewModelScope.launch {
      var duration = trimRange.durationMs.toLong()
      val coverPath = withContext(Dispatchers.IO) {
        extractCoverFrame(coverTimePos, sourceInfo.uriString)
      }
      progress.updateProgress(0.1f)

      val videoPath = withContext(Dispatchers.IO) {
        val trimResult: TrimVideoUtils.TrimResult
        // A range covering the whole source is rebuilt as 0..source duration, and that duration is
        // reported.
        if (trimRange.startMs <= 0 && trimRange.endMs >= sourceInfo.durationMs) {
          duration = sourceInfo.durationMs
          progress.pushChild(0.3f)
          trimResult = trimVideo(sourceInfo, TrimRange(0, duration.toInt()), progress)
          progress.popChild()
        } else {
          progress.pushChild(0.3f)
          trimResult = trimVideo(sourceInfo, trimRange, progress)
          progress.popChild()
          // The duration actually produced by trimming is reported, not the requested one.
          duration = trimResult.durationMs
        }
        progress.pushChild(0.6f)
        // Only the trimmed file goes to compression; the untrimmed source is never resampled.
        val compressVideo = compressVideo(trimResult.path, progress)
        progress.popChild()
        return@withContext compressVideo
      }
      progress.popChild()
      processResultLive.postValue(
        ProcessVideoResult(
          durationMs = duration,
          videoPath = videoPath,
          coverPath = coverPath
        )
      )

    }
  }

  /**
   * Uses setValue, so it must be called on the main thread.
   */
  fun setState(state: Int) {
    stateLive.value = state
  }

  fun isIdle(): Boolean {
    return stateLive.value == STATE_IDE
  }

  companion object {
    private const val STATE_IDE = 0
    /**
     * MAX_DURATION is 900,000 ms (15 minutes); MIN_DURATION is 1000 ms.
     */
    private const val MAX_DURATION = 900_000L
    private const val MIN_DURATION = 1000
    private const val VIDEO_MAX_LONG_EDGE = 1280
    private const val VIDEO_MAX_SHORT_EDGE = 720
  }
}
