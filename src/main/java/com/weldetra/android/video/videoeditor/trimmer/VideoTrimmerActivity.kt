/*
 * Lets the user play a video, choose a trim range with a two-thumb bar and pick a cover frame,
 * then returns the processed clip to the caller. The path comes from saved state or the launch
 * intent and goes to both the VideoView and TrimVideoViewModel. The view model's LiveData then
 * drives the screen: source info places the thumbs, installs the listeners and loads the full
 * timeline; trim range updates go to MessageHandler, which keeps playback inside the range; state
 * switches between trim and cover modes; and the process result finishes with RESULT_OK. Listeners
 * are only installed once source info arrives, so earlier touches do nothing.
 */
package com.weldetra.android.video.videoeditor.trimmer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.dinuscxj.progressbar.CircleProgressBar
import com.weldetra.android.prime.R
import com.weldetra.android.video.videoeditor.trimmer.interfaces.OnRangeChangedListener
import com.weldetra.android.video.videoeditor.trimmer.views.RangeSeekBarView
import com.weldetra.android.video.videoeditor.trimmer.views.Thumb
import com.weldetra.android.video.videoeditor.trimmer.views.TimeLineView
import com.weldetra.log.Blaster

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import java.lang.ref.WeakReference

class VideoTrimmerActivity : AppCompatActivity() {

    /**
     * Lazy so that findViewById runs after setContentView; the handler keeps only a weak reference
     * to the VideoView.
     */
    private val messageHandler by lazy {
        val videoView = findViewById<VideoView>(R.id.O2)
        MessageHandler(videoView)
    }

    /**
     * Filled in by layoutVideo once the MediaPlayer is prepared; while they are still 0,
     * computePreviewSize returns null and no cover image is requested.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Cached after the first successful computation and never cleared, so later layout changes do
     * not alter the cover size.
     */
    private var previewSize: Size? = null

    /**
     * Assigned in onCreate before anything reads it, and written back out in onSaveInstanceState.
     */
    private lateinit var path: String

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so its state and LiveData
     * survive configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(TrimVideoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.j)

        // A max of 100 lets onProgressChanged scale a fractional progress directly into bar units.
        findViewById<CircleProgressBar>(R.id.z0).apply {
            max = 100
        }

        findViewById<ImageView>(R.id.C0).setOnClickListener { onCancelClick(it) }

        findViewById<TextView>(R.id.J1).setOnClickListener { onDoneClick(it) }

        // Reads the thumb width here in onCreate to size the timeline's side margins.
        updateTimelineMargins()
        observeViewModel()

        findViewById<VideoView>(R.id.O2).setOnPreparedListener {
            onVideoPrepared(it)
        }

        // Restored state takes precedence over the intent; checkNotNull throws if the saved bundle
        // lacks the path.
        path = if (savedInstanceState != null) {
            checkNotNull(savedInstanceState.getString(EXTRA_VIDEO_PATH))
        } else {
            getVideoPath(intent)
        }
        // getVideoPath yields an empty string when the extra is missing, so this check throws
        // before an empty URI is loaded.
        check(!TextUtils.isEmpty(path))

        findViewById<VideoView>(R.id.O2).setVideoURI(Uri.parse(path))

