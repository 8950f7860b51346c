/*
 * Reads its arguments in onCreate and observes the ViewModel's items LiveData, which feeds the
 * adapter. A scroll listener asks the ViewModel for the next or previous page and posts title
 * events. Between onStart and onStop it is registered on the Train bus, whose events drive likes,
 * comments, reports and jumps to the next video. Full-screen playback runs in
 * DailyMotionFullScreenActivity, and its final position returns through onActivityResult as a
 * progress event.
 */
package com.weldetra.android.video.dailymotion

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.freeway.pubsub.RNPubSub
import com.weldetra.android.prime.R
import com.weldetra.android.prime.user.UserInfo
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.RNBottomSheetDialogFragment
import com.weldetra.android.video.events.DailyMotionForceSwitchStatusEvent
import com.weldetra.android.video.events.DailyMotionSilenceNotifyEvent
import com.weldetra.android.video.events.DailyMotionUpdateTitleLayoutEvent
import com.weldetra.android.video.events.DailyMotionVideoListActionEvent
import com.weldetra.android.video.events.PlayerFullScreenEvent
import com.weldetra.android.video.events.PlayerUpdateProgressEvent
import com.weldetra.android.video.events.VideoListActionType
import com.weldetra.android.video.rest.VideoApi
import com.weldetra.android.video.videolist.VideoFeedAdapter
import com.weldetra.log.Blaster
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The Dailymotion playlist as a vertical feed: pages load around the anchor video as the list
 * scrolls, the video nearest the middle plays, and rows can be liked, flagged, commented on (RN
 * comments in a bottom sheet) and opened full screen.
 */
open class DailyMotionListFragment : BaseFragment() {
  /**
   * Filled by AndroidSupportInjection in onAttach, before super.onAttach.
   */
  @Inject lateinit var rnPubSub: RNPubSub
  @Inject lateinit var userInfo: UserInfo
  @Inject lateinit var videoApi: VideoApi

