/*
 * Shows a vertical feed of short videos in a RecyclerView, loads them from VideoApi and decides
 * which item plays. loadVideos fetches the ordered ids of the whole feed plus a first set of
 * topics, and loadMoreVideos then pages through the remaining ids ten at a time via
 * loadVideosByIds as the list reaches its bottom. After scrolling settles or the adapter data
 * changes, updateCenteredVideoStatus picks the item nearest the middle and hands it to the adapter
 * with the mute flag. Item actions arrive through onEventMainThread, change the adapter at once
 * and then call the API. Comments open in a bottom sheet hosting a React Native view that is
 * mounted on demand and unmounted when the sheet hides.
 */
package com.weldetra.android.video.videolist

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.weldetra.android.freeway.pubsub.RNPubSub
import com.weldetra.android.freeway.rn.BaseRNActivity
import com.weldetra.android.freeway.rn.RNShellActivity
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.freeway.util.RNLifecycleUtil
import com.weldetra.android.freeway.util.RnMapUtil
import com.weldetra.android.prime.R
import com.weldetra.android.prime.ui.widget.TopicShareSheet
import com.weldetra.android.prime.user.UserInfo
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.trion.base.FragmentLifeCycleEvent
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.android.trion.utils.RXUtils
import com.weldetra.android.video.events.PlayerMuteEvent
import com.weldetra.android.video.events.VideoListActionEvent
import com.weldetra.android.video.events.VideoListActionType
import com.weldetra.android.video.events.VideoSwitchEvent
import com.weldetra.android.video.prefs.VideoPrefs
import com.weldetra.android.video.rest.Contest
import com.weldetra.android.video.rest.VideoApi
import com.weldetra.android.video.rest.VideoTopic
import com.weldetra.log.Blaster
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.squareup.pollexor.Thumbor
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.nativo.sdk.NativoSDK
import timber.log.Timber

/**
 * Needs a host activity that is both an AppCompatActivity and a BaseRNActivity, since
 * onViewCreated and showCommentsBottomSheet cast activity to each; newInstance builds the
 * arguments that onCreate reads.
 */
open class VideoListFragment : BaseFragment() {
  @Inject
  lateinit var videoApi: VideoApi

  @Inject
  lateinit var thumbor: Thumbor

  @Inject
  lateinit var rnPubSub: RNPubSub

  @Inject
  lateinit var userInfo: UserInfo
  /**
   * Built in onViewCreated, so every method that touches it, onDestroy included, relies on the
   * view having been created first.
   */
  lateinit var adapter: VideoFeedAdapter
  lateinit var layoutManager: LinearLayoutManager
  var startIndex: Int = 0
  private lateinit var centerSmoothScroll: CenterSmoothScroller

  private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
  private var audioManager: AudioManager? = null
  private var reactRootView: ReactRootView? = null
  private var contest: Contest? = null
  private var tag: String? = null
  private var resolvedTag: String? = null
  private var topicId: Long? = null
  /**
   * Cap for the media cache in megabytes; onCreate turns 50 into 50 * 1024 * 1024 = 52,428,800
   * bytes for the LRU evictor.
   */
  private val maxCacheSizeMb = 50
  private var muted = false
  /**
   * Media cache for this instance, in a folder named "media" plus this instance's hashCode;
   * released in onDestroy and not to be used after that.
   */
  lateinit var videoCache: SimpleCache
  private var fromPage: String? = null
  private var contestList: ArrayList<Contest>? = null
  /**
   * Keeps loadMoreVideos from starting a second page request; set before a paged loadVideosByIds
   * and cleared in both its success and error callbacks.
   */
  private var loadingVideos = false
  /**
   * Topic to refetch on the next onResume after the user leaves to edit it or open its topic
   * screen; 0 means nothing is pending.
   */
  private var lastEditedTopicId: Long = 0
  /**
   * When set, the next onResume refetches the whole feed and skips the single-topic refresh.
   */
  private var needsReload = false
  /**
   * Keeps scheduleUpdateVideoViewStatusTask to one pending delayed update at a time.
   */
  private var updateScheduled = false
  /**
   * Reply the comments open at; any negative value, -1 by default, opens the topic without a reply
   * id.
   */
  private var replyId: Long = -1
  private var flowId: String = ""
  private var pendingScrollPosition = -1
  /**
   * Ordered ids of the whole feed from the last getVideos call. loadMoreVideos pages through it by
   * offset, and delete and report remove an id here as the adapter drops the item, so both shrink
   * together.
   */
  private var videoIds: List<Long> = emptyList()

