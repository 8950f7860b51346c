/*
 * Hosts the Dailymotion list screen: it reads the video, playlist, owner, source, reply and
 * show-comment extras written by the companion's intent builders and adds a
 * DailyMotionListFragment built from them into llContent. The close button finishes the activity.
 * Title-layout events update the toolbar title and switch between a visible title on a black
 * toolbar and a hidden title on a transparent one.
 */
package com.weldetra.android.video.dailymotion

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.weldetra.android.freeway.rn.BaseRNActivity
import com.weldetra.android.prime.R
import com.weldetra.android.video.events.DailyMotionUpdateTitleLayoutEvent

import dagger.android.AndroidInjection

class DailyMotionVideoListActivity : BaseRNActivity() {
  private var videoId: String = ""
  private var playListId: String = ""
  private var ownerId: String = ""
  private var fromSource: String? = null
  private var replyId: Long = -1
  private var showComment = false

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so dependencies are set before any restored fragment
    // can use them.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_daily_motion_video_list)

    findViewById<ImageView>(R.id.ivClose).setOnClickListener {
      finish()
    }

    // The extras must be read before the fragment is built from these fields.
    readIntentExtras()

    val fragment = DailyMotionListFragment.newInstance(
        videoId,
        playListId,
        ownerId,
        fromSource,
        showComment,
        replyId
    )
    supportFragmentManager.beginTransaction().add(R.id.llContent, fragment).commit()
  }

  private fun readIntentExtras() {
    // Keys must match createIntent exactly, including "PLAT_LIST_ID"; missing strings become empty
    // and a missing reply id becomes -1.
    fromSource = intent.getStringExtra("FROM")
    videoId = intent.getStringExtra("VIDEO_ID") ?: ""
    playListId = intent.getStringExtra("PLAT_LIST_ID") ?: ""
    ownerId = intent.getStringExtra("OWNER_ID") ?: ""
    replyId = intent.getLongExtra("REPLY_ID", -1)
    showComment = intent.getBooleanExtra("SHOW_COMMENT", false)
  }

  /**
   * A null title or null visibility leaves that part of the toolbar unchanged.
   */
  fun onEventMainThread(evt: DailyMotionUpdateTitleLayoutEvent) {
    if (evt.title != null) {
      findViewById<TextView>(R.id.tvTitle).text = evt.title
    }
    if (evt.visible != null) {
      if (evt.visible) {
        findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.llToolbar).setBackgroundColor(Color.BLACK)
      } else {
        // INVISIBLE keeps the title's layout space.
        findViewById<TextView>(R.id.tvTitle).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.llToolbar).setBackgroundColor(Color.TRANSPARENT)
      }
    }
  }

  companion object {
    fun createIntent(
      context: Context,
      videoId: String,
      playListId: String,
      ownerId: String,
      fromSource: String?,
      showComment: Boolean
    ) = Intent(context, DailyMotionVideoListActivity::class.java)
        .putExtra("FROM", fromSource)
        .putExtra("VIDEO_ID", videoId)
        .putExtra("PLAT_LIST_ID", playListId)
        .putExtra("OWNER_ID", ownerId)
        .putExtra("SHOW_COMMENT", showComment)

    fun createIntentWithReply(
      context: Context,
      videoId: String,
      playListId: String,
      ownerId: String,
      fromSource: String?,
      showComment: Boolean,
      replyId: Long
    ): Intent {
      val intent = createIntent(context, videoId, playListId, ownerId, fromSource, showComment)
      // Any reply id of 0 or more forces SHOW_COMMENT to true; a negative id keeps the given flag
      // and adds no REPLY_ID, so the reader gets -1.
      if (replyId >= 0) {
        intent.putExtra("SHOW_COMMENT", true)
        intent.putExtra("REPLY_ID", replyId)
      }
      return intent
    }
  }
}
