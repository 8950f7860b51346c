/*
 * Shows a VideoListFragment configured from the launch extras, and lets the user start a post from
 * the toolbar. The companion builders write the extras under string keys, loadIntentExtras reads
 * them back with matching defaults, and the values, including displayTag, go to
 * VideoListFragment.newInstance. Tapping e0 starts PickChannelForPostActivity with request code
 * 100, and the return is handled in onActivityResult. loadIntentExtras must run before the title
 * and fragment are set up, because both read its fields.
 */
package com.weldetra.android.video.videolist

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.weldetra.android.freeway.rn.BaseRNActivity
import com.weldetra.android.prime.R
import com.weldetra.android.video.rest.Contest
import com.weldetra.android.video.videopost.PickChannelForPostActivity
import com.weldetra.log.Blaster
import dagger.android.AndroidInjection
import timber.log.Timber

/**
 * Hosts a VideoListFragment for a tag, a topic or a list of contests.
 */
class VideoListActivity2 : BaseRNActivity() {

  private var contest: Contest? = null
  private var tag: String? = null
  private var topicId: Long? = null
  private var contestList: ArrayList<Contest>? = null
  private var fromSource: String? = null
  private var showComment = false
  private var replyId: Long = -1

  private var displayTag: String? = null


  /**
   * Fills the fields from the launching intent, with null, false or -1 for any missing extra.
   */
  fun loadIntentExtras() {

    contest = intent.getSerializableExtra("CONTEST") as? Contest
    // A TOPIC_ID of -1, or none at all, becomes null, so a caller passing -1 to createIntent gets
    // no topic.
    topicId = intent.getLongExtra("TOPIC_ID", -1)
        .let { if (it == -1L) null else it }

    contestList =
      intent.getSerializableExtra("CONTEST_LIST") as? ArrayList<Contest>
    fromSource = intent.getStringExtra("FROM")
    tag = intent.getStringExtra("TAG")
    // An empty or missing TAG falls back to the contest's tag; for example, TAG "" with a contest
    // tagged "cats" gives "cats".
    displayTag =  if (tag.isNullOrEmpty()) contest?.tag else tag
    showComment = intent.getBooleanExtra("SHOW_COMMENT", false)
    replyId = intent.getLongExtra("REPLY_ID", -1L)
  }

  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any result code counts, so even a cancelled post flow marks the list for reload; the
    // fragment is found by the tag given when it was committed.
    if (requestCode == 100) {
      val videoListFragment = supportFragmentManager.findFragmentByTag(VIDEO_LIST_FRAGMENT_TAG) as? VideoListFragment
      videoListFragment?.run { setNeedsReload(true) }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before super.onCreate so injected members are set before any restored
    // fragment can use them.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    Timber.tag("video-1.6").i("start video list activity")
    setContentView(R.layout.Y0)

    loadIntentExtras()

    // Without a tag, the title view keeps the text from its layout.
    if(displayTag!=null){
      findViewById<TextView>(R.id.Y6).text = displayTag
    }

    val toolbar = findViewById<Toolbar>(R.id.Y5)
    setSupportActionBar(toolbar)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    // the toolbar's own title view (Y6) shows the tag
    supportActionBar?.setDisplayShowTitleEnabled(false)

    findViewById<TextView>(R.id.e0).setOnClickListener {
      // A null displayTag is sent as an empty string, which makes PickChannelForPostActivity skip
      // preselecting a channel.
      startActivityForResult(PickChannelForPostActivity.createIntent(this, displayTag?:"", "playlist"),100)
      Blaster.logEvent("button_click_add_your_vlog", "page_source", "playlist")
    }

    val videoListFragment = VideoListFragment.newInstance(
        contestList,
        contest,
        topicId,
        displayTag,
        fromSource,
        showComment, replyId
    )
    // The tag given here is the one onActivityResult looks up, so both places must use the same
    // constant.
    supportFragmentManager.beginTransaction()
        .replace(R.id.b1, videoListFragment, VIDEO_LIST_FRAGMENT_TAG)
        .commit()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  companion object {
    private const val VIDEO_LIST_FRAGMENT_TAG = "VideoListActivity2.videoListFragmentTag"

    fun createIntent(
        context: Context,
        topicId: Long,
        tag: String?,
        fromSource: String?,
        showComment: Boolean
    ): Intent {
      val intent = Intent(context, VideoListActivity2::class.java)
      intent.putExtra("FROM", fromSource)
      intent.putExtra("TAG", tag)
      intent.putExtra("TOPIC_ID", topicId)
      intent.putExtra("SHOW_COMMENT", showComment)
      return intent
    }

    fun createTopicIntent(
      context: Context,
      topicId: Long,
      tag: String?,
      fromSource: String?,
      showComment: Boolean,
      replyId: Long = -1L
    ): Intent {
      val intent = createIntent(context, topicId, tag, fromSource, showComment)
      // A non-negative reply id overrides showComment; with replyId 0 the extras become
      // SHOW_COMMENT true and REPLY_ID 0, while the default -1 leaves the createIntent extras as
      // they are.
      if (replyId >= 0){
        // a reply id opens the comment view for the topic
        intent.putExtra("SHOW_COMMENT", true)
        intent.putExtra("REPLY_ID", replyId)
      }
      return intent
    }


    fun createTagIntent(context: Context, tag: String?): Intent {
      // Only TAG is set, so the activity reads no topic and no contest, with showComment false and
      // replyId -1.
      val intent = Intent(context, VideoListActivity2::class.java)
      intent.putExtra("TAG", tag)
      return intent
    }

    fun startWithSharedElement(
        activity: Activity,
        sharedElement: View,
        contestList: ArrayList<Contest>,
        contest: Contest,
        from: String
    ) {

      // TAG is absent here, so the title comes from contest.tag.
      val intent = Intent(activity, VideoListActivity2::class.java)
      intent.putExtra("CONTEST_LIST", contestList)
      intent.putExtra("CONTEST", contest)
      intent.putExtra("FROM", from)
      // The shared element animates only if a view in the launched layout has the transition name
      // videoHero.
      activity.startActivity(
          intent,
          ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, "videoHero")
              .toBundle()
      )

    }

  }


}
