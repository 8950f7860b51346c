package com.weldetra.android.video.videoeditor.recorder

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import java.util.Locale

/**
 * Counts the recorded time across paused segments and shows it on a RecordProgressBar and as
 * "mm:ss" text. The count stops by itself at maxSeconds.
 */
class ProgressTimer(val maxSeconds: Int = 60) {

    private val handler = Handler(Looper.getMainLooper())
    private var recordedMs = 0L
    private var segmentStart = 0L
    private var running = false
    private var bar: RecordProgressBar? = null
    private var timer: TextView? = null

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            show(currentMs())
            if (currentMs() >= maxSeconds * 1000L) {
                pause()
            } else {
                handler.postDelayed(this, TICK_MS)
            }
        }
    }

    fun startRecording(bar: RecordProgressBar, timer: TextView) {
        this.bar = bar
        this.timer = timer
        if (running) return
        running = true
        segmentStart = SystemClock.elapsedRealtime()
        handler.post(tick)
    }

    /**
     * Stops counting and marks on the bar where this segment ended.
     */
    fun pauseAndMark(bar: RecordProgressBar, timer: TextView) {
        this.bar = bar
        this.timer = timer
        pause()
        bar.addMark()
    }

    private fun pause() {
        if (!running) return
        recordedMs = currentMs()
        running = false
        handler.removeCallbacks(tick)
        show(recordedMs)
    }

    private fun currentMs(): Long {
        val ms = if (running) recordedMs + SystemClock.elapsedRealtime() - segmentStart else recordedMs
        return minOf(ms, maxSeconds * 1000L)
    }

    private fun show(ms: Long) {
        bar?.setProgress(ms / 1000f)
        val seconds = ms / 1000
        timer?.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    companion object {
        private const val TICK_MS = 100L
    }
}
