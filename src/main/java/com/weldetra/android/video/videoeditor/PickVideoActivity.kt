/*
 * Lets the user get a video from a document picker or from VideoRecorderActivity, sends it through
 * the trimmer, and reports the outcome both to the static listener and as this activity's result.
 * Each button first runs checkPermissionAndRun, and onActivityResult then dispatches on the
 * request code. Album videos are copied into VideoStorage's temp folder on an IO coroutine,
 * recorded videos are used by path, and both go on to the trimmer, whose result ends the activity.
 * A non-OK result or missing data at any step ends in cancelAndFinish.
 */
package com.weldetra.android.video.videoeditor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.Intent.ACTION_GET_CONTENT
import android.content.Intent.ACTION_OPEN_DOCUMENT
import android.content.Intent.CATEGORY_OPENABLE
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.data.UnStripable
import com.weldetra.android.video.utils.UriHelper
import com.weldetra.android.video.videoeditor.recorder.VideoRecorderActivity
import com.weldetra.android.video.videoeditor.trimmer.VideoTrimmerActivity
import com.weldetra.log.Blaster
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class PickVideoActivity : BaseActivity() {
  /**
   * Snapshot of one onActivityResult call, Serializable so it can be put into the saved-state
   * Bundle and replayed after recreation.
   */
  class VideoData(val requestCode: Int, val resultCode: Int, val data: Intent?)
      : UnStripable(), Serializable

  // this is used to record current result and resultCode when user suddenly killing our activity
  private var videoData: VideoData? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.g)

    // A restored pending result is replayed at once, and onCreate returns without wiring the
    // buttons or clearing the cache.
    if (savedInstanceState != null) {
      val data = savedInstanceState.getSerializable(STATE_VIDEO_DATA)
      if (data is VideoData) {
        onActivityResult(data.requestCode, data.resultCode, data.data)
        return
      }
    }

    // Runs only on a fresh start; it deletes the whole video folder, temp subfolder included.
    if (savedInstanceState == null) {
      // Clear leftover video cache
      VideoStorage.clearVideoCache(this)
    }

    findViewById<LinearLayout>(R.id.r3)
        .setOnClickListener {
          Blaster.logEvent("button_click_ugc_video_pick_from_album")
          pickVideoFromAlbum()
        }
    findViewById<LinearLayout>(R.id.b4)
        .setOnClickListener {
          Blaster.logEvent("button_click_ugc_video_record_video")
          recordVideo()
        }
    findViewById<View>(R.id.P)
        .setOnClickListener { onBackPressed() }

    val videoTips = findViewById<CardView>(R.id.y0)
    // post defers the fade until the card is attached and laid out.
    videoTips.post { fadeInCard() }
  }

  private fun fadeInCard() {
    val videoTips = findViewById<CardView>(R.id.y0)
    videoTips.animate().alpha(1f).start()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    if (videoData != null) {
      outState.putSerializable(STATE_VIDEO_DATA, videoData)
    }
  }

  private fun showPermissionDeniedDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(getString(R.string.a1))
    builder.setMessage(getString(R.string.b1))
    // Permanently denied permissions can only be granted from this app's details page in system
    // settings, so that page is opened and this activity finishes.
    builder.setPositiveButton(getString(R.string.R1), DialogInterface.OnClickListener { dialog, _ ->
      dialog.cancel()
      val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
      intent.data = Uri.fromParts("package", packageName, null)
      startActivity(intent)
      finish()
    })
    builder.show()
  }

  /**
   * The runnable runs only when every permission is granted. A permanent denial shows the settings
   * dialog, a plain denial does nothing, and a request error shows a toast and finishes.
   */
  private fun checkPermissionAndRun(permissions: List<String>, runnable: Runnable) {
    Dexter.withActivity(this)
        .withPermissions(permissions)
        .withListener(object : MultiplePermissionsListener {
          override fun onPermissionRationaleShouldBeShown(
              permissions: List<PermissionRequest>, token: PermissionToken) {
            // Continuing without showing a rationale lets the system permission prompt appear
            // directly.
            token.continuePermissionRequest()
          }

          override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            if (report.areAllPermissionsGranted()) {
              runnable.run()
            }

            if (report.isAnyPermissionPermanentlyDenied) {
              showPermissionDeniedDialog()
            }
          }
        })
        .withErrorListener { Toast.makeText(applicationContext, "Error occurred! ", Toast.LENGTH_SHORT).show(); finish()}.check()
  }

  private fun pickVideoFromAlbum() {
    // On API 28 (P) and below, write access is requested as well.
    val permissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    } else {
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    checkPermissionAndRun(permissions) {
      Blaster.logEvent("page_impression_ugc_video_pick_from_album")
      val intent = Intent(ACTION_OPEN_DOCUMENT)
      intent.addCategory(CATEGORY_OPENABLE)
      intent.type = "video/mp4"
      intent.action = ACTION_GET_CONTENT
      startActivityForResult(Intent.createChooser(intent, getString(R.string.Z1)),
          ACTION_PICK_VIDEO_FROM_ALBUM)
    }
  }

  private fun recordVideo() {
    val deny = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
    // Recording needs all three permissions in the deny list.
    checkPermissionAndRun(deny) {
      startActivityForResult(Intent(this, VideoRecorderActivity::class.java),
          ACTION_VIDEO_FROM_CAMERA)
    }
  }

  /**
   * The listener is told once and then dropped, so a later call cannot notify it twice.
   */
  private fun cancelAndFinish() {
    if (listener != null) {
      listener!!.onCancelled()
    }
    listener = null
    setResult(RESULT_CANCELED)
    finish()
  }

  private fun showErrorAndCancel() {
    Toast.makeText(this, R.string.L0, Toast.LENGTH_SHORT).show()
    cancelAndFinish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val intentData = VideoData(requestCode, resultCode, data)
    // videoData holds the pending result only while this call runs and is cleared at its end.
    videoData = intentData
    super.onActivityResult(requestCode, resultCode, data)
    // A non-OK result for any request code cancels the whole flow, while an OK result with an
    // unknown code is ignored.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        ACTION_PICK_VIDEO_FROM_ALBUM -> handlePickVideoResult(data)
        ACTION_VIDEO_FROM_CAMERA -> handleRecordResult(data)
        ACTION_EDIT_VIDEO -> handleTrimmerResult(data)
      }
    } else {
      cancelAndFinish()
    }
    videoData = null
  }

  private fun handlePickVideoResult(data: Intent?) {
    val videoUri = data?.data
    if (videoUri != null) {
      try {
        // The stream is opened before the coroutine starts, so failing to open the URI is caught
        // by the outer catch and only copy errors reach the inner one.
        val tempFile = UriHelper.openUri(this, videoUri)
        // The copy is named by the current time in milliseconds, e.g. temp/1700000000000.
        val videoFile = File(VideoStorage.getTempFolderPath(this), System.currentTimeMillis().toString())
        lifecycleScope.launch {
          try {
            withContext(Dispatchers.IO) {
              tempFile.use { input -> FileOutputStream(videoFile).use { input.copyTo(it) } }
            }
          } catch (e: IOException) {
            showErrorAndCancel()
            return@launch
          }

          // If the activity dropped below STARTED during the copy, the trimmer is not started and
          // the copied file stays in the temp folder.
          if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            startActivityForResult(createTrimmerIntent(this@PickVideoActivity, videoFile.toString()), ACTION_EDIT_VIDEO)
          }

        }
      } catch (e: IOException) {
        showErrorAndCancel()

      }
    } else {
      cancelAndFinish()
    }
  }

  private fun handleRecordResult(data: Intent?) {
    val filePath = data?.getStringExtra("VideoRecorderActivity.filePath")
    // isEmpty treats both a null and an empty path as missing.
    if (!TextUtils.isEmpty(filePath)) {
      startActivityForResult(createTrimmerIntent(this, filePath!!), ACTION_EDIT_VIDEO)
    } else {
      cancelAndFinish()
    }
  }

  /**
   * Open so subclasses can launch a different trimmer for the same file path.
   */
  open fun createTrimmerIntent(context: Context, filePath: String): Intent {
    return VideoTrimmerActivity.createIntent(context, filePath)
  }

  open fun handleTrimmerResult(data: Intent?) {
    if (data != null) {
      val videoPath = data.getStringExtra("VideoTrimmerActivity.videoPath")
      val coverPath = data.getStringExtra("VideoTrimmerActivity.coverPath")
      // The length defaults to 0 when the trimmer sets no extra.
      val videoLength = data.getLongExtra("VideoTrimmerActivity.lengthMS", 0)
      // The listener hears of the video only when both paths are present, but the activity still
      // finishes with RESULT_OK and forwards the trimmer's intent.
      if (videoPath != null && coverPath != null) {
        if (listener != null) {
          listener!!.onVideoChosen(videoPath!!, coverPath!!, videoLength)
        }
      }

      listener = null
      setResult(Activity.RESULT_OK, data)
      finish()
    } else {
      cancelAndFinish()
    }
  }

  /**
   * Back is treated as a cancel, so the listener is notified and the result is RESULT_CANCELED.
   */
  override fun onBackPressed() {
    cancelAndFinish()
  }

  interface VideoChooseListener {
    fun onVideoChosen(video: String, cover: String, videoLengthMS: Long)

    fun onCancelled()
  }

  companion object {
    private const val ACTION_PICK_VIDEO_FROM_ALBUM = 100
    private const val ACTION_VIDEO_FROM_CAMERA = 102
    private const val ACTION_EDIT_VIDEO = 103

    private const val STATE_VIDEO_DATA = "PickVideoActivity.unhandledIntentData"

    /**
     * Static and shared by all instances, so it must be set before this activity is launched; it
     * is cleared after its first notification.
     */
    private var listener: VideoChooseListener? = null

    @JvmStatic
    fun setVideoChooseListener(chooseListener: VideoChooseListener) {
      listener = chooseListener
    }
  }
}