        // The view model derives SourceInfo from this URI, which in turn triggers
        // onSourceInfoChanged.
        viewModel.setVideoUri(Uri.parse(path))

    }


    override fun onResume() {
        super.onResume()
        Blaster.logEvent("page_impression_ugc_video_edit_video")
    }

    private fun onDoneClick(v: View) {
        Blaster.logEvent("button_click_ugc_video_edit_video_done")
        requestProcessing()
    }

    /**
     * Sizing has to wait for the prepared callback, because the MediaPlayer's video dimensions are
     * only known at that point.
     */
    private fun onVideoPrepared(mp: MediaPlayer) {
        layoutVideo(mp)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the path lets onCreate rebuild the screen without relying on the intent.
        outState.putString(EXTRA_VIDEO_PATH, path)
    }

    /**
     * Suppressed because the VideoView touch listener consumes events without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        val gestureDetector = GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                // onSingleTapConfirmed waits out the double-tap timeout, so one tap toggles
                // playback exactly once; taps are ignored unless the view model reports idle.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (viewModel.isIdle()) {
                        Blaster.logEvent("button_click_ugc_video_edit_video_preview")
                        togglePlayback()
                    }
                    return true
                }
            }
        )

        findViewById<VideoView>(R.id.O2).setOnErrorListener { mp, what, extra ->
            onVideoError(mp, what, extra)
        }

        findViewById<VideoView>(R.id.O2).setOnTouchListener { v, event ->
            onVideoTouch(gestureDetector, v, event)
        }


        // Thumb index 0 is the start and 1 is the end; despite its name, leftValue is a percentage
        // from 0 to 100 for whichever thumb moved.
        findViewById<RangeSeekBarView>(R.id.K2).addOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeStart(
                rangeSeekBarView: RangeSeekBarView,
                leftThumbIndex: Int,
                leftValue: Float
            ) {
                // Pausing at drag start also cancels the handler's polling, so the loop cannot
                // seek back while the user is dragging.
                pausePlayback()
            }

            override fun onRangeChanged(
                rangeSeekBarView: RangeSeekBarView,
                leftThumbIndex: Int,
                leftValue: Float
            ) {
                // Drags that happen before the duration or a trim range is known are dropped.
                val duration = viewModel.sourceInfoLive.value?.durationMs ?: return
                val range = viewModel.trimRangeLive.value ?: return
                // Example: duration 60000 with leftValue 25 gives 15000. Moving the start thumb
                // also seeks so the preview shows the new first frame, while moving the end thumb
                // only updates the range.
                when (leftThumbIndex) {
                    0 -> {
                        val startMs = percentToTime(leftValue, duration)
                        viewModel.setTrimRange(startMs, range.endMs)
                        findViewById<VideoView>(R.id.O2).seekTo(startMs)
                    }
                    1 -> {
                        val endMs = percentToTime(leftValue, duration)
                        viewModel.setTrimRange(range.startMs, endMs)
                    }
                }
            }

            override fun onRangeEnd(
                rangeSeekBarView: RangeSeekBarView,
                leftThumbIndex: Int,
                leftValue: Float
            ) {
                return
            }

            override fun onRangeTouch(
                rangeSeekBarView: RangeSeekBarView,
                leftThumbIndex: Int, leftValue: Float
            ) {
                return
            }

        })


        // In cover mode, a tap on a frame converts its position into a time inside the current
        // trim range and loads that frame as the cover.
        findViewById<TimeLineView>(R.id.H2).setOnImageSelectedListener(object : TimeLineView.OnImageSelectedListener {
            override fun onImageSelected(pos: Int) {
                val range = viewModel.trimRangeLive.value ?: return
                val pts = findViewById<TimeLineView>(R.id.H2).getFrameTime(pos, range)
                selectCoverFrame(pts)
            }
        })

        // At end of stream the video is rewound to the trim start, or 0 with no range, but not
        // restarted.
        findViewById<VideoView>(R.id.O2).setOnCompletionListener {
            onVideoCompletion(it)
        }


        findViewById<RelativeLayout>(R.id.b3).setOnClickListener {
            onSliceClick(it)
        }

        findViewById<RelativeLayout>(R.id.a3).setOnClickListener {
            onCoverClick(it)
        }
    }

    /**
     * Each observer drops null values and forwards to a handler; LiveData delivers only while this
     * activity is at least started.
     */
    private fun observeViewModel() {
        viewModel.sourceInfoLive.observe(this) { info ->
            onSourceInfoChanged(info)
        }

        viewModel.stateLive.observe(this) { mode ->
            onModeChanged(mode)
        }

        viewModel.processResultLive.observe(this) { result ->
            onProcessVideoResult(result)
        }

        viewModel.progressLive.observe(this) { progress ->
            onProgressChanged(progress)
        }

        viewModel.trimRangeLive.observe(this) { range ->
            onTrimRangeChanged(range)
        }

        viewModel.coverBitmapLive.observe(this) { bitmap ->
            onCoverBitmapReady(bitmap)
        }
    }

    /**
     * The thumbs are placed from the view model's default range for the duration, not from
     * trimRangeLive.
     */
    private fun onSourceInfoChanged(info: TrimVideoViewModel.SourceInfo?) {
        info ?: return
        val range = viewModel.defaultTrimRange(info.durationMs)

        // Example: a default range of 0..15000 in a 60000 ms video gives 0f and 25f.
        val start = timeToPercent(range.startMs, info.durationMs)
        val end = timeToPercent(range.endMs, info.durationMs)

        findViewById<RangeSeekBarView>(R.id.K2).setThumbPosition(0, start)
        findViewById<RangeSeekBarView>(R.id.K2).setThumbPosition(1, end)
        findViewById<RangeSeekBarView>(R.id.K2).refreshThumbs()
        findViewById<VideoView>(R.id.O2).seekTo(range.startMs)

        setupListeners()
        // This timeline always spans the whole video; the cover timeline is loaded with the trim
        // range in switchMode.
        loadFrames(
            findViewById<TimeLineView>(R.id.N2),
            TrimVideoViewModel.TrimRange(0, info.durationMs.toInt())
        )
    }

    /**
     * switchMode needs a trim range, so a mode change that arrives before one exists is ignored.
     */
    private fun onModeChanged(mode: Int?) {
        mode ?: return
        val trimRange = viewModel.trimRangeLive.value ?: return
        switchMode(mode, trimRange)
    }

    /**
     * Reuses the launching intent and adds the output path, duration and cover path as extras.
     */
    private fun onProcessVideoResult(result: TrimVideoViewModel.ProcessVideoResult?) {
        result ?: return
        val intent = intent.apply {
            putExtra(EXTRA_VIDEO_PATH, result.videoPath)
            putExtra(EXTRA_VIDEO_LENGTH, result.durationMs)
            putExtra(EXTRA_VIDEO_COVER, result.coverPath)
        }
        Timber.tag("TrimVideo").d("trim result $result")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Progress is treated as a fraction of max: with max 100, 0.42 becomes 42.
     */
    private fun onProgressChanged(progress: Float?) {
        progress ?: return
        findViewById<CircleProgressBar>(R.id.z0)
            .setProgress((findViewById<CircleProgressBar>(R.id.z0).max * progress).toInt())
    }

    /**
     * Keeps the handler's loop bounds in step with the view model's range.
     */
    private fun onTrimRangeChanged(range: TrimVideoViewModel.TrimRange?) {
        range ?: return
        messageHandler.setTrimRange(range)
    }

    /**
     * If the bitmap has already been collected, the preview keeps its previous image.
     */
    private fun onCoverBitmapReady(bitmap: WeakReference<Bitmap>?) {
        val cover = bitmap?.get() ?: return
        findViewById<ImageView>(R.id.t1).setImageBitmap(cover)
    }


    /**
     * The activity finishes without calling setResult, so the caller receives
     * Activity.RESULT_CANCELED.
     */
    private fun onCancelClick(v: View) {
        findViewById<VideoView>(R.id.O2).stopPlayback()
        findViewById<RelativeLayout>(R.id.C2).visibility = View.GONE
        finish()
    }


    /**
     * Mode 0 shows the range bar, the full timeline and the play icon. Mode 1 hides them, shows
     * the selectable cover timeline and the still preview, and pauses through togglePlayback so
     * the icon and the handler stay consistent.
     */
    private fun switchMode(
        mode: Int,
        trimRange: TrimVideoViewModel.TrimRange
    ) {
        when (mode) {
            // trim mode
            0 -> {
                Blaster.logEvent("page_impression_ugc_video_trim_video")
                findViewById<TextView>(R.id.U4).setTextColor(Color.WHITE)
                findViewById<ImageView>(R.id.S4).setColorFilter(Color.WHITE)
                findViewById<ImageView>(R.id.T4).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v1).setTextColor(-0x9a9a9b)
                findViewById<ImageView>(R.id.s1).setColorFilter(-0x9a9a9b)
                findViewById<ImageView>(R.id.u1).visibility = View.INVISIBLE
                findViewById<TimeLineView>(R.id.N2).visibility = View.VISIBLE
                findViewById<TimeLineView>(R.id.H2).visibility = View.GONE
                findViewById<RangeSeekBarView>(R.id.K2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.J2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.t1).visibility = View.GONE
            }
            // cover selection mode
            1 -> {
                Blaster.logEvent("page_impression_ugc_video_cover_video")
                findViewById<TextView>(R.id.U4).setTextColor(-0x9a9a9b)
                findViewById<ImageView>(R.id.S4).setColorFilter(-0x9a9a9b)
                findViewById<ImageView>(R.id.T4).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.v1).setTextColor(Color.WHITE)
                findViewById<ImageView>(R.id.s1).setColorFilter(Color.WHITE)
                findViewById<ImageView>(R.id.u1).visibility = View.VISIBLE
                findViewById<TimeLineView>(R.id.N2).visibility = View.INVISIBLE
                findViewById<TimeLineView>(R.id.H2).visibility =
                    View.VISIBLE
                findViewById<RangeSeekBarView>(R.id.K2).visibility = View.GONE
                findViewById<ImageView>(R.id.t1).visibility = View.VISIBLE
                if (findViewById<VideoView>(R.id.O2).isPlaying) {
                    togglePlayback()
                }
                findViewById<ImageView>(R.id.J2).visibility = View.GONE
                findViewById<TimeLineView>(R.id.H2).setSelectable(true)

                // Frames are rebuilt only when the trim range differs from the one this timeline
                // was loaded with; otherwise the existing selection is used to refresh the cover.
                if (findViewById<TimeLineView>(R.id.H2).isDifferentRange(trimRange)) {
                    loadFrames(findViewById(R.id.H2), trimRange)
                } else {
                    val pts = findViewById<TimeLineView>(R.id.H2).getFrameTime(findViewById<TimeLineView>(R.id.H2).selectedPos, trimRange)
                    selectCoverFrame(pts)
                }
            }
        }
    }

    private fun onSliceClick(v: View?) {
        Blaster.logEvent("button_click_ugc_video_edit_video_slice")
        viewModel.setState(0)
    }

    private fun onCoverClick(v: View?) {
        Blaster.logEvent("button_click_ugc_video_edit_video_cover")
        viewModel.setState(1)
    }

    /**
     * Returning false means the VideoView also invokes its completion listener after the error.
     */
    private fun onVideoError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        showError("Something went wrong reason : $what")
        return false
    }

    /**
     * value is a percentage; the arithmetic runs in Float because Long times Float is Float.
     * Example: 60000 ms at 33.3 gives 19980.
     */
    private fun percentToTime(value : Float, duration: Long): Int {
        return  (duration * value / 100L).toInt()
    }

    /**
     * This is the inverse of percentToTime: 15000 of 60000 gives 25f.
     */
    private fun timeToPercent(value : Int, duration: Long): Float {
        return  ((value * 100f) / duration)
    }

    /**
     * The frame data depends on the view's measured size, so this waits for a layout pass with a
     * nonzero width and then removes the listener so it runs once. Frames are built on
     * Dispatchers.Default, and the result is only applied if the activity is at least STARTED;
     * otherwise it is dropped.
     */
    private fun loadFrames(timeLineView: TimeLineView, range: TrimVideoViewModel.TrimRange) {

        timeLineView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (timeLineView.measuredWidth > 0) {
                        timeLineView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        lifecycleScope.launch {
                            val data = withContext(Dispatchers.Default) {
                                viewModel.buildTimeLineData(
                                    range,
                                    timeLineView.measuredWidth,
                                    timeLineView.measuredHeight,
                                    timeLineView.dividerWidth
                                )
                            }
                            if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                                timeLineView.setData(data)
                            }
                        }
                    }
                }
            })
    }

    private fun onVideoCompletion(mp: MediaPlayer?) {

        val range = viewModel.trimRangeLive.value
        val startMs = range?.startMs ?: 0

        findViewById<VideoView>(R.id.O2).seekTo(startMs)
    }


    /**
     * Always returning true makes the VideoView consume every touch, leaving tap detection to the
     * GestureDetector.
     */
    private fun onVideoTouch(gestureDetector: GestureDetector, v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }


    /**
     * Hides the processing overlay and only logs the message; the user sees no text.
     */
    private fun showError(@Suppress("SameParameterValue") message: String) {
        findViewById<RelativeLayout>(R.id.C2).visibility = View.GONE
        Timber.e(message)
    }

    /**
     * Cancels pending polls and pauses so the video does not advance while a still cover is
     * chosen; nothing is requested until a preview size is known.
     */
    private fun selectCoverFrame(pts: Long) {
        messageHandler.removeMessages(0)
        findViewById<VideoView>(R.id.O2).pause()

        val size = computePreviewSize() ?: return

        viewModel.updateCoverImage(pts, size.width, size.height)
    }

    /**
     * Fits the video's aspect ratio inside the cover ImageView. Example: view 1000x500 (ratio 2.0)
     * and video 1920x1080 (ratio 1.78); the video ratio is smaller, so width becomes 500*1.78,
     * truncated to 888, giving 888x500.
     */
    private fun computePreviewSize(): Size? {
        previewSize?.let {
            return it
        }
        var width = findViewById<ImageView>(R.id.t1).measuredWidth
        var height = findViewById<ImageView>(R.id.t1).measuredHeight
        val videoWidth = videoWidth
        val videoHeight = videoHeight

        // Returns null until the ImageView has been measured and the video is prepared, so a later
        // call can succeed and cache the result.
        if (height <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return null
        }

        val videoRatio = videoWidth / videoHeight.toFloat()
        val viewRatio = width / height.toFloat()

        if (videoHeight > 0 && videoWidth > 0) {
            when {
                videoRatio > viewRatio -> {
                    height = (width / videoRatio).toInt()
                }
                else -> {
                    width = (height * videoRatio).toInt()
                }
            }
        }

        val size = Size(width, height)

        previewSize = size

        return size
    }

    /**
     * Starting playback also posts message 0, which begins the handler's once-a-second check
     * against the trim end.
     */
    private fun togglePlayback() {
        if (findViewById<VideoView>(R.id.O2).isPlaying) {
            findViewById<ImageView>(R.id.J2).visibility = View.VISIBLE
            messageHandler.removeMessages(0)
            findViewById<VideoView>(R.id.O2).pause()
        } else {
            findViewById<ImageView>(R.id.J2).visibility = View.GONE
            messageHandler.sendEmptyMessage(0)
            findViewById<VideoView>(R.id.O2).start()
        }
    }

    /**
     * Insetting the timeline by one thumb width on each side lets its frames line up with the
     * space between the thumbs.
     */
    private fun updateTimelineMargins() {
        val thumb = findViewById<RangeSeekBarView>(R.id.K2).thumbs[0] as Thumb
        val margin = thumb.width
        val layoutParams = findViewById<TimeLineView>(R.id.N2).layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(margin, 0, margin, 0)
        findViewById<TimeLineView>(R.id.N2).layoutParams = layoutParams
    }

    /**
     * Letterboxes the VideoView inside its container. Example: a 1080x1920 container (ratio
     * 0.5625) with 1920x1080 video (ratio 1.78) takes the first branch, giving 1080 wide and
     * 1080/1.78, truncated to 607, high.
     */
    private fun layoutVideo(mp: MediaPlayer) {
        var width = mp.videoWidth
        var height = mp.videoHeight

        videoWidth = width
        videoHeight = height

        val screenRatio = findViewById<RelativeLayout>(R.id.I2).width / findViewById<RelativeLayout>(R.id.I2).height.toFloat()

        val screenHeight = findViewById<RelativeLayout>(R.id.I2).height
        val screenWidth = findViewById<RelativeLayout>(R.id.I2).width

        val videoRatio = width / height.toFloat()

        val layoutParams = findViewById<VideoView>(R.id.O2).layoutParams


        when {
            videoRatio > screenRatio -> {
                layoutParams.width = screenWidth
                layoutParams.height = (screenWidth / videoRatio).toInt()
            }
            else -> {
                layoutParams.width = (screenHeight * videoRatio).toInt()
                layoutParams.height = screenHeight
            }
        }

        findViewById<VideoView>(R.id.O2).layoutParams = layoutParams
        findViewById<ImageView>(R.id.J2).visibility = View.VISIBLE
        findViewById<VideoView>(R.id.O2).requestFocus()
    }

    /**
     * This matches the pause branch of togglePlayback, but applies whether or not the video is
     * playing.
     */
    private fun pausePlayback() {
        messageHandler.removeMessages(0)
        findViewById<VideoView>(R.id.O2).pause()
        findViewById<ImageView>(R.id.J2).visibility = View.VISIBLE
    }

    /**
     * Without a trim range nothing happens. The cover time comes from the cover timeline's
     * selected position within the range, even if cover mode was never opened.
     */
    private fun requestProcessing() {
        val range = viewModel.trimRangeLive.value ?: return
        findViewById<RelativeLayout>(R.id.C2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.J2).visibility = View.VISIBLE
        findViewById<VideoView>(R.id.O2).pause()

        val coverTime = findViewById<TimeLineView>(R.id.H2).getFrameTime(findViewById<TimeLineView>(R.id.H2).selectedPos, range)
        viewModel.save(coverTime)
    }

    // While playing, polls once a second and jumps back to the trim start when the end is passed.
    private class MessageHandler(videoView: VideoView) : Handler() {
        /**
         * The weak reference lets a queued delayed message run without keeping the VideoView
         * alive; once it is gone, the loop stops.
         */
        private val videoView: WeakReference<VideoView> = WeakReference(videoView)
        /**
         * Both bounds stay 0 until the first trim range arrives, and with endMs at 0 every poll
         * seeks back to 0.
         */
        private var startMs = 0
        private var endMs = 0

        fun setTrimRange(trimRange: TrimVideoViewModel.TrimRange) {
            startMs = trimRange.startMs
            endMs = trimRange.endMs
        }

        /**
         * The loop ends on its own when the video is not playing and is restarted by
         * togglePlayback. Example: with endMs 10000 and a position of 10400 at a poll, playback
         * jumps to startMs; overshoot can reach about one second.
         */
        override fun handleMessage(msg: Message) {
            val videoView = videoView.get() ?: return
            if (!videoView.isPlaying) {
                return
            }
            if (videoView.currentPosition >= endMs) {
                videoView.seekTo(startMs)
            }
            sendEmptyMessageDelayed(0, 1000)
        }

    }

    /**
     * EXTRA_VIDEO_PATH serves as the input path, the saved-state key and the output path; the
     * other two keys are only used for the result.
     */
    companion object {
        const val EXTRA_VIDEO_PATH = "VideoTrimmerActivity.videoPath"
        const val EXTRA_VIDEO_LENGTH = "VideoTrimmerActivity.lengthMS"
        const val EXTRA_VIDEO_COVER = "VideoTrimmerActivity.coverPath"
        fun createIntent(from: Context, path: String) =
            Intent(from, VideoTrimmerActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_PATH, path)
            }

        /**
         * A missing extra becomes an empty string, which onCreate rejects with check.
         */
        fun getVideoPath(intent: Intent): String = intent.getStringExtra(EXTRA_VIDEO_PATH) ?: ""
    }

}
