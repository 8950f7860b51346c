/*
 * Records a camera video into a file and returns that file's absolute path to the caller as the
 * activity result. When the TextureView's surface becomes available, openCamera picks the first
 * camera, sizes the view, builds a CameraInfo with a fresh MediaRecorder and opens the device.
 * onOpened then starts a preview-only capture session. The record button switches between
 * beginRecordingUi and pauseRecordingUi, which replace the preview with a session that also feeds
 * the recorder, or pause and resume the recorder on API 24 and above. A one-permit semaphore
 * orders opening against closing, and releaseCamera clears the shared device, session and
 * CameraInfo fields.
 */
package com.weldetra.android.video.videoeditor.recorder

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.weldetra.android.prime.R
import com.weldetra.android.video.videoeditor.VideoStorage
import com.weldetra.log.Blaster
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import timber.log.Timber

class VideoRecorderActivity : AppCompatActivity() {
    /**
     * Set by prepareMediaRecorder to the new output file each time a recording session is
     * prepared. It is cleared when MediaRecorder.stop throws, and finishWithResult returns a
     * result only while it is non-null.
     */
    private var currentFile: File? = null

    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * The last builder passed to updatePreviewRequest. The flash toggle reuses it to send the
     * repeating request again with the new flash mode, whether it came from the preview or the
     * recording template.
     */
    private var requestBuilder: CaptureRequest.Builder? = null
    /**
     * Assigned in openCamera before the device is asked to open, and set to null by releaseCamera;
     * onOpened treats null as a sign that the camera was released while the open was pending.
     */
    private var cameraInfo: CameraInfo? = null

    /**
     * True only after MediaRecorder.start has run in the posted runnable, or after a successful
     * resume. The record button reads it to choose between pausing and beginning.
     */
    private var recordingVideo = false
    private var flashAvailable = false
    private var flashOn = false
    /**
     * Set on the first press of the record button and never reset in this class; while true, a
     * back press asks for confirmation.
     */
    private var hasStartedRecording = false

    private val progressTimer = ProgressTimer()
    /**
     * One permit: it is held from the start of an open until the state callback or a failed open
     * gives it back.
     */
    private val cameraLock = Semaphore(1)
    private val stateCallback = CameraStateCallback()

