/*
 * Renders one entry in a video feed and drives its inline player. The adapter calls bindTopic to
 * fill the author block, title, counters and preview images, then playOrResume or initPlayer to
 * create or reuse a PlayerControllerV2 and attach a state listener that logs playback and ad
 * events and shows companion ads. User taps become VideoListActionEvent or PlayerMuteEvent posts
 * on the Train bus rather than direct calls. Once a player is bound, the holder registers on the
 * bus, and later VideoLoseFocusEvent or VideoOnResumeOrPauseEvent posts can stop, pause or tear
 * down its player. boundPosition, topic and videoRatio are shared state that bindTopic,
 * initPlayer, setPlayerActive and setVideoRatio read and reset.
 */
package com.weldetra.android.video.videolist

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.weldetra.android.prime.R
import com.weldetra.android.prime.ui.widget.BlurView
import com.weldetra.android.prime.user.UserInfo
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.video.AuthorType
import com.weldetra.android.video.ads.AdsPlayerView
import com.weldetra.android.video.ads.CompanionNativeAdsView
import com.weldetra.android.video.ads.PlayerControllerV2
import com.weldetra.android.video.ads.PlayerControllerV2.AdsInfo
import com.weldetra.android.video.ads.PlayerControllerV2.PlayInfo
import com.weldetra.android.video.ads.PlayerControllerV2.PlayerState
import com.weldetra.android.video.events.PlayerMuteEvent
import com.weldetra.android.video.events.VideoListActionEvent
import com.weldetra.android.video.events.VideoListActionType
import com.weldetra.android.video.events.VideoLoseFocusEvent
import com.weldetra.android.video.events.VideoOnResumeOrPauseEvent
import com.weldetra.android.video.rest.VideoTopic
import com.weldetra.android.video.utils.NumberUtils
import com.weldetra.android.video.utils.formatTimeAgo
import com.weldetra.log.Blaster
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.squareup.pollexor.Thumbor
import com.squareup.pollexor.ThumborUrlBuilder
import java.text.NumberFormat
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber

