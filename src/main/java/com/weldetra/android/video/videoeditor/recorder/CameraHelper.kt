package com.weldetra.android.video.videoeditor.recorder

import android.app.Activity
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.MediaRecorder
import android.util.Size
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object CameraHelper {

    /**
     * Picks the recorder size whose short edge is at most maxShortEdge and whose shape is closest
     * to the screen's, as the sensor sees it (rotated by displayRotation); among equally close
     * shapes the larger size wins. With no size under the limit, the smallest size is used.
     */
    fun chooseOutputSize(
        activity: Activity,
        displayRotation: Int,
        map: StreamConfigurationMap,
        maxShortEdge: Int
    ): Size {
        val sizes = map.getOutputSizes(MediaRecorder::class.java)
        val metrics = activity.resources.displayMetrics
        val screenLong = max(metrics.widthPixels, metrics.heightPixels).toFloat()
        val screenShort = min(metrics.widthPixels, metrics.heightPixels).toFloat()
        // Sensor sizes are landscape; a portrait screen (rotation 90 or 270) compares long to long.
        val targetRatio = if (displayRotation % 180 == 90) screenLong / screenShort
        else metrics.widthPixels.toFloat() / metrics.heightPixels
        val candidates = sizes.filter { min(it.width, it.height) <= maxShortEdge }
        if (candidates.isEmpty()) {
            return sizes.minByOrNull { it.width * it.height }!!
        }
        return candidates.sortedWith(
            compareBy<Size> { abs(it.width.toFloat() / it.height - targetRatio) }
                .thenByDescending { it.width * it.height }
        ).first()
    }

    /**
     * A new, not yet existing mp4 file in the given folder, named after the current time.
     */
    fun createOutputFile(directory: String): File {
        val folder = File(directory)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val name = "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        var file = File(folder, "$name.mp4")
        var index = 1
        while (file.exists()) {
            file = File(folder, "${name}_${index++}.mp4")
        }
        return file
    }
}