  private lateinit var viewModel: DailyMotionVideoListViewModel
  private lateinit var adapter: DailyMotionVideoAdapter
  private lateinit var layoutManager: LinearLayoutManager
  /**
   * The anchor video. It and the playlist and owner ids are passed to every page load, and an
   * empty string means the argument was missing.
   */
  private var videoId = ""
  private var playListId = ""
  private var ownerId = ""
  private var fromSource: String? = null
  private var showComment = false
  /**
   * -1 means no reply; showComments opens the reply link only when replyId is 0 or more.
   */
  private var replyId = -1L

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Throws unless created with arguments, as newInstance provides. The Fragment keeps arguments
    // across recreation, so these reads repeat safely.
    val args = requireArguments()
    videoId = args.getString(ARG_VIDEO_ID, "")
    playListId = args.getString(ARG_PLAY_LIST_ID, "")
    ownerId = args.getString(ARG_OWNER_ID, "")
    fromSource = args.getString(ARG_FROM)
    showComment = args.getBoolean(ARG_SHOW_COMMENT, false)
    replyId = args.getLong(ARG_REPLY_ID, -1L)
    // Scoped to this fragment, so loaded items survive configuration changes while the view is
    // rebuilt.
    viewModel = ViewModelProvider(this).get(DailyMotionVideoListViewModel::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_daily_motion_list, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val recyclerView = view.findViewById<RecyclerView>(R.id.dailyMotionList)
    adapter = DailyMotionVideoAdapter(activity as AppCompatActivity, viewModel.autoPlay)
    layoutManager = LinearLayoutManager(context)
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Focus changes only when scrolling stops, so videos don't start and stop during a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          updateFocus(recyclerView)
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = layoutManager.findFirstVisibleItemPosition()
        // The top-loading row has no title (the adapter reads any other row as a title).
        if (first < 0 || adapter.getItemViewType(first) != VideoFeedAdapter.VideoFeedType.TOP_LOADING.type) {
          Train.getInstance().post(DailyMotionUpdateTitleLayoutEvent(adapter.getItemTitle(first), first > 0))
        }
        // Skips load requests while a page is loading, so repeated scroll callbacks don't send
        // duplicate requests.
        if (viewModel.isLoading) return
        // canScrollVertically(1) is false at the bottom, which loads the next page if
        // loadMoreVideos allows it. At the top, the previous page loads only when the ViewModel
        // reports hasPrevious.
        if (!recyclerView.canScrollVertically(1)) {
          if (loadMoreVideos()) viewModel.loadNextPage(playListId, videoId, ownerId)
        } else if (!recyclerView.canScrollVertically(-1) && viewModel.hasPrevious) {
          viewModel.loadPrevPage(playListId, videoId, ownerId)
        }
      }
    })
    // Lives in onViewCreated, so a rebuilt view scrolls to the anchor again on its first non-empty
    // list.
    var firstData = true
    viewModel.items.observe(viewLifecycleOwner, Observer { items ->
      adapter.setData(items)
      if (firstData && items.isNotEmpty()) {
        firstData = false
        // -1 when the anchor video is not in the list; 0 needs no scroll.
        val anchor = items.indexOfFirst { it is DailyMotionVideoAdapter.DailyMotionVideoItem && it.video.videoId == videoId }
        if (anchor > 0) layoutManager.scrollToPositionWithOffset(anchor, 0)
        // Posted so the scroll and layout finish before the focus row is picked.
        recyclerView.post { updateFocus(recyclerView) }
        if (showComment) {
          // Takes the row at the larger of the anchor and findVideoPosition(0). For example,
          // anchor -1 with findVideoPosition(0) at 1 opens row 1. An index out of range or a
          // non-video row opens no comments.
          val item = items.getOrNull(anchor.coerceAtLeast(adapter.findVideoPosition(0)))
          (item as? DailyMotionVideoAdapter.DailyMotionVideoItem)?.let { showComments(it.video) }
        }
      }
    })
    // The first page loads only when loadMoreVideos allows it; a subclass that refuses must call
    // loadVideos later.
    if (loadMoreVideos()) loadVideos()
  }

  /** Loads the page around the anchor video. */
  protected fun loadVideos() {
    // Page 0 is the page around videoId; later pages go through loadNextPage and loadPrevPage.
    viewModel.loadPage(0, playListId, videoId, ownerId)
  }

  /** Whether this page may load now; a page in a pager refuses while another page is shown. */
  open fun loadMoreVideos(): Boolean = true

  override fun onStart() {
    super.onStart()
    // The onEventMainThread handlers receive events only between onStart and onStop.
    Train.getInstance().register(this)
  }

  override fun onStop() {
    Train.getInstance().unregister(this)
    super.onStop()
  }

  override fun onResume() {
    super.onResume()
    // Posts false on resume and true on pause, so listeners see true while this list is not in
    // front.
    Train.getInstance().post(DailyMotionForceSwitchStatusEvent(false))
    // Logged on every resume; fromSource may be null.
    Blaster.logEvent("page_impression_dailymotion_video_list", "page_source", fromSource)
  }

  override fun onPause() {
    Train.getInstance().post(DailyMotionForceSwitchStatusEvent(true))
    super.onPause()
  }

  /** Plays the row nearest the middle of the list. */
  private fun updateFocus(recyclerView: RecyclerView) {
    // Prefers fully visible rows and falls back to partly visible ones; -1 means none.
    val first = layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 }
        ?: layoutManager.findFirstVisibleItemPosition()
    val last = layoutManager.findLastCompletelyVisibleItemPosition().takeIf { it >= 0 }
        ?: layoutManager.findLastVisibleItemPosition()
    if (first < 0) return
    // Middle of the visible range. Example: rows 3 to 5 give 4. If last is -1, maxOf gives first,
    // so 3 stays 3.
    val center = (first + maxOf(first, last)) / 2
    // Null when that row is not laid out; the adapter receives it as is.
    val holder = recyclerView.findViewHolderForAdapterPosition(center) as? VideoFeedAdapter.BaseVideoFeedItemHolder
    adapter.updateVideoViewStatus(center, holder, viewModel.autoPlay)
  }

  @Suppress("unused")
  fun onEventMainThread(event: DailyMotionVideoListActionEvent) {
    val video = event.video
    when (event.actionType) {
      VideoListActionType.VOTE -> viewModel.toggleLike(video)
      VideoListActionType.VIEW_COMMENTS -> showComments(video)
      VideoListActionType.MENU -> PopupMenu(context, event.actionView).apply {
        // The menu has one item, so any click opens the report dialog.
        menu.add(R.string.video_feed_report)
        setOnMenuItemClickListener {
          showReportDialog(video, event.position)
          true
        }
        show()
      }
      VideoListActionType.PLAY_NEXT -> {
        // Finds the video row after the event's row. When there is none, it loads the next page
        // directly, without the isLoading and loadMoreVideos checks the scroll listener makes.
        val next = adapter.findVideoPosition(event.position + 1)
        if (next >= 0) {
          requireView().findViewById<RecyclerView>(R.id.dailyMotionList).smoothScrollToPosition(next)
        } else {
          viewModel.loadNextPage(playListId, videoId, ownerId)
        }
      }
      else -> {}
    }
  }

  @Suppress("unused")
  fun onEventMainThread(event: PlayerFullScreenEvent) {
    // The player reports seconds; the full screen player takes milliseconds.
    startActivityForResult(
        DailyMotionFullScreenActivity.createIntent(requireContext(), event.video, event.progress * 1000, event.id),
        REQUEST_FULL_SCREEN)
  }

  @Suppress("unused")
  fun onEventMainThread(event: DailyMotionSilenceNotifyEvent) {
    // Refreshes only the rows on screen; off-screen rows update when they bind again.
    adapter.refreshVisibleHolders(requireView().findViewById(R.id.dailyMotionList))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_FULL_SCREEN && resultCode == Activity.RESULT_OK && data != null) {
      // The full screen player returns seconds as a double; times 1000 gives milliseconds, e.g.
      // 12.5 becomes 12500.0. A missing id becomes "".
      val position = data.getDoubleExtra("key.play.position", 0.0)
      Train.getInstance().post(PlayerUpdateProgressEvent(position * 1000, data.getStringExtra("key.id") ?: ""))
    }
  }

  private fun showReportDialog(video: DailyMotionVideo, position: Int) {
    // The report reasons are fixed English strings; item 0 starts checked, but only a tap triggers
    // the report.
    val items = arrayOf("Wrong group", "Rude", "Obscene", "Spam", "Solicitation", "Safety Concern")
    AlertDialog.Builder(context).setSingleChoiceItems(items, 0) { dialog, which ->
      dialog.dismiss()
      // The row is removed locally before the flag request is sent, so it disappears whatever the
      // request's outcome.
      adapter.removeItem(position)
      viewModel.flagVideo(video, items[which])
    }.show()
  }

  private fun showComments(video: DailyMotionVideo) {
    val props = Bundle().apply {
      putBoolean("commentsOnly", true)
      putBoolean("embedded", true)
      // Example: topicId 42 with replyId 7 gives "/community/topic/42?reply_id=7"; replyId -1
      // gives "/community/topic/42".
      putString("url", if (replyId >= 0) "/community/topic/${video.topicId}?reply_id=$replyId"
          else "/community/topic/${video.topicId}")
    }
    RNBottomSheetDialogFragment().apply {
      // The React Native sheet reads its props from the "initialProps" bundle.
      arguments = Bundle().apply { putBundle("initialProps", props) }
    }.show(childFragmentManager, "comments")
  }

  companion object {
    /**
     * Request code that onActivityResult matches for the full screen player's result.
     */
    private const val REQUEST_FULL_SCREEN = 300
    private const val ARG_VIDEO_ID = "VIDEO_ID"
    /**
     * The key strings are shared by newInstance and onCreate only, so both must change together.
     */
    private const val ARG_PLAY_LIST_ID = "PLAT_LIST_ID"
    private const val ARG_OWNER_ID = "OWNER_ID"
    private const val ARG_FROM = "FROM"
    private const val ARG_SHOW_COMMENT = "SHOW_COMMENT"
    private const val ARG_REPLY_ID = "REPLY_ID"

    /**
     * Stores every argument under the keys onCreate reads. Pass replyId -1 for no reply and
     * showComment true to open the anchor's comments on first load.
     */
    fun newInstance(
        videoId: String,
        playListId: String,
        ownerId: String,
        fromSource: String?,
        showComment: Boolean,
        replyId: Long
    ) = DailyMotionListFragment().apply {
      arguments = Bundle().apply {
        putString(ARG_VIDEO_ID, videoId)
        putString(ARG_PLAY_LIST_ID, playListId)
        putString(ARG_OWNER_ID, ownerId)
        putString(ARG_FROM, fromSource)
        putBoolean(ARG_SHOW_COMMENT, showComment)
        putLong(ARG_REPLY_ID, replyId)
      }
    }
  }
}
