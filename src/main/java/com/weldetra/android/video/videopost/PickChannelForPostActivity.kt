/*
 * Lets the user pick channels and then a video for a new post. confirmChannels saves the
 * selection, keeps it in a field and starts PickVideoActivity with request code 1001.
 * onActivityResult reads the paths from that result and either calls the static chooseListener or,
 * when none is set, opens topic creation. The listener lives in the companion, so it must be set
 * before launch and is cleared after one pick or a cancel.
 */
package com.weldetra.android.video.videopost

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.R
import com.weldetra.android.video.prefs.VideoPrefs
import com.weldetra.android.video.rest.Channel
import com.weldetra.android.video.videoeditor.PickVideoActivity
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelActivity
import com.weldetra.log.Blaster
import com.google.gson.Gson

class PickChannelForPostActivity : PickChannelActivity() {

  private var channels: List<Channel> = emptyList()

  override fun getTitleRes() = R.string.d1

  override fun confirmChannels(channels: List<Channel>) {
    // The selection is saved before the video pick, so it stays saved even if that pick is
    // cancelled.
    VideoPrefs(this).mergeLatestSelectChannels(channels)

    // Kept for onActivityResult, which runs after the video pick returns.
    this.channels = channels
    val videoChooseIntent = Intent(this, PickVideoActivity::class.java)
    startActivityForResult(videoChooseIntent, 1001)

  }

  override fun cancelChannelPick() {
    chooseListener?.onCancelled()
    chooseListener = null
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled or empty video pick leaves this screen open for another try.
    if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {

      // Read from this activity's own launch extras, not from the returned data.
      val pageSource = intent.getStringExtra("key.page.source")
      val videoPath = data.getStringExtra("VideoTrimmerActivity.videoPath")
      val coverPath = data.getStringExtra("VideoTrimmerActivity.coverPath")
      // Defaults to 0 when the trimmer sends no length.
      val lengthMs = data.getLongExtra("VideoTrimmerActivity.lengthMS", 0)

      val localChooseListener = PickChannelForPostActivity.chooseListener
      if (localChooseListener == null) {
        NativeNavigatorUtil.openVideoTopicCreate(this, channels, videoPath, coverPath, pageSource)
      } else {
        // If either path is missing, neither callback runs, although the listener is still cleared
        // below.
        if (videoPath != null && coverPath != null) {
          localChooseListener?.onVideoChosen(videoPath, coverPath, lengthMs, channels)
        }
        PickChannelForPostActivity.chooseListener = null
      }
      finish()
    }
  }

  override fun onResume() {
    super.onResume()

    Blaster.logEvent("page_impression_add_vlog_channel", "page_source", intent.getStringExtra("key.page.source"))
  }

  interface VideoChooseListener {
    fun onVideoChosen(
        videoPath: String, coverPath: String, lengthMs: Long, channels: List<Channel>
    )

    fun onCancelled()
  }

  companion object {

    /**
     * A single static slot shared by every instance; a later setVideoChooseListener call replaces
     * any earlier listener.
     */
    private var chooseListener: VideoChooseListener? = null

    fun createIntent(context: Context, videoTag: String, pageSource: String): Intent {
      val intent = Intent(context, PickChannelForPostActivity::class.java)
      // Preselect the channel named after the video tag.
      if (!TextUtils.isEmpty(videoTag)) {
        val gson = Gson()
        val channel = Channel()
        channel.name = videoTag

        // Stored as a JSON array holding one Channel whose name is the tag.
        intent.putExtra("key.selected.channels", gson.toJson(listOf(channel)))
      }
      intent.putExtra("key.video.tag", videoTag)
      intent.putExtra("key.page.source", pageSource)
      return intent
    }

    /**
     * Lets Java callers call this on the class without going through Companion.
     */
    @JvmStatic
    fun setVideoChooseListener(listener: VideoChooseListener?) {
      chooseListener = listener
    }
  }

}