    companion object {
        // Key of the result extra that carries the recorded file's absolute path.
        const val ARG_FILE_PATH = "VideoRecorderActivity.filePath"

        private val orientations = SparseIntArray().apply {
            append(Surface.ROTATION_270, 0)
            append(Surface.ROTATION_180, 90)
            append(Surface.ROTATION_90, 180)
            append(Surface.ROTATION_0, 270)
        }

        private val inverseOrientations = SparseIntArray().apply {
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_0, 90)
            append(Surface.ROTATION_270, 180)
            append(Surface.ROTATION_180, 270)
        }
    }

    /**
     * openCamera passes a null handler, so these callbacks arrive on the main thread's looper.
     * Each path gives back the permit that openCamera took.
     */
    inner class CameraStateCallback : CameraDevice.StateCallback() {
        override fun onOpened(cameraDevice: CameraDevice) {
            // If cameraInfo was cleared by releaseCamera before the device finished opening, the
            // device is closed at once and the lock that the open held is given back.
            val cameraInfo = cameraInfo ?: return run { cameraDevice.close(); cameraLock.release() }

            // The device is stored before createPreviewSession runs, because that method returns
            // at once while the field is null.
            this@VideoRecorderActivity.cameraDevice = cameraDevice
            createPreviewSession(cameraInfo.mPreviewSize, cameraDevice)
            cameraLock.release()
        }

        /**
         * The device is closed and forgotten; nothing reopens it here, so a new open only happens
         * when the surface becomes available again.
         */
        override fun onDisconnected(camera: CameraDevice) {
            cameraLock.release()
            camera.close()
            this@VideoRecorderActivity.cameraDevice = null
        }

        /**
         * After the device is dropped the activity ends; no setResult call is made here, so the
         * caller gets the default cancelled result.
         */
        override fun onError(camera: CameraDevice, error: Int) {
            cameraLock.release()
            camera.close()
            this@VideoRecorderActivity.cameraDevice = null
            finish()
        }
    }

    /**
     * Called both from onSurfaceTextureDestroyed and from onDestroy, so it can run twice. On the
     * second run every field is already null and each step is skipped.
     */
    private fun releaseCamera() {
        var locked = false
        try {
            // The state callback runs on this (main) thread, so waiting here for a pending open
            // would never end: the lock is only tried, and onOpened closes a device that opens
            // after this. The finally block gives back only a permit taken here.
            locked = cameraLock.tryAcquire()
            closeCaptureSession()
            cameraDevice?.close()
            cameraDevice = null
            // The recorder is released with its CameraInfo; openCamera builds a new MediaRecorder
            // on the next open.
            cameraInfo?.mMediaRecorder?.release()
            cameraInfo = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.")
        } finally {
            if (locked) cameraLock.release()
        }
    }

    private fun closeCaptureSession() {
        captureSession?.close()
        captureSession = null
    }

    /**
     * Gives the rotation used for the view's aspect ratio and for the recorder's orientation hint.
     * Example: sensor 90, back camera, ROTATION_90 gives window 270 and (90 + 270 + 360) % 360 =
     * 0. With ROTATION_0 the window value is 0, so the result is 90.
     */
    private fun getSensorRotation(sensorOrientation: Int, isFrontFacing: Boolean): Int {
        // The device's turn from its natural orientation, clockwise in degrees. The display turns
        // the other way, so ROTATION_90 (device turned counter-clockwise) gives 270. It is never
        // -1 here, so the -1 branch is not taken.
        val windowRotation = (360 - 90 * windowManager.defaultDisplay.rotation) % 360
        val actualWindowRotation = if (windowRotation == -1) {
            0
        } else {
            if (isFrontFacing) -windowRotation else windowRotation
        }

        // For a front camera the window term is negative; adding 360 keeps the sum positive before
        // the modulo. Example: sensor 270, front, ROTATION_90 gives 270 - 270 + 360 = 360, so 0.
        return (sensorOrientation + actualWindowRotation + 360) % 360
    }

    /**
     * Runs from onSurfaceTextureAvailable. While the activity is finishing it returns before the
     * lock is taken, so no permit is left held.
     */
    @SuppressLint("MissingPermission")
    private fun openCamera() {
        if (isFinishing) return
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            Timber.d("tryAcquire")
            // The semaphore serialises opening against closing: it is taken here and released
            // from the state callback (onOpened, onDisconnected or onError), or by the catch
            // blocks below when the open fails, so a second open cannot start until the first has
            // resolved. If the lock is not free within 2.5 seconds the activity crashes with a
            // RuntimeException.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            // Use the first camera in the list.
            val cameraId = cameraManager.cameraIdList[0]

            val characteristics = cameraManager.getCameraCharacteristics(cameraId)

            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)

            if (map == null) {
                throw RuntimeException("Cannot get available preview/video sizes")
            } else {
                // Only an explicit LENS_FACING_FRONT counts as front-facing; a missing value is
                // treated as a back camera.
                val isFrontFacing =
                    if (characteristics.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_FRONT) {
                        false
                    } else {
                        true
                    }
                // Throws NullPointerException if the sensor orientation is absent; the catch below
                // turns that into a log line and leaves the camera unopened, giving the lock back.
                val displayRotation = getSensorRotation(sensorOrientation!!, isFrontFacing)

                // This one size sets the preview buffer, the recorder's video size and the view's
                // aspect ratio.
                val previewSize = CameraHelper.chooseOutputSize(this, displayRotation, map, 720)

                // We fit the aspect ratio of TextureView to the size of preview we picked.
                if (displayRotation % 180 == 90) {
                    // At 90 or 270 degrees the sensor image is sideways to the screen, so the
                    // ratio is flipped. For example, 1280x720 at 90 gives 720 / 1280 = 0.5625.
                    findViewById<AutoFitTextureView>(R.id.vTextureView)
                        .setAspectRatio(previewSize.height.toFloat() / previewSize.width)
                } else {
                    findViewById<AutoFitTextureView>(R.id.vTextureView)
                        .setAspectRatio(previewSize.width.toFloat() / previewSize.height)
                }

                // CameraInfo has to exist before openCamera is called, because onOpened reads it
                // to decide whether to keep the device.
                cameraInfo = CameraInfo(isFrontFacing, previewSize, MediaRecorder(), sensorOrientation)
                cameraManager.openCamera(cameraId, stateCallback, null)

                // Control flash
                setupFlashControl(characteristics)
            }
        } catch (e: CameraAccessException) {
            // No state callback follows a failed open call, so the permit is given back here.
            Timber.e("openCamera: Cannot access the camera.")
            cameraLock.release()
        } catch (e: NullPointerException) {
            Timber.e("Camera2API is not supported on the device.")
            cameraLock.release()
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera opening.")
        }
    }

    /**
     * MediaRecorder.pause exists only from API 24, and callers check this first. If the recorder
     * is not recording it throws, and pauseRecordingUi catches that.
     */
    private fun pauseRecordVideo() {
        cameraInfo?.mMediaRecorder?.pause()
        Timber.d("mIsRecordingVideo = false, pauseRecordVideo")
        recordingVideo = false
    }

    /**
     * Restores the idle layout and pauses the timer. On API 24 and above the recorder is paused
     * with the same session and file, so a later resume appends to that file. Below that, pausing
     * is not available, so the recording is stopped and the activity returns the file at once.
     */
    private fun pauseRecordingUi() {
        findViewById<RelativeLayout>(R.id.vNextTextView).isEnabled = true
        findViewById<RelativeLayout>(R.id.vNextTextView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.vTimer).visibility = View.GONE

        progressTimer.pauseAndMark(
            findViewById<RecordProgressBar>(R.id.vRecordProgressBar),
            findViewById<TextView>(R.id.vTimer)
        )

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pauseRecordVideo()
                findViewById<ImageView>(R.id.vRecordStartImageView).setImageResource(R.drawable.record_start_single)
            } else {
                stopRecording()
                finishWithResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        findViewById<ImageView>(R.id.vFlashImageView).visibility = View.VISIBLE
    }

    /**
     * Before the first start, or after stopRecording has reset the recorder, MediaRecorder.resume
     * throws IllegalStateException. beginRecordingUi relies on this to fall back to building a new
     * recording session.
     */
    private fun resumeRecordVideo() {
        cameraInfo?.mMediaRecorder?.resume()
        Timber.d("mIsRecordingVideo = true, resumeRecordVideo")
        recordingVideo = true
    }

    /**
     * Hides the idle controls, then resumes or starts the recording and starts the timer. The
     * recording needs both the open device and the CameraInfo.
     */
    private fun beginRecordingUi() {
        findViewById<ImageView>(R.id.vFlashImageView).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.vNextTextView).isEnabled = false
        findViewById<RelativeLayout>(R.id.vNextTextView).visibility = View.GONE
        findViewById<TextView>(R.id.vTimer).visibility = View.VISIBLE

        val info = cameraInfo ?: return
        val cameraDevice = cameraDevice ?: return

        // First press on API 24 and above: resume throws because the recorder has not started, so
        // the catch builds the recording session. A later press after a pause succeeds in resuming
        // and keeps the current session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                resumeRecordVideo()
            } catch (e: Exception) {
                e.printStackTrace()
                startRecordingSession(info, cameraDevice)
            }
        } else {
            startRecordingSession(info, cameraDevice)
        }

        findViewById<ImageView>(R.id.vRecordStartImageView).setImageResource(R.drawable.record_end_single)

        progressTimer.startRecording(
            findViewById<RecordProgressBar>(R.id.vRecordProgressBar),
            findViewById<TextView>(R.id.vTimer)
        )
    }

    /**
     * Reached from the next button after stopRecording, and from pauseRecordingUi below API 24.
     * With no file it only disables the next button and keeps the activity open.
     */
    private fun finishWithResult() {
        Blaster.logEvent("button_click_ugc_video_record_video_save")

        val file = currentFile
        if (file == null) {
            findViewById<RelativeLayout>(R.id.vNextTextView).isEnabled = false
            return
        }

        // The launching intent is reused as the result data, with the path added under
        // ARG_FILE_PATH.
        val intent = intent.putExtra(ARG_FILE_PATH, file.absolutePath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A missing FLASH_INFO_AVAILABLE value counts as no flash. Each camera open sets the listener
     * again and replaces the earlier one.
     */
    private fun setupFlashControl(characteristics: CameraCharacteristics) {
        flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true

        if (!flashAvailable) {
            findViewById<ImageView>(R.id.vFlashImageView).visibility = View.GONE
        } else {
            updateFlashIcon(flashOn)
            findViewById<ImageView>(R.id.vFlashImageView).setOnClickListener {
                flashOn = !flashOn
                updateFlashIcon(flashOn)

                // Before any session has been configured, requestBuilder is null. The toggle then
                // only flips flashOn, which the first updatePreviewRequest applies.
                requestBuilder?.also { updatePreviewRequest(it) }
            }
        }
    }

    private fun updateFlashIcon(on: Boolean) {
        if (on) {
            findViewById<ImageView>(R.id.vFlashImageView).setImageResource(R.drawable.ic_flash_on)
        } else {
            findViewById<ImageView>(R.id.vFlashImageView).setImageResource(R.drawable.ic_flash_off)
        }
    }

    /**
     * reset puts the recorder back in its initial state, so it can be configured again after an
     * earlier stop and reset. MediaRecorder needs this order: sources, then output format, then
     * encoders and sizes, then output file, then prepare. Each call creates a new output file and
     * points currentFile at it.
     */
    @Throws(IOException::class)
    private fun prepareMediaRecorder(
        isFrontFacing: Boolean,
        previewSize: Size,
        mediaRecorder: MediaRecorder,
        sensorOrientation: Int
    ) {
        if (isFinishing) return
        mediaRecorder.apply {
            reset()
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setVideoEncodingBitRate(2048000)
            setAudioSamplingRate(16000)
            setVideoFrameRate(27)
            setVideoSize(previewSize.width, previewSize.height)
            // Uses the same rotation as the view sizing, worked out from the display rotation at
            // the moment recording is prepared.
            setOrientationHint(getSensorRotation(sensorOrientation, isFrontFacing))

            val outputFile = CameraHelper.createOutputFile(
                VideoStorage.getVideoDirectoryPath(this@VideoRecorderActivity)
            )
            currentFile = outputFile

            setOutputFile(outputFile.absolutePath)
            prepare()
        }
    }

    /**
     * Builds a session with only the view's surface and the preview template. It returns without
     * effect until the device is stored and the view has its texture. onConfigured stores the
     * session and starts the repeating request through updatePreviewRequest.
     */
    private fun createPreviewSession(previewSize: Size, cameraDevice: CameraDevice) {
        if (this.cameraDevice == null) {
            return
        } else if (!findViewById<AutoFitTextureView>(R.id.vTextureView).isAvailable) {
            return
        }
        try {
            // The field is cleared first, so updatePreviewRequest sends no request until the new
            // session reports onConfigured.
            closeCaptureSession()

            // isAvailable was checked above, so the view's texture exists at this point.
            val surfaceTexture = findViewById<AutoFitTextureView>(R.id.vTextureView).surfaceTexture!!

            // We configure the size of default buffer to be the size of camera preview we want.
            surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height)

            val previewRequestBuilder =
                cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)

            // This is the output Surface to connect to camera preview.
            val previewSurface = Surface(surfaceTexture)
            previewRequestBuilder.addTarget(previewSurface)

            // Create the preview capture session.
            cameraDevice.createCaptureSession(
                Collections.singletonList(previewSurface),
                object : CameraCaptureSession.StateCallback() {

                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        updatePreviewRequest(previewRequestBuilder)
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        Timber.e("onConfigureFailed: Failed ")
                    }
                },
                null
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the current session with one that targets both the view and the recorder's input
     * surface, using the record template. The record button is disabled until the session reports
     * success or failure, and the catches below enable it again.
     */
    private fun startRecordingSession(info: CameraInfo, cameraDevice: CameraDevice) {
        if (!findViewById<AutoFitTextureView>(R.id.vTextureView).isAvailable) return
        findViewById<ImageView>(R.id.vRecordStartImageView).isEnabled = false

        val previewSize = info.mPreviewSize
        try {
            closeCaptureSession()
            // The recorder must be prepared before its input surface is read, so this comes before
            // MediaRecorder.getSurface below.
            prepareMediaRecorder(
                info.isFrontFacing,
                info.mPreviewSize,
                info.mMediaRecorder,
                info.sensorOrientation
            )
            val surfaceTexture = findViewById<AutoFitTextureView>(R.id.vTextureView).surfaceTexture!!
            surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height)
            val previewRequestBuilder =
                cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
            val surfaces = ArrayList<Surface>()

            // Set up Surface for the camera preview
            val previewSurface = Surface(surfaceTexture)
            surfaces.add(previewSurface)
            previewRequestBuilder.addTarget(previewSurface)

            // Set up Surface for the MediaRecorder
            val mediaRecorderSurface = info.mMediaRecorder.surface
            surfaces.add(mediaRecorderSurface)
            previewRequestBuilder.addTarget(mediaRecorderSurface)

            // Start a capture session
            // Once the session starts, we can update the UI and start recording
            cameraDevice.createCaptureSession(surfaces,
                object : CameraCaptureSession.StateCallback() {

                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        updatePreviewRequest(previewRequestBuilder)

                        // Start recording once the view is ready
                        findViewById<AutoFitTextureView>(R.id.vTextureView).post {
                            info.mMediaRecorder.start()
                            Timber.d("mIsRecordingVideo = true, onConfigured")
                            recordingVideo = true
                        }

                        // Re-enable the record button
                        findViewById<ImageView>(R.id.vRecordStartImageView).isEnabled = true
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        Timber.e("onConfigureFailed: Failed")
                        Timber.d("mIsRecordingVideo = false, onConfigureFailed")
                        recordingVideo = false
                        findViewById<ImageView>(R.id.vRecordStartImageView).isEnabled = true
                    }
                }, null)
        } catch (e: IOException) {
            e.printStackTrace()
            findViewById<ImageView>(R.id.vRecordStartImageView).isEnabled = true
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            findViewById<ImageView>(R.id.vRecordStartImageView).isEnabled = true
        }
    }

    /**
     * Called from the next button and from pauseRecordingUi below API 24. It clears the session
     * field, stops and resets the recorder, and leaves currentFile set only if stop succeeded.
     */
    private fun stopRecording() {
        try {
            // Stops the camera feeding the recorder surface before the recorder is stopped.
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
            captureSession = null
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

        val mediaRecorder = cameraInfo?.mMediaRecorder
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            // Thrown when too little was recorded for a valid file, or when nothing is recording:
            // no file is returned then (the picker clears the video folder on its next start).
            currentFile = null
        }
        // After reset the recorder can be configured again by prepareMediaRecorder; it is not in a
        // recording state any more.
        mediaRecorder?.reset()

        recordingVideo = false
    }

    /**
     * Sets auto control mode and torch or no flash from flashOn, remembers the builder and makes
     * it the repeating request. It serves both the preview and the recording builders. With no
     * session it returns before the builder is stored.
     */
    private fun updatePreviewRequest(previewRequestBuilder: CaptureRequest.Builder) {
        val session = captureSession ?: return

        try {
            previewRequestBuilder.set(
                CaptureRequest.CONTROL_MODE,
                CameraMetadata.CONTROL_MODE_AUTO
            )

            if (flashOn) {
                previewRequestBuilder
                    .set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
            } else {
                previewRequestBuilder
                    .set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }

            requestBuilder = previewRequestBuilder

            session.setRepeatingRequest(previewRequestBuilder.build(), null, null)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * The camera is not opened here; that waits for the texture listener set at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_recorder)

        // Throws IllegalStateException unless the camera permission has already been granted, so
        // the caller must obtain it before starting this activity.
        check(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)

        findViewById<RecordProgressBar>(R.id.vRecordProgressBar).setMax(progressTimer.maxSeconds)
        // If stop threw and cleared currentFile, finishWithResult keeps the activity open and
        // disables this button.
        findViewById<RelativeLayout>(R.id.vNextTextView).setOnClickListener {
            stopRecording()
            finishWithResult()
        }

        findViewById<ImageView>(R.id.vBackImageView).setOnClickListener {
            onBackPressed()
        }

        // Chooses by recordingVideo, which only becomes true once the recorder has actually
        // started.
        findViewById<ImageView>(R.id.vRecordStartImageView).setOnClickListener {
            if (recordingVideo) {
                Blaster.logEvent("button_click_ugc_video_record_video_end")
                pauseRecordingUi()
            } else {
                Blaster.logEvent("button_click_ugc_video_record_video_start")
                beginRecordingUi()
                hasStartedRecording = true
            }
        }

        findViewById<AutoFitTextureView>(R.id.vTextureView).surfaceTextureListener = object : TextureView.SurfaceTextureListener {

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // The surface goes when the screen leaves the foreground and comes back through
                // onSurfaceTextureAvailable, which opens the camera anew: the camera and its
                // recorder are released here first. Returning true lets the TextureView release
                // the SurfaceTexture itself.
                releaseCamera()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * After any recording has begun, leaving needs confirmation; the cancel button only closes the
     * dialog.
     */
    override fun onBackPressed() {
        if (hasStartedRecording) {
            AlertDialog.Builder(this)
                .setMessage(R.string.video_recorder_leave_message)
                .setPositiveButton(R.string.video_recorder_leave_confirm) { _, _ ->
                    super.onBackPressed()
                }
                .setNegativeButton(R.string.video_recorder_leave_cancel) { _, _ -> }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        Blaster.logEvent("page_impression_ugc_record_video")
    }

    /**
     * A running recording is paused before the activity goes to the background. Below API 24 this
     * stops the recording and finishes with the file.
     */
    override fun onPause() {
        if (recordingVideo) {
            pauseRecordingUi()
        }
        super.onPause()
    }

    /**
     * Runs releaseCamera again in case the surface was not destroyed first; a second call finds
     * nothing left to close.
     */
    override fun onDestroy() {
        releaseCamera()
        super.onDestroy()
    }

    /**
     * Holds the settings of one camera open. openCamera creates it; onOpened, beginRecordingUi,
     * startRecordingSession and releaseCamera read it.
     */
    class CameraInfo(
        val isFrontFacing: Boolean,
        val mPreviewSize: Size,
        val mMediaRecorder: MediaRecorder,
        val sensorOrientation: Int
    )
}