class VideoFeedItemHolder(
  override val containerView: View
) :
    VideoFeedAdapter.BaseVideoFeedItemHolder(containerView) {

  /**
   * Filled by Injection.inject in init; bindTopicInfo reads it to hide the follow button on the
   * viewer's own posts.
   */
  @Inject
  lateinit var userInfo: UserInfo
  /**
   * Last topic passed to bindTopic; initPlayer does nothing while it is null.
   */
  private var topic: VideoTopic? = null
  /**
   * Adapter position the current player was bound for, or -1 when none; setPlayerActive compares
   * event positions against it.
   */
  private var boundPosition = -1
  /**
   * Cached dimension ratio, so setVideoRatio only touches layout params when the ratio really
   * changes.
   */
  private var videoRatio: String = "H,16:9"
  private var playerController: PlayerControllerV2? = null
  /**
   * Wall-clock start of the current play in milliseconds, or -1 once the end has been logged, so
   * an end is logged at most once per start.
   */
  private var playStartTime: Long = 0L

  init {
    // Injection must run before any bind, because bindTopicInfo reads userInfo.
    Injection.inject(containerView.context, this)
    playStartTime = System.currentTimeMillis()
  }

  private fun onVoteClick(topic: VideoTopic, position: Int, view: View) {
    Train.getInstance().post(VideoListActionEvent(topic, position, VideoListActionType.VOTE,
        this.containerView.findViewById(R.id.b7)))
  }

  private fun onExpandClick(
    topic: VideoTopic,
    player: PlayerControllerV2, view: View
  ) {
    // Passes the new expanded state before the flag is flipped, so the ratio is computed for the
    // state the user is switching to.
    updateVideoRatio(!topic.isExpanded, player)
    topic.isExpanded = !topic.isExpanded
    (view as ImageView).setImageResource(
        if (topic.isExpanded) R.drawable.K else R.drawable.J)

    if (topic.isExpanded) {
      Blaster.logEvent("button_click_ugc_video_expand", "topic_id", topic.id.toString())
    }
  }

  private fun onMuteClick(player: PlayerControllerV2, topic: VideoTopic, view: View) {
    // toggleMute returns the new muted state, which picks both the icon and the value posted on
    // the bus.
    val isMuted = player.toggleMute()
    (view as ImageView).setImageResource(if (isMuted) R.drawable.L else R.drawable.P)
    Train.getInstance().post(PlayerMuteEvent(isMuted, topic.id))
  }

  fun bindPlayer(
    context: Context,
    position: Int,
    player: PlayerControllerV2,
    topic: VideoTopic,
    recyclerView: RecyclerView,
    isMuted: Boolean,
    tagSource: String,
    flowId: String
  ) {
    // The listener captures position, topic, recyclerView, tagSource and flowId from this call, so
    // every log and ad request it makes uses the values from the last bindPlayer.
    player.setStateChangeListener(object : PlayerControllerV2.OnStateChangeListener {
      override fun onBufferingChanged(isBuffering: Boolean) {
        if (isBuffering) {
          // Only R3 is shown while buffering; the preview frame x6 stays as it is until buffering
          // ends, and then both are hidden.
          containerView.findViewById<View>(R.id.R3).visibility = View.VISIBLE
        } else {
          containerView.findViewById<View>(R.id.x6).visibility = View.GONE
          containerView.findViewById<View>(R.id.R3).visibility = View.GONE
        }
      }

      override fun onStateChanged(
        state: PlayerState, video: VideoTopic, info: PlayInfo,
        adsInfo: AdsInfo
      ) {
        // Any state change hides the buffering view, whichever branch below runs.
        containerView.findViewById<View>(R.id.R3).visibility = View.GONE
        Timber.d("onStateChange position:$position $state")
        when (state) {
          PlayerState.CONTENT_RESUME -> {
            val nativeAd = video.adsInfo.native
            // The native ad is hidden when a companion ad is already visible or the topic has no
            // native ad; otherwise it is loaded for this position.
            if (info.companionVisible || nativeAd == null) {
              containerView.findViewById<CompanionNativeAdsView>(
                  R.id.Q0).hideAdsLayout()
            } else {
              containerView.findViewById<CompanionNativeAdsView>(R.id.Q0)
                  .loadAds(topic.id.toString(), nativeAd, "video list", position, recyclerView)
            }
            logPlayStart(topic, tagSource)
          }
          PlayerState.CONTENT_PAUSE -> logPlayEnd(topic, tagSource)
          PlayerState.ADS_RESUME -> {
            Blaster.logEvent("forum_video_ads_play_start", mapOf(
                "flow_id" to flowId,
                "ads_id" to adsInfo.adsId,
                "from_page" to "video list page",
                "type" to adsInfo.adPosition
            ))

            Blaster.logEvent("page_impression_ugc_video_ads", "ads_id", adsInfo.adsId, "flow_id", flowId)
          }
          PlayerState.ADS_PAUSE -> {
            // A skip event is logged only for an ad that had started; the play-end event is logged
            // in every ADS_PAUSE.
            if (adsInfo.started) {
              Blaster.logEvent("forum_video_ads_skip", "ads_id", adsInfo.adsId, "flow_id", flowId)
            }

            Blaster.logEvent(
                "forum_video_ads_play_end", mapOf(
                "flow_id" to flowId,
                "ads_id" to adsInfo.adsId,
                "from_page" to "video list page",
                "type" to adsInfo.adPosition,
                "play_length" to adsInfo.currentTime.toString(),
                "complete" to (if (adsInfo.skipped) "1" else "0")
            ))
          }
          PlayerState.COMPLETED -> {
            // PLAY_NEXT carries an empty VideoTopic and no view; only the position tells listeners
            // which item finished.
            Train.getInstance().post(
                VideoListActionEvent(VideoTopic(), position, VideoListActionType.PLAY_NEXT, null))
            logPlayEnd(topic, tagSource)
          }
          else -> {
          }
        }
      }
    })

    containerView.findViewById<AdsPlayerView>(R.id.w).visibility = View.VISIBLE
    // Loads with the negation of isTMI as the third argument, after the player view has been made
    // visible.
    player.loadVideo(context, topic, !topic.isTMI, isMuted)
  }

  fun bindTopic(
    position: Int,
    topic: VideoTopic,
    context: Context,
    picasso: Picasso,
    thumbor: Thumbor
  ) {
    // Clears the bound position, so a later VideoLoseFocusEvent for any real position counts as a
    // different item and can tear down the player.
    boundPosition = -1
    bindTopicInfo(position, topic, context)
    setVideoRatio(topic.videoRatioStr, topic)

    // Compares against the previously bound topic, which is why this.topic is assigned only after
    // this check; images reload only when the id changes or no id was bound before.
    if (this.topic?.id == null || topic.id != this.topic?.id) {
      bindImages(context, topic, thumbor, picasso)
    }

    this.topic = topic
  }

  fun bindImages(
    context: Context,
    topic: VideoTopic,
    thumbor: Thumbor,
    picasso: Picasso
  ) {
    // Cancels pending Picasso loads and clears the old bitmaps first, so a recycled view cannot
    // briefly show or receive the previous topic's image.
    picasso.cancelRequest(containerView.findViewById<View>(R.id.w6) as Target)
    picasso.cancelRequest(containerView.findViewById<ImageView>(R.id.D6))
    containerView.findViewById<BlurView>(R.id.w6).setImage(null)
    containerView.findViewById<ImageView>(R.id.D6).setImageBitmap(null)
    if (!TextUtils.isEmpty(topic.image)) {
      val size = context.resources.displayMetrics.widthPixels
      // Requests a 16:9 crop at screen width; for a width of 1080 the integer math gives 1080 ×
      // 607, in WebP.
      val url = thumbor.buildImage(topic.image)
          .resize(size, size * 9 / 16).smart()
          .filter(ThumborUrlBuilder.format(ThumborUrlBuilder.ImageFormat.WEBP))
          .toUrl()
      picasso.load(url).into(containerView.findViewById<View>(R.id.w6) as Target)

      // The same URL goes to the V5 target for TMI topics and to the D6 image view otherwise; the
      // blurred w6 target always gets it.
      if (topic.isTMI) {
        picasso.load(url).into(containerView.findViewById<View>(R.id.V5) as Target)
      } else {
        picasso.load(url).into(containerView.findViewById<ImageView>(R.id.D6))
      }
    }

    if (topic.isTMI) {
      containerView.findViewById<View>(R.id.b).visibility = View.VISIBLE
      // The hint string needs a lowercase x, because indexOf with ignoreCase false gives the span
      // position for the icon.
      val message = context.getString(R.string.a2)

      // The first "x" in the hint is replaced by the icon
      val spannable = SpannableString(message)
      val bitmap = ContextCompat.getDrawable(context, R.drawable.j0)
      bitmap?.let {
        bitmap.setBounds(0, 0, bitmap.intrinsicWidth, bitmap.intrinsicHeight)
        val imageSpan = ImageSpan(bitmap)
        spannable.setSpan(imageSpan, message.indexOf("x", 0, false),
            message.indexOf("x", 0, false) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      containerView.findViewById<TextView>(R.id.f7).text = spannable
      // Tapping the TMI overlay asks the existing player to resume through onPlayerClick.
      containerView.findViewById<View>(R.id.b)
          .setOnClickListener(this::onPlayerClick)
    } else {
      containerView.findViewById<View>(R.id.b).visibility = View.GONE
      containerView.findViewById<View>(R.id.b).setOnClickListener(null)
    }

    // The preview frame is shown on every bind; onBufferingChanged hides it once playback stops
    // buffering.
    containerView.findViewById<View>(R.id.x6).visibility = View.VISIBLE
  }

  fun bindTopicInfo(position: Int, topic: VideoTopic, context: Context) {
    val res = context.resources

    if (topic.isAnonymous) {
      // Anonymous topics hide the whole author block and drop its click listener, so a recycled
      // view keeps no handler from an earlier author.
      containerView.findViewById<View>(R.id.W0).setOnClickListener(null)
      containerView.findViewById<View>(R.id.W0).visibility = View.GONE
    } else {
      containerView.findViewById<View>(R.id.W0)
          .setOnClickListener { view -> onProfileClick(topic, position, view) }
      containerView.findViewById<View>(R.id.W0).visibility = View.VISIBLE
      containerView.findViewById<TextView>(R.id.S6).text = topic.author.firstName
      containerView.findViewById<SimpleDraweeView>(R.id.I6).setImageURI(topic.author.profileImage)
      if (!topic.author.bio.isNullOrEmpty()) {
        containerView.findViewById<TextView>(R.id.L6).text = " • " + topic.author.bio
      } else {
        containerView.findViewById<TextView>(R.id.L6).text = ""
      }

      // The author type picks the name colour, the background and the badge; a badgeRes of 0 hides
      // the badge container K6.
      val authorType = AuthorType.fromRank(topic.author.type, topic.author.isPremium)
      if (authorType == AuthorType.TYPE_FORUM_AMBASSADOR) {
        containerView.findViewById<TextView>(R.id.S6)
            .setTextColor(Color.parseColor("#ff00c6"))
      } else {
        containerView.findViewById<TextView>(R.id.S6).setTextColor(Color.WHITE)
      }
      containerView.findViewById<View>(R.id.V0)
          .setBackgroundResource(authorType.backgroundRes)
      containerView.findViewById<ImageView>(R.id.J6)
          .setImageResource(authorType.badgeRes)
      if (authorType.badgeRes == 0) {
        containerView.findViewById<View>(R.id.K6).visibility = View.GONE
      } else {
        containerView.findViewById<View>(R.id.K6).visibility = View.VISIBLE
      }
      // formatCount groups digits for the default locale, for example 12345 becomes "12,345" in a
      // US locale.
      containerView.findViewById<TextView>(R.id.Q6)
          .text = formatCount(topic.author.followersCount)
      containerView.findViewById<TextView>(R.id.U6)
          .text = formatCount(topic.author.postsCount)
      containerView.findViewById<TextView>(R.id.a7)
          .text = formatCount(topic.author.upvoteCount)

      // The author id is compared with userInfo.id as a string; INVISIBLE keeps the button's space
      // in the layout for the viewer's own posts.
      if (topic.author.id.toString() == userInfo.id) {
        containerView.findViewById<View>(R.id.b0).visibility = View.INVISIBLE
      } else {
        containerView.findViewById<View>(R.id.b0).visibility = View.VISIBLE
        val buttonFollow = containerView.findViewById<Button>(R.id.b0)
        // The follow state picks text, colours and which click handler posts FOLLOW or UNFOLLOW.
        if (topic.author.followedByViewer) {
          buttonFollow.text = res.getString(R.string.N0)
          buttonFollow.setTextColor(ContextCompat.getColor(context, R.color.s))
          buttonFollow.setBackgroundResource(R.drawable.h0)
          buttonFollow.setOnClickListener { buttonView -> onUnfollowClick(topic, position, buttonView) }
        } else {
          buttonFollow.text = res.getString(R.string.M0)
          buttonFollow.setTextColor(Color.WHITE)
          buttonFollow.setBackgroundResource(R.drawable.g0)
          buttonFollow.setOnClickListener { buttonView -> onFollowClick(topic, position, buttonView) }
        }
      }
    }

    containerView.findViewById<TextView>(R.id.P6).text = topic.title
    containerView.findViewById<TextView>(R.id.O6).text = topic.title
    // Tags become one string, for example ["a","b"] gives "#a #b" and an empty list gives "#".
    containerView.findViewById<TextView>(R.id.X6)
        .text = topic.tags.joinToString(separator = " #", prefix = "#")
    // Each bind returns the title to its collapsed state: P6 and V6 shown, O6 and X6 hidden.
    containerView.findViewById<TextView>(R.id.O6).visibility = View.GONE
    containerView.findViewById<TextView>(R.id.X6).visibility = View.GONE
    containerView.findViewById<TextView>(R.id.P6).visibility = View.VISIBLE
    containerView.findViewById<TextView>(R.id.V6).visibility = View.VISIBLE
    containerView.findViewById<TextView>(R.id.V6)
        .setOnClickListener((this::onToggleTitleClick))


    // A zero count uses the zero quantity string with an empty argument instead of a formatted
    // number.
    containerView.findViewById<TextView>(R.id.b7).text = if (topic.countLikes > 0)
      NumberUtils.formatCount(topic.countLikes, R.plurals.e, res) else
      res.getQuantityString(R.plurals.e, 0, "")
    containerView.findViewById<TextView>(R.id.M6).text = if (topic.countReply > 0)
      NumberUtils.formatCount(topic.countReply, R.plurals.d, res) else
      res.getQuantityString(R.plurals.d, 0, "")
    containerView.findViewById<TextView>(R.id.Z6).text = "${NumberUtils.formatCount(
        topic.countViews, R.plurals.f, res)} • last reply ${formatTimeAgo(topic.lastReplyTime, context)}"
    containerView.findViewById<TextView>(R.id.b7).setCompoundDrawablesWithIntrinsicBounds(
        if (topic.liked) R.drawable.Q else R.drawable.R, 0, 0, 0)
    containerView.findViewById<View>(R.id.b7)
        .setOnClickListener { view -> onVoteClick(topic, position, view) }
    containerView.findViewById<View>(R.id.M6)
        .setOnClickListener { view -> onCommentsClick(topic, position, view) }
    // The menu handler reads bindingAdapterPosition when tapped; the other handlers use the
    // position captured at bind time.
    containerView.findViewById<View>(R.id.c0)
        .setOnClickListener { view -> onMenuClick(topic, bindingAdapterPosition, view) }
    containerView.findViewById<View>(R.id.W6)
        .setOnClickListener { view -> onShareClick(topic, position, view) }
  }

  fun formatCount(count: Int): String {
    return NumberFormat.getInstance().format(count.toLong())
  }

  fun getTopicId(): Long {
    return topic?.id ?: 0L
  }

  fun getPlayerPosition(): Int {
    // Falls back to 0 when no player exists.
    return playerController?.getProgressPercent() ?: 0
  }

  private fun logPlayEnd(topic: VideoTopic, tagSource: String) {
    // Skips logging when no play is in progress, so CONTENT_PAUSE followed by COMPLETED logs only
    // one end.
    if (playStartTime < 0) return
    // Whole seconds, truncated: 2500 ms gives 2. The first end after construction counts from the
    // init timestamp unless a start came first.
    val playDuration = (System.currentTimeMillis() - playStartTime) / 1000
    val params = buildLogParams(topic, tagSource)
    params["play_length"] = playDuration.toString()
    Blaster.logEvent("forum_ugc_video_play_end", params)
    Timber.d("logPlayEnd: $params")

    playStartTime = -1L
  }

  private fun logPlayStart(topic: VideoTopic, tagSource: String) {
    Blaster.logEvent("forum_ugc_video_play_start", buildLogParams(topic, tagSource))
    playStartTime = System.currentTimeMillis()
  }

  /**
   * Shared parameters for the play start and end events; logPlayEnd adds play_length to the
   * returned map.
   */
  fun buildLogParams(
    topic: VideoTopic,
    tagSource: String
  ): HashMap<String, String> {
    // Tags are sent as a Gson JSON array, for example ["a","b"].
    return hashMapOf("from_page" to "video list page",
        "video_id" to topic.id.toString(),
        "video_tag" to Gson().toJson(topic.tags),
        "tag_source" to tagSource,
        "upvote_amount" to topic.countLikes.toString())
  }

  fun initPlayer(
    position: Int,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    videoCache: SimpleCache,
    recyclerView: RecyclerView,
    isMuted: Boolean,
    tagSource: String,
    flowId: String
  ) {
    val dataSource = topic
    // bindTopic must run first; without a bound topic no player is created and the bus is not
    // joined.
    if (dataSource == null) return
    containerView.findViewById<CompanionNativeAdsView>(R.id.Q0).hideAdsLayout()
    // Records the position this player belongs to, so setPlayerActive ignores focus events for the
    // same position.
    boundPosition = position

    // Reuses the existing controller if there is one, else creates one on view w, which must be a
    // PlayerControllerV2.AdsPlayerViewImpl.
    val player = playerController ?: {
      PlayerControllerV2(lifecycleOwner,
          containerView.findViewById<View>(R.id.w) as PlayerControllerV2.AdsPlayerViewImpl, videoCache)
    }()

    playerController = player
    // The expand button is optional in the player view; when present it shows and toggles the
    // bound topic's expanded state.
    containerView.findViewById<AdsPlayerView>(R.id.w).expandButton?.let {
      it.setImageResource(if (dataSource.isExpanded) R.drawable.K else R.drawable.J)
    }
    containerView.findViewById<AdsPlayerView>(R.id.w).expandButton?.let {
      it.setOnClickListener { view -> onExpandClick(dataSource, player, view) }
    }
    containerView.findViewById<AdsPlayerView>(
        R.id.w).muteButton.setOnClickListener { muteButton ->
      onMuteClick(player, dataSource, muteButton)
    }
    containerView.findViewById<AdsPlayerView>(
        R.id.w).muteButton.setImageResource(if (isMuted) R.drawable.L else R.drawable.P)

    // bindPlayer starts the load; registering on the bus afterwards lets focus and pause events
    // reach this holder.
    bindPlayer(context, position, player, dataSource, recyclerView, isMuted, tagSource, flowId)
    registerBus()
  }

  // Creates the player if there is none yet, otherwise resumes the existing one
  fun playOrResume(
    position: Int,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    videoCache: SimpleCache,
    recyclerView: RecyclerView,
    isMuted: Boolean,
    tagSource: String,
    flowId: String
  ) {
    // A controller exists from initPlayer until setPlayerActive destroys it, so a holder that has
    // already played only resumes here.
    if (playerController == null) {
      initPlayer(position, context, lifecycleOwner, videoCache, recyclerView, isMuted, tagSource, flowId)
    } else {
      playerController?.resumeIfNeed()
    }
  }

  private fun onPlayerClick(view: View) {
    playerController?.requestResume()
  }

  private fun onCommentsClick(topic: VideoTopic, position: Int, view: View) {
    Train.getInstance().post(VideoListActionEvent(topic, position, VideoListActionType.VIEW_COMMENTS,
        this.containerView.findViewById(R.id.M6)))
  }

  private fun onMenuClick(topic: VideoTopic, position: Int, view: View) {
    Train.getInstance().post(
        VideoListActionEvent(topic, position, VideoListActionType.MENU,
            this.containerView.findViewById(R.id.c0)))
  }

  private fun onShareClick(topic: VideoTopic, position: Int, view: View) {
    Train.getInstance().post(VideoListActionEvent(topic, position, VideoListActionType.SHARE,
        this.containerView.findViewById(R.id.W6)))
  }

  private fun onProfileClick(topic: VideoTopic, position: Int, view: View) {
    Train.getInstance().post(VideoListActionEvent(topic, position, VideoListActionType.VIEW_PROFILE,
        this.containerView.findViewById(R.id.I6)))
  }

  private fun onUnfollowClick(topic: VideoTopic, position: Int, view: View) {
    Train.getInstance().post(
        VideoListActionEvent(topic, position, VideoListActionType.UNFOLLOW,
            view.findViewById(R.id.b0)))
  }

  private fun onFollowClick(topic: VideoTopic, position: Int, view: View) {
    Train.getInstance().post(
        VideoListActionEvent(topic, position, VideoListActionType.FOLLOW, view.findViewById(R.id.b0)))
  }

  /**
   * One-way expansion: shows the full title and tags and hides the toggle; only the next
   * bindTopicInfo collapses it again.
   */
  private fun onToggleTitleClick(view: View) {
    containerView.findViewById<TextView>(R.id.O6).visibility = View.VISIBLE
    containerView.findViewById<TextView>(R.id.X6).visibility = View.VISIBLE
    containerView.findViewById<TextView>(R.id.P6).visibility = View.GONE
    containerView.findViewById<TextView>(R.id.V6).visibility = View.GONE
  }

  /**
   * Calls with the default position do nothing, because position then equals boundPosition.
   */
  fun setPlayerActive(active: Boolean, position: Int = boundPosition) {
    if (boundPosition != position) {
      // When active is true and the position differs, the player is destroyed and the view goes
      // back to its preview; a later playOrResume creates a new controller. When it is false, only
      // playback stops.
      if (active) {
        containerView.findViewById<CompanionNativeAdsView>(R.id.Q0).cancelLoading()
        playerController?.destroy()
        playerController = null
        // Leaves the bus with the player, so a destroyed holder stops receiving focus and pause
        // events.
        unregisterBus()
        containerView.findViewById<View>(R.id.R3).visibility = View.GONE
        containerView.findViewById<View>(R.id.x6).visibility = View.VISIBLE
        containerView.findViewById<View>(R.id.w).visibility = View.INVISIBLE
      } else {
        playerController?.stopPlayback()
      }
    }
  }

  fun registerBus() {
    // Guarded so that repeated initPlayer calls do not register the holder twice.
    if (!Train.getInstance().isRegistered(this)) {
      Timber.tag("videofeedholder").d(
          "registryToTrain, video id: %d", topic?.id ?: 0L)
      Train.getInstance().register(this)
    }
  }

  fun unregisterBus() {
    if (Train.getInstance().isRegistered(this)) {
      Timber.tag("videofeedholder").d(
          "unregistryToTrain, video id: %d", topic?.id ?: 0L)
      Train.getInstance().unregister(this)
    }
  }

  fun updateVideoRatio(isExpanded: Boolean, player: PlayerControllerV2?) {
    if (!isExpanded) {
      setVideoRatio("H,16:9", topic)
    } else {
      // With no player the size falls back to 16:9; a zero or negative dimension leaves the ratio
      // unchanged. A 1080 × 1920 video gives 0.5625 and so "H,3:4".
      val size = player?.getVideoSize() ?: Pair(16, 9)
      if (size.first > 0 && size.second > 0) {
        setVideoRatio(ratioToString(size.first / size.second.toFloat()), topic)
      }
    }
  }

  /**
   * Passes isLostFocus as active; see setPlayerActive for what each value does.
   */
  fun onEventMainThread(event: VideoLoseFocusEvent) {
    setPlayerActive(event.isLostFocus, event.position)
  }

  fun setVideoRatio(ratio: String, topic: VideoTopic?) {
    // The ratio is stored on the topic even when it is unchanged, so bindTopic can restore it
    // after the view is recycled.
    topic?.let { it.videoRatioStr = ratio }
    if (videoRatio != ratio) {
      videoRatio = ratio
      containerView.findViewById<AdsPlayerView>(R.id.w).setAspectRatio(ratio)
      val layoutParam = containerView.findViewById<FrameLayout>(R.id.x6).layoutParams
      // The ratio is applied only to views inside a ConstraintLayout; reassigning layoutParams
      // triggers a new layout.
      if (layoutParam != null && layoutParam is ConstraintLayout.LayoutParams) {
        layoutParam.dimensionRatio = ratio
        containerView.findViewById<FrameLayout>(R.id.x6).layoutParams = layoutParam
      }
      val previewLayoutParam = containerView.findViewById<BlurView>(R.id.w6).layoutParams
      if (previewLayoutParam != null && previewLayoutParam is ConstraintLayout.LayoutParams) {
        previewLayoutParam.dimensionRatio = ratio
        containerView.findViewById<BlurView>(R.id.w6).layoutParams = previewLayoutParam
      }
    }
  }

  fun onEventMainThread(event: VideoOnResumeOrPauseEvent) {
    // Only pause is forwarded to the player; resume events are ignored here.
    if (!event.isResumed) {
      playerController?.onHostPause()
    }
  }

  companion object {
    fun create(
      inflater: LayoutInflater,
      parent: ViewGroup
    ): VideoFeedItemHolder {
      // attachToRoot is false because RecyclerView attaches holder views itself.
      return VideoFeedItemHolder(
          inflater.inflate(R.layout.b1, parent, false))
    }

    // Maps a width / height ratio to the nearest supported dimension ratio
    fun ratioToString(ratio: Float): String {
      // Examples: 16/9 ≈ 1.78 gives "H,16:9"; 1.45 gives "H,3:2"; 4/3 gives "H,4:3"; exactly 1.0
      // gives "H,1:1"; exactly 0.75 gives "H,3:4".
      return when {
        ratio >= 1.5 -> "H,16:9"
        ratio > 1.4 -> "H,3:2"
        ratio > 1f -> "H,4:3"
        ratio > 3 / 4.toDouble() -> "H,1:1"
        else -> "H,3:4"
      }
    }
  }
}