  fun setNeedsReload(needsReload: Boolean) {
    this.needsReload = needsReload
  }

  /**
   * Subclasses return false to stop the adapter observer from re-picking the playing item after
   * each full data change.
   */
  open fun canUpdateOnDataChange(): Boolean {
    return true
  }

  /**
   * Waits 500 ms, then, only once the fragment is resumed, refreshes the centered item if the list
   * is idle. Calls made while one is pending are dropped, and the flag is cleared only inside
   * whenResumed, so it stays set until the fragment resumes.
   */
  private fun scheduleUpdateVideoViewStatusTask() {
    if (updateScheduled) return
    updateScheduled = true
    lifecycleScope.launch {
      delay(500)
      whenResumed {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          updateCenteredVideoStatus()
        }
        updateScheduled = false
      }
    }
  }

  /**
   * Mounts a new ReactRootView running the "main" app in rnViewContainer, with props that render
   * only the comments, then opens the sheet collapsed; the sheet callback unmounts and removes
   * this view when the sheet is hidden.
   */
  private fun showCommentsBottomSheet(topic: VideoTopic) {
    Timber.d("showCommentsBottomSheet")
    val initialProps = Arguments.createMap()
    initialProps.putBoolean("commentsOnly", true)
    initialProps.putBoolean("embedded", true)
    initialProps.putBoolean("showHeader", false)
    initialProps.putBoolean("showActionButtons", false)
    initialProps.putBoolean("stickSortBar", true)
    val bundleProps = checkNotNull(Arguments.toBundle(initialProps))
    // A reply id of 0 or more deep-links to that reply, e.g. topic 42 with reply 7 gives
    // /community/topic/42?reply_id=7.
    if (replyId >= 0) {
      bundleProps.putString("url", "/community/topic/${topic.id}?reply_id=${replyId.toString()}")
    } else {
      bundleProps.putString("url", "/community/topic/${topic.id}")
    }
    // The props bundle is nested under the key initialProps inside the bundle passed as the app's
    // initial properties.
    val initialProperties = Bundle()
    initialProperties.putBundle("initialProps", bundleProps)
    reactRootView = ReactRootView(context)
    requireView().findViewById<FrameLayout>(R.id.rnViewContainer).addView(reactRootView)
    reactRootView!!.startReactApplication(
        (activity as BaseRNActivity).getReactInstanceManager(), "main",
        initialProperties)
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    // The bar opens the full topic screen rather than expanding the sheet.
    requireView().findViewById<TextView>(R.id.commentsBar).setOnClickListener {
      onCommentsBarClicked(topic, it)
    }
  }

  /**
   * Tags are sent as one JSON string, and a null fromPage or resolvedTag becomes an empty value.
   */
  private fun buildVideoAnalyticsParams(topic: VideoTopic): HashMap<String, String> {
    val analyticsParams = HashMap<String, String>()
    analyticsParams["from_page"] = fromPage.orEmpty()
    analyticsParams["video_id"] = topic.id.toString()
    analyticsParams["video_tag"] = Gson().toJson(topic.tags)
    analyticsParams["tag_source"] = resolvedTag.orEmpty()
    analyticsParams["play_amount"] = topic.countViews.toString()
    analyticsParams["upvote_amount"] = topic.countLikes.toString()
    analyticsParams["flow_id"] = flowId
    return analyticsParams
  }

  /**
   * Reads the keys written by newInstance. A TOPIC_ID of -1, also the default when absent, becomes
   * null; a null or empty TAG falls back to the single contest's tag, so resolvedTag can still be
   * null.
   */
  private fun readArguments() {
    contest = arguments?.getSerializable("CONTEST") as? Contest
    val longTopicId = arguments?.getLong("TOPIC_ID", -1L) ?: -1L
    topicId = if (longTopicId == -1L) null else longTopicId
    contestList = arguments?.get("CONTEST_LIST") as? ArrayList<Contest>
    fromPage = arguments?.getString("FROM")
    tag = arguments?.getString("TAG")
    resolvedTag = if (tag.isNullOrEmpty()) contest?.tag else tag
    replyId = arguments?.getLong("REPLY_ID", -1L) ?: -1L
  }

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    NativoSDK.c().g(newConfig)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The folder sits in the app cache dir, e.g. <cacheDir>/media123456 for hashCode 123456, and
    // least recently used entries are evicted above the cap.
    videoCache =
        SimpleCache(File(context?.cacheDir, "media" + this.hashCode()),
            LeastRecentlyUsedCacheEvictor(maxCacheSizeMb * 1024 * 1024L))
    // Publishes VIDEO_DID_START_PLAY to the React Native side with a fresh random playerID each
    // time the fragment is created.
    val briefParams = Arguments.createMap()
    briefParams.putString("playerID", UUID.randomUUID().toString())
    rnPubSub.sendEvent("VIDEO_DID_START_PLAY", briefParams, false)
    VideoPrefs(context!!)

    // Must run before onViewCreated, which builds the adapter from resolvedTag and calls
    // loadVideos with the other fields.
    readArguments()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_video_feed, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Passes the focused holder's player position and topic id through the VideoSwitchEvent
    // handler, which records a view only when the first value is above 0.
    adapter.getFocusedHolder()?.run {
      this@VideoListFragment.onEventMainThread(VideoSwitchEvent(getPlayerPosition(), getTopicId()))
    }
    reactRootView?.run {
      Timber.i("RNShellActivity onDestory unmountReactApplication")
      unmountReactApplication()
      reactRootView = null
    }
    // Matches the registration made in onViewCreated.
    context?.run { contentResolver?.unregisterContentObserver(simpleVolumeObserver) }
    videoCache.release()
  }

  /**
   * Dispatches item actions. Vote, follow and unfollow change the topic and adapter first and then
   * call the API; their callbacks only log errors, so a failed call leaves the local change in
   * place.
   */
  @Suppress("unused")
  fun onEventMainThread(event: VideoListActionEvent) {
    val topic = event.videoTopic
    when (event.actionType) {
      VideoListActionType.VOTE -> {
        // Toggles the like and moves the count one step in the same direction, e.g. 12 becomes 13
        // on like and 12 again on unlike; the request sends 1 or 0 to match the new state.
        topic.liked = !topic.liked
        if (topic.liked) {
          topic.countLikes += 1
          adapter.addUpvote(topic.author.id,
              requireView().findViewById<RecyclerView>(R.id.recyclerView))
        } else {
          topic.countLikes -= 1
          adapter.removeUpvote(topic.author.id,
              requireView().findViewById<RecyclerView>(R.id.recyclerView))
        }
        videoApi.likeTopic(topic.id, if (topic.liked) 1 else 0)
           .compose(RXUtils.defaultTransformer())
           .subscribe({ onVoteSuccess(it) }, { onVoteError(it) })
        Blaster.logEvent("button_click_ugc_video_upvote_button",
            buildVideoAnalyticsParams(topic))
      }
      VideoListActionType.VIEW_COMMENTS -> {
        showCommentsBottomSheet(topic)
        Blaster.logEvent("button_click_ugc_video_comment")
      }
      VideoListActionType.MENU -> {
        PopupMenu(context, event.actionView, R.style.PopupMenu).apply {
          menuInflater.inflate(R.menu.video_item_menu, menu)
          val menu = this.menu
          // userInfo.id is compared as a string with the author id: the author sees edit and
          // delete, everyone else sees report.
          if (userInfo.id == topic.author.id.toString()) {
            /* item for current user's own topic */
            menu.findItem(R.id.report).setVisible(false)
            menu.findItem(R.id.edit).setVisible(true)
            menu.findItem(R.id.delete).setVisible(true)
          } else {
            /* item for others topic */
            menu.findItem(R.id.report).setVisible(true)
            menu.findItem(R.id.edit).setVisible(false)
            menu.findItem(R.id.delete).setVisible(false)
          }
          setOnMenuItemClickListener {
            when (it.itemId) {
              R.id.edit -> {
                val editParams = Arguments.createMap()
                val topicParams = RnMapUtil.convertObjectToWritableMap(topic)
                editParams.putMap("topic", topicParams)
                NativeNavigatorUtil.openTopicCreate(context, editParams)
                // Remembered so onResume refetches only this topic when the editor returns.
                lastEditedTopicId = topic.id
                Blaster.logEvent("button_click_ugc_video_more_button", "topic_id",
                    topic.id.toString(), "type", "edit")
              }
              R.id.delete -> {
                // Delete analytics is logged only if the dialog's OK is pressed.
                showDeleteDialog(event.videoTopic, event.position)
              }
              R.id.report -> {
                showReportDialog(topic, event.position)
                Blaster.logEvent("button_click_ugc_video_more_button", "topic_id",
                    topic.id.toString(), "type", "report")
              }
            }
            // Returns true for every item, so each click counts as handled.
            true
          }
          show()
        }
      }
      VideoListActionType.VIEW_PROFILE -> {
        // Anonymous topics open no profile.
        if (!topic.isAnonymous) {
          NativeNavigatorUtil.openUser(context, topic.author.id)
        }
      }
      VideoListActionType.UNFOLLOW -> {
        adapter.unfollowAuthor(topic.author.id,
            requireView().findViewById<RecyclerView>(R.id.recyclerView))
        videoApi.unfollowUser(topic.author.id)
           .compose(RXUtils.defaultTransformer())
           .subscribe({ onUnfollowSuccess(it) }, { onUnfollowError(it) })
        Blaster.logEvent("button_click_ugc_video_follow_user", "topic_id",
            topic.id.toString(), "type", "unfollow")
      }
      VideoListActionType.FOLLOW -> {
        adapter.followAuthor(topic.author.id,
            requireView().findViewById<RecyclerView>(R.id.recyclerView))
        videoApi.followUser(topic.author.id)
           .compose(RXUtils.defaultTransformer())
           .subscribe({ onFollowSuccess(it) }, { onFollowError(it) })
        Blaster.logEvent("button_click_ugc_video_follow_user", "topic_id",
            topic.id.toString(), "type", "follow")
      }
      VideoListActionType.SHARE -> {
        TopicShareSheet.showSheet(fragmentManager!!, null, "", videoUrl = topic.videoUrl)
        Blaster.logEvent("button_click_ugc_video_share", "topic_id", topic.id.toString())
      }
      // Acts only while the list is idle. At the last adapter position it requests the next page;
      // before that it smooth-scrolls one item down, e.g. position 3 of 10 items scrolls to 4.
      VideoListActionType.PLAY_NEXT -> {
        val videoFeed = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        if (videoFeed.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          val currentCount = adapter.itemCount - 1
          if (event.position == currentCount) {
            loadMoreVideos()
          } else if (event.position < currentCount) {
            smoothScrollToPosition(event.position + 1)
          }
        }
      }
      else -> {}
    }
  }

  override fun onPause() {
    super.onPause()

    // Sends rn_page_lifecycle with false for the mounted comments view; onResume sends !isHidden
    // for the same view.
    reactRootView?.run {
      rnPubSub.sendEvent("rn_page_lifecycle",
          RNLifecycleUtil.createLifecycleMap(false, reactRootView!!),
          true)
    }
    NativoSDK.c().h()
  }

  override fun onResume() {
    super.onResume()
    reactRootView?.run {
      rnPubSub.sendEvent("rn_page_lifecycle",
          RNLifecycleUtil.createLifecycleMap(!isHidden, this),
          true)
    }
    NativoSDK.c().i()
    // A full reload takes precedence; otherwise an edited or opened topic is refetched alone and,
    // since loadMore is false, handed to the adapter's onLeaveFullScreen.
    if (needsReload) {
      loadVideos()
      needsReload = false
    } else if (lastEditedTopicId != 0.toLong()) {
      loadVideosByIds(listOf(lastEditedTopicId))
      lastEditedTopicId = 0
    }
    Blaster.logEvent("page_impression_ugc_video_play_list", "page_source", fromPage)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A touch outside the comments sheet hides it
    view.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_DOWN) {
        // A tap outside the sheet's visible bounds hides it and consumes the touch; taps inside,
        // or while the sheet is hidden, fall through.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
          val outRect = Rect()
          (view.findViewById<CardView>(R.id.commentsBottomSheet))
             .getGlobalVisibleRect(outRect)
          if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            return@setOnTouchListener true
          }
        }
      }
      false
    }

    bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.commentsBottomSheet))
    // A clickable card consumes touches on it, so they neither reach views below nor trigger the
    // outside-tap check.
    view.findViewById<CardView>(R.id.commentsBottomSheet).isClickable = true
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    view.findViewById<FrameLayout>(R.id.bottom_sheet_mask).visibility = View.GONE
    bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      // Between hidden and collapsed the offset runs from -1 to 0 and the mask fades with it, e.g.
      // -0.25 gives alpha 0.75; above collapsed the mask stays opaque.
      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (!isVisible) return
        if (slideOffset < 0) {
          requireView().findViewById<FrameLayout>(R.id.bottom_sheet_mask).alpha =
              1 + slideOffset
        } else {
          requireView().findViewById<FrameLayout>(R.id.bottom_sheet_mask).alpha = 1f
        }
      }

      // Hiding unmounts the React app and removes the child at index 0 of rnViewContainer, the
      // root view added by showCommentsBottomSheet, so a reopen mounts a fresh one; any other
      // state shows the opaque mask. Both callbacks do nothing while the fragment is not visible.
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (!isVisible) return
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          reactRootView?.run {
            unmountReactApplication()
            requireView().findViewById<FrameLayout>(R.id.rnViewContainer).removeViewAt(0)
            reactRootView = null
          }
          requireView().findViewById<FrameLayout>(R.id.bottom_sheet_mask).visibility = View.GONE
          requireView().findViewById<FrameLayout>(R.id.bottom_sheet_mask).alpha = 0f
        } else {
          requireView().findViewById<FrameLayout>(R.id.bottom_sheet_mask).visibility =
              View.VISIBLE
          requireView().findViewById<FrameLayout>(R.id.bottom_sheet_mask).alpha = 1f
        }
      }
    })

    // Built here because it needs the RecyclerView from the inflated layout as well as the cache
    // and the resolved tag.
    adapter = VideoFeedAdapter(activity as AppCompatActivity, viewLifecycleOwner, thumbor,
        resolvedTag ?: "", requireView().findViewById<RecyclerView>(R.id.recyclerView),
        videoCache, false)

    // A full data change re-picks the centered video after 200 ms, once resumed and only if the
    // list is idle; unlike scheduleUpdateVideoViewStatusTask, these delayed runs are not
    // deduplicated.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onChanged() {
        Timber.d("onChanged")
        if (canUpdateOnDataChange()) {
          lifecycleScope.launch {
            delay(200)
            whenResumed {
              val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
              if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                updateCenteredVideoStatus()
              }
            }
          }
        }
      }

      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        Timber.d("onItemRangeChanged")
      }

      override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        Timber.d("onItemRangeChanged")
      }

      override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
        Timber.d("onItemRangeChanged")
      }

      override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        Timber.d("onItemRangeChanged")
      }
    })

    // One scroller is reused, and smoothScrollToPosition sets its target each time.
    centerSmoothScroll =
        CenterSmoothScroller(requireView().findViewById<RecyclerView>(R.id.recyclerView).context)
    val divider: Drawable = ContextCompat.getDrawable(context!!, R.drawable.video_list_divider)!!
    requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
           .apply { setDrawable(divider) })
    // Kept as a field because updateCenteredVideoStatus and smoothScrollToPosition query it
    // directly.
    layoutManager = LinearLayoutManager(context)

    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

    requireView().findViewById<RecyclerView>(R.id.recyclerView)
       .addOnScrollListener(object : RecyclerView.OnScrollListener() {
         // On any state change where the list cannot move further down, the next page is
         // requested; loadMoreVideos ignores the call while a page is loading or no ids remain.
         // Settling to idle schedules the centered-video refresh.
         override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
           super.onScrollStateChanged(recyclerView, newState)
           if (!recyclerView.canScrollVertically(1)) {
             loadMoreVideos()
           }
           if (newState == RecyclerView.SCROLL_STATE_IDLE) {
             scheduleUpdateVideoViewStatusTask()
           }
         }
       })

    // Requests lasting media audio focus, through an AudioFocusRequest on Android O and later and
    // the stream-based call before it, with no focus listener in either case.
    audioManager = ContextCompat.getSystemService(context!!, AudioManager::class.java)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (audioManager != null) {
        val playbackAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
               .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
        audioManager?.requestAudioFocus(
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
               .setAudioAttributes(playbackAttributes).build())
      }
    } else {
      audioManager?.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
          AudioManager.AUDIOFOCUS_GAIN)
    }
    // Observes the whole system settings URI and its descendants; the observer's onChange only
    // calls super.
    context?.contentResolver?.registerContentObserver(Settings.System.CONTENT_URI,
        true, simpleVolumeObserver)
    // The first load runs here rather than in onCreate because its results go into the adapter.
    loadVideos()
  }

  /**
   * Handler() binds to the looper of the thread creating the fragment, so callbacks run there.
   */
  private val simpleVolumeObserver = object : ContentObserver(Handler()) {
    override fun onChange(selfChange: Boolean) {
      super.onChange(selfChange)
    }
  }

  /**
   * Opens the full topic screen and marks the topic so onResume refetches it when the user
   * returns.
   */
  private fun onCommentsBarClicked(topic: VideoTopic, view: View) {
    val routableParams = Arguments.createMap().apply {
      putString("id", topic.id.toString())
    }
    val rnParams = Arguments.createMap().apply {
      putString("title", topic.title)
      putMap("topic", routableParams)
    }
    RNShellActivity.launch(context, NativeNavigatorUtil.getTopicPath(topic.id), rnParams, Arguments.createMap())
    lastEditedTopicId = topic.id
  }

  /**
   * On OK the item is removed locally and its id leaves videoIds before the delete request is
   * sent; a failed request is only logged.
   */
  private fun showDeleteDialog(topic: VideoTopic, position: Int) {
    AlertDialog.Builder(context).apply {
      setMessage(R.string.video_feed_delete_alert)
      setNegativeButton("Cancel") { dialog, _ ->
        dialog.dismiss()
      }
      setPositiveButton("Ok") { dialog, _ ->
        videoIds = videoIds.filter { it != topic.id }
        adapter.removeItem(position)
        videoApi.deleteTopic(topic.id)
           .compose(RXUtils.defaultTransformer())
           .subscribe({ onDeleteSuccess(it) }, { onDeleteError(it) })
        Blaster.logEvent("button_click_ugc_video_more_button", "topic_id",
            topic.id.toString(), "type", "delete")
      }
      show()
    }
  }

  private fun onDeleteSuccess(it: JsonDataResponse<*>) {}

  private fun onDeleteError(throwable: Throwable) {
    Timber.e(throwable.toString())
  }

  /**
   * Picking any reason, including the preselected first one, dismisses the dialog, removes the
   * video the same way delete does and sends the chosen label as the flag reason.
   */
  private fun showReportDialog(video: VideoTopic, position: Int) {
    val items =
        arrayOf("Wrong group", "Rude", "Obscene", "Spam", "Solicitation", "Safety Concern")
    AlertDialog.Builder(context).setSingleChoiceItems(items, 0) { dialog, which ->
      dialog.dismiss()
      videoIds = videoIds.filter { it != video.id }
      adapter.removeItem(position)
      videoApi.flagTopic(video.id, items[which])
         .compose(RXUtils.defaultTransformer())
         .subscribe({ onReportSuccess(it) }, { onReportError(it) })
    }.show()
  }

  private fun onReportSuccess(it: JsonDataResponse<*>) {}

  private fun onReportError(throwable: Throwable) {
    Timber.e(throwable.toString())
  }

  /**
   * Stores the mute state passed to the adapter on each centered-video update; only muting is
   * logged, with the event's timestamp in the topic_id field.
   */
  fun onEventMainThread(event: PlayerMuteEvent) {
    muted = event.isMuted
    if (muted) {
      Blaster.logEvent("button_click_ugc_video_mute", "topic_id",
          event.timestamp.toString())
    }
  }

  @Suppress("unused")
  fun onEventMainThread(event: VideoSwitchEvent) {
    if (event.timestamp > 0) {
      videoApi.recordView(event.timestamp, event.index)
         .compose(RXUtils.defaultTransformer())
         .subscribe({ onVideoSwitchSuccess(it) }, { onVideoSwitchError(it) })
    }
  }

  /**
   * Sends the ids as a JSON array such as [5,9]. With loadMore the topics are appended; otherwise
   * they go to onLeaveFullScreen to refresh what is shown. Both outcomes clear loadingVideos, and
   * the request is dropped once the fragment is destroyed.
   */
  private fun loadVideosByIds(ids: List<Long>, loadMore: Boolean = false) {
    videoApi.getVideosByIds(Gson().toJson(ids))
       .compose(RXUtils.defaultTransformer())
       .compose(bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
       .subscribe({
         loadingVideos = false
         // Order follows the response map's values, not the order of the ids passed in.
         val videos = it.data.values.toList()
         if (loadMore) {
           adapter.mergeData(videos)
         } else {
           adapter.onLeaveFullScreen(videos,
               requireView().findViewById<RecyclerView>(R.id.recyclerView))
         }
         pendingScrollPosition = -1
       }, {
         Timber.e(it.toString())
         loadingVideos = false
       })
  }

  /**
   * Pages by offset: with 25 ids and 20 topics loaded it requests ids 21 to 25. When nothing
   * remains the list is empty, nothing is sent and loadingVideos stays false.
   */
  private fun loadMoreVideos() {
    if (loadingVideos) return
    val loadedVideoCount = adapter.getTopicCount()

    val videoIdsToLoad = videoIds
       .drop(loadedVideoCount).take(10)

    if (videoIdsToLoad.isNotEmpty()) {
      loadingVideos = true
      loadVideosByIds(videoIdsToLoad, true)
    }
  }

  /**
   * Tags come from every contest when a list was passed, else from resolvedTag alone, e.g.
   * ["cats"], else stay null. The request is dropped if the fragment pauses before it completes.
   */
  private fun loadVideos() {
    var tagsJson: String? = null
    if (contestList != null) {
      tagsJson = Gson().toJson(contestList!!.map {
        it.tag
      })
    } else if (!resolvedTag.isNullOrEmpty()) {
      tagsJson = Gson().toJson(arrayOf(resolvedTag))
    }

    videoApi.getVideos(resolvedTag, tagsJson, topicId)
       .compose(RXUtils.defaultTransformer())
       .compose(bindUntilEvent(FragmentLifeCycleEvent.PAUSE))
       .subscribe({
         startIndex = it.data.startIndex
         val videos = it.data.videos
         videoIds = it.data.videoIds
         // Topics follow videoIds order, skipping ids the response has no topic for; later ids
         // stay in videoIds for loadMoreVideos.
         val videoTopics = videoIds.mapNotNull { videos[it] }
         val firstVideo = videoTopics.firstOrNull()
         // The first video's aspect ratio is read from the remote file on an IO thread before
         // setData, so the adapter gets it with the data; a ratio of 0 means it could not be read
         // and the field is left as it was.
         lifecycleScope.launch {
           firstVideo?.run {
             isExpanded = true
             val ratio = getVideoSizeFromUrl(videoUrl)
             if (ratio > 0) {
               videoRatioStr = VideoFeedItemHolder.ratioToString(ratio)
             }
           }
           adapter.setData(videoTopics, it.data.adsInfo)
           // The total counts every id, not only the topics loaded so far.
           adapter.setTotalCount(videoIds.size)

           // SHOW_COMMENT opens the first video's comments once the data is set.
           if (videoTopics.isNotEmpty() && arguments?.getBoolean("SHOW_COMMENT", false) == true) {
             showCommentsBottomSheet(videoTopics[0])
           }
         }
       }, {
         Timber.e(it.toString())
       })
  }

  private fun onVoteSuccess(response: JsonDataResponse<*>) {}

  private fun onVoteError(error: Throwable) {
    Timber.e(error.toString())
  }

  private fun onUnfollowSuccess(response: JsonDataResponse<*>) {}

  private fun onUnfollowError(error: Throwable) {
    Timber.e(error.toString())
  }

  private fun onFollowSuccess(response: JsonDataResponse<*>) {}

  private fun onFollowError(error: Throwable) {
    Timber.e(error.toString())
  }

  private fun onVideoSwitchSuccess(response: JsonDataResponse<*>) {}

  private fun onVideoSwitchError(error: Throwable) {
    error.printStackTrace()
  }

  /**
   * Only non-null contests, contest and topicId are stored, so readArguments reads a missing
   * TOPIC_ID as -1 and then null; FROM and TAG are stored even when null.
   */
  companion object {
    fun newInstance(
        contests: ArrayList<Contest>?,
        contest: Contest?,
        topicId: Long?,
        tag: String?,
        from: String?, showComment: Boolean, replyId: Long
    ) =
        VideoListFragment().apply {
          arguments = Bundle().apply {
            if (contests != null) {
              putSerializable("CONTEST_LIST", contests)
            }
            if (contest != null) {
              putSerializable("CONTEST", contest)
            }
            putString("FROM", from)
            putString("TAG", tag)
            if (topicId != null) {
              putLong("TOPIC_ID", topicId)
            }
            putBoolean("SHOW_COMMENT", showComment)
            putLong("REPLY_ID", replyId)
          }
        }
  }


  // Snaps the first item to the start, the last item to the end and any other item to the center
  private inner class CenterSmoothScroller internal constructor(context: Context) :
      LinearSmoothScroller(context) {
    /**
     * Returns how far to move the view; for a box 100..300 and a view at 400..600 the centers are
     * 200 and 500, giving -300.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int,
        boxEnd: Int, snapPreference: Int): Int {

      if (targetPosition == 0) {
        return boxStart - viewStart
      } else if (targetPosition == adapter.itemCount - 1) {
        return boxEnd - viewEnd
      }

      val boxCenter = boxStart + (boxEnd - boxStart) / 2
      val viewCenter = viewStart + (viewEnd - viewStart) / 2
      return boxCenter - viewCenter
    }
  }

  private fun smoothScrollToPosition(index: Int) {
    centerSmoothScroll.targetPosition = index
    layoutManager.startSmoothScroll(centerSmoothScroll)
  }

  /**
   * Picks the adapter position to play from the visible range and passes it, with its holder when
   * bound, to the adapter. Fully visible items come first; when only one end is found, it stands
   * in for the other.
   */
  protected fun updateCenteredVideoStatus() {
    var top = layoutManager.findFirstCompletelyVisibleItemPosition()
    var bottom = layoutManager.findLastCompletelyVisibleItemPosition()
    // Fall back to partially visible items when no item is fully visible
    if (top < 0 && bottom < 0) {
      top = layoutManager.findFirstVisibleItemPosition()
      bottom = layoutManager.findLastVisibleItemPosition()
      val topViewTop = layoutManager.findViewByPosition(top)?.top ?: 0
      val bottomViewTop = layoutManager.findViewByPosition(bottom)?.top ?: 0
      // With no item fully visible, the bottom item wins when more of the top one has scrolled off
      // than the bottom one's top offset, e.g. top view at -400 and bottom view at 300 picks the
      // bottom.
      if (bottom > 0 && topViewTop < 0) {
        if (-topViewTop > bottomViewTop) {
          top = bottom
        }
      }
    } else if (top >= 0 && bottom < 0) {
      bottom = top
    } else if (top < 0 && bottom >= 0) {
      top = bottom
    }

    // The midpoint is floored, e.g. positions 2 and 5 give 3.5 and then 3.
    val center = (top + bottom) / 2f
    var centerInt = Math.floor(center.toDouble()).toInt()
    centerInt =
      if (centerInt < 0) Math.floor(center.toDouble()).toInt()
      else if (centerInt > adapter.itemCount - 1)  Math.floor(center.toDouble()).toInt()
      else centerInt

    // A top item under 10 px tall, or not laid out, moves the choice one position down while that
    // stays inside the adapter.
    val centralItem = layoutManager.findViewByPosition(top)
    if ((centralItem?.height ?: 0 ) < 10) {
      if (centerInt < adapter.itemCount - 1) centerInt ++
    }

    val recyclerView =
          requireView().findViewById<RecyclerView>(R.id.recyclerView)
    val view =
          recyclerView.findViewHolderForAdapterPosition(centerInt)
    // A null holder, meaning the position is not bound, is still passed on; holders of other types
    // are skipped and nothing is updated.
    if (view == null || view is VideoFeedAdapter.BaseVideoFeedItemHolder) {
      adapter.updateVideoViewStatus(centerInt, view as VideoFeedAdapter.BaseVideoFeedItemHolder?, muted)
    }
  }

  /**
   * Reads width and height from the remote file's metadata on the IO dispatcher and returns width
   * over height, e.g. 1080x1920 gives 0.5625. Any exception or a missing or zero height returns 0,
   * and the retriever is released in every case.
   */
  suspend fun getVideoSizeFromUrl(url: String): Float = withContext(Dispatchers.IO) {
    var size = 0f
    with(MediaMetadataRetriever()) {
      try {
        setDataSource(url, emptyMap())
        val w = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
        val h = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
        if (h != null && h > 0) {
          size = w!!.toFloat() / h.toFloat()
        }
      } catch (e: Exception) {
      } finally {
        release()
      }
    }
    size
  }
}
