/*
 * Binds one Dailymotion feed card: bindVideo fills in the text, counters and cover image, then
 * updatePlayback creates a PlayerWebView in the playerWrapper frame if there isn't one, wires its
 * events and loads the current video. Player events hide the cover once playback is ready, time
 * each play from PlayEvent to pause or end for logging, and post list-action, mute and full-screen
 * events on the Train bus. The holder registers itself on the bus in updatePlayback and reacts to
 * focus loss, forced pause or resume, and returning progress. bindVideo must run before
 * updatePlayback, because the player only loads a video once currentVideo is set.
 */
package com.weldetra.android.video.dailymotion

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dailymotion.android.player.sdk.PlayerWebView
import com.dailymotion.android.player.sdk.events.EndEvent
import com.dailymotion.android.player.sdk.events.FullScreenToggleRequestedEvent
import com.dailymotion.android.player.sdk.events.PauseEvent
import com.dailymotion.android.player.sdk.events.PlayEvent
import com.dailymotion.android.player.sdk.events.PlaybackReadyEvent
import com.dailymotion.android.player.sdk.events.VolumeChangeEvent
import com.facebook.drawee.view.SimpleDraweeView
import com.weldetra.android.prime.R
import com.weldetra.android.prime.utils.TimeUtil
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.events.DailyMotionForceSwitchStatusEvent
import com.weldetra.android.video.events.DailyMotionVideoListActionEvent
import com.weldetra.android.video.events.PlayerFullScreenEvent
import com.weldetra.android.video.events.PlayerMuteEvent
import com.weldetra.android.video.events.PlayerUpdateProgressEvent
import com.weldetra.android.video.events.VideoListActionType
import com.weldetra.android.video.events.VideoLoseFocusEvent
import com.weldetra.android.video.events.VideoSwitchEvent
import com.weldetra.android.video.utils.NumberUtils
import com.weldetra.android.video.videolist.VideoFeedAdapter
import com.weldetra.log.Blaster
import com.squareup.picasso.Picasso

import timber.log.Timber

class DailyMotionVideoHolder(
  private val card: DailyMotionItemCard
) : VideoFeedAdapter.BaseVideoFeedItemHolder(card) {

  /**
   * Compared with the incoming position in onPositionChanged; bindVideo resets it to -1.
   */
  private var position = -1
  var currentVideo: DailyMotionVideo? = null
  /**
   * Epoch milliseconds of the last PlayEvent, or -1 while no play is being timed; reportPlayEnd
   * checks for -1 so that a pause followed by an end is reported only once.
   */
  private var playStartTime: Long = -1
  /**
   * Created by updatePlayback, then released and nulled by onPositionChanged for the final player,
   * so every use goes through a safe call.
   */
  private var playerWebView: PlayerWebView? = null
  private val fromPage = "dailymotion_list_page"

  companion object {
    fun create(inflater: LayoutInflater, parent: ViewGroup) =
      DailyMotionVideoHolder(DailyMotionItemCard(inflater.context))
  }

  fun getItemView(): View {
    return card
  }

  fun getCard() = card

  fun getTopicId(): Long? {
    return currentVideo?.topicId
  }

  /**
   * Divides the player position by the duration, so position 30 of duration 120 gives 25. Returns
   * 0 when there is no player or the duration is zero, which also avoids dividing by zero.
   */
  fun getProgressPercent(): Int {
    val webView = playerWebView

    return if (webView != null && webView.duration > 0) {
      (webView.position / webView.duration * 100).toInt()
    } else {
      0
    }
  }

  // Reports the play length since the last play start; does nothing if no play is running.
  private fun reportPlayEnd(video: DailyMotionVideo) {
    if (playStartTime < 0) {
      return
    }

    // Whole seconds, truncated: a play of 2,900 ms logs 2.
    val playLength = (System.currentTimeMillis() - playStartTime) / 1000

    // Cleared before logging, so the next report is skipped until another PlayEvent sets a new
    // start.
    playStartTime = -1

    Blaster.logEvent(
      "ugc_video_dailymotion_play_end", "topic_id",
      video.topicId.toString(), "play_length", playLength.toString(), "from_page", fromPage
    )
  }

  fun loadThumbnail(
    context: Context,
    video: DailyMotionVideo,
    picasso: Picasso
  ) {
    // Cancels any pending load into the reused cover and clears the image, so the previous video's
    // picture does not show while the new one loads.
    picasso.cancelRequest(itemView.findViewById<ImageView>(R.id.ivCover))
    itemView.findViewById<ImageView>(R.id.ivCover).setImageBitmap(null)

    // Screen width picks the thumbnail and sets a 16:9 resize; for example, 1080 wide gives 1080
    // by 607.
    val maxSize = context.resources.displayMetrics.widthPixels

    // With no thumbnail URL, the cover stays cleared but visible.
    if (!TextUtils.isEmpty(video.getThumbnail(maxSize))) {
      val request = picasso.load(video.getThumbnail(maxSize))
          .resize(maxSize, maxSize * 9 / 16)
      request.into(itemView.findViewById<ImageView>(R.id.ivCover))
    }
    itemView.findViewById<ImageView>(R.id.ivCover).visibility = View.VISIBLE
  }

  fun bindVideoInfo(
    position: Int,
    video: DailyMotionVideo,
    context: Context
  ) {
    val resource = context.resources

    itemView.findViewById<TextView>(R.id.tvUserName).text = video.ownerName

    if (!TextUtils.isEmpty(video.ownerDescription)) {
      itemView.findViewById<TextView>(R.id.tvDesc).text = video.ownerDescription
      itemView.findViewById<TextView>(R.id.tvDesc).visibility = View.VISIBLE
    } else {
      itemView.findViewById<TextView>(R.id.tvDesc).visibility = View.GONE
    }

    // hideUserSection is nullable; only an explicit true hides the avatar block.
    if (video.hideUserSection == true) {
      itemView.findViewById<ConstraintLayout>(R.id.clAvatarInfo).visibility = View.GONE
    } else {
      itemView.findViewById<ConstraintLayout>(R.id.clAvatarInfo).visibility = View.VISIBLE
    }

    // Uses the avatar view's measured width, which is 0 if the view has not been measured yet.
    itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar)
        .setImageURI(video.getAvatar(itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar).measuredWidth))

    itemView.findViewById<TextView>(R.id.tvVideoTitle).text = video.title

    val viewsCount = NumberUtils.formatCount(video.viewsCnt, R.plurals.video_views_count, resource)
    var status = viewsCount

    // A value of 0 means there is no reply, so the status shows only the view count; otherwise the
    // time is multiplied by 1000 before it is formatted.
    if (video.lastReplyTime != 0L) {
      val lastReplyTime = resource.getString(
          R.string.last_reply_time,
          TimeUtil.getRelativeTime(video.lastReplyTime * 1000)
      )

      status = resource.getString(R.string.views_and_last_reply, viewsCount, lastReplyTime)
    }

    itemView.findViewById<TextView>(R.id.tvStatus).text = status

    // A count of zero shows the plain label; any other count uses the plural string, for example 3
    // with upvote_count.
    itemView.findViewById<TextView>(R.id.tvUpvote).text = if (video.upvotesCnt == 0)
      resource.getString(R.string.upvote) else
      resource.getQuantityString(
          R.plurals.upvote_count,
          video.upvotesCnt, video.upvotesCnt
      )

    itemView.findViewById<TextView>(R.id.tvComment).text = if (video.commentsCnt == 0)
      resource.getString(R.string.comment) else
      resource.getQuantityString(
          R.plurals.comment_count,
          video.commentsCnt, video.commentsCnt
      )

    itemView.findViewById<TextView>(R.id.tvUpvote).setCompoundDrawablesWithIntrinsicBounds(
        if (video.liked) R.drawable.ic_upvoted else R.drawable.ic_upvote,
        0,
        0,
        0
    )

    // Each listener captures this bind's video and position and posts the clicked view as the
    // anchor; binding again replaces these listeners.
    itemView.findViewById<TextView>(R.id.tvUpvote).setOnClickListener {
      Blaster.logEvent(
          "button_click_dailymotion_video_upvote",
          "topic_id", video.topicId.toString(),
          "from_page", fromPage
      )
      Train.getInstance()
          .post(
              DailyMotionVideoListActionEvent(
                  video, position, VideoListActionType.VOTE,
                  itemView.findViewById<TextView>(R.id.tvUpvote)
              )
          )
    }

    itemView.findViewById<TextView>(R.id.tvComment).setOnClickListener {
      Blaster.logEvent(
          "button_click_dailymotion_video_comment",
          "topic_id", video.topicId.toString(),
          "from_page", fromPage
      )
      Train.getInstance()
          .post(
              DailyMotionVideoListActionEvent(
                  video, position, VideoListActionType.VIEW_COMMENTS,
                  itemView.findViewById<TextView>(R.id.tvComment)
              )
          )
    }

    itemView.findViewById<ImageButton>(R.id.ibMore).setOnClickListener {
      Train.getInstance()
          .post(
              DailyMotionVideoListActionEvent(
                  video, position, VideoListActionType.MENU,
                  itemView.findViewById<ImageButton>(R.id.ibMore)
              )
          )
    }
  }

  /**
   * The event handler captures the given video and position, so it has to be attached again
   * whenever the player loads a different video, which updatePlayback does.
   */
  fun attachPlayerListener(
    position: Int,
    video: DailyMotionVideo
  ) {
    playerWebView?.setOnClickListener {
      playerWebView?.togglePlay()
    }

    playerWebView?.setEventListener { event ->
      when (event) {
        is PlaybackReadyEvent -> {
          // Ready: hides the spinner and the cover so the web view shows.
          itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
          itemView.findViewById<ImageView>(R.id.ivCover).visibility = View.GONE
        }
        is PlayEvent -> {
          // Starts timing the play that reportPlayEnd will measure.
          playStartTime = System.currentTimeMillis()
          Blaster.logEvent(
              "ugc_video_dailymotion_play_start",
              "topic_id", video.topicId.toString(),
              "from_page", fromPage
          )
        }
        is PauseEvent -> {
          reportPlayEnd(video)
        }
        is EndEvent -> {
          // At the end of a video, reports the play, shows the cover again and asks the list to
          // play the next item, with no anchor view.
          reportPlayEnd(video)
          itemView.findViewById<ImageView>(R.id.ivCover).visibility = View.VISIBLE
          Train.getInstance().post(DailyMotionVideoListActionEvent(video, position, VideoListActionType.PLAY_NEXT, null))
        }
        is VolumeChangeEvent -> {
          Train.getInstance().post(PlayerMuteEvent(event.isMuted, video.topicId))
        }
        is FullScreenToggleRequestedEvent -> {
          // Posts the current player position, or 0.0 if there is no player, so the full-screen
          // player can continue from that point.
          playerWebView?.setFullscreenButton(true)
          Train.getInstance()
              .post(PlayerFullScreenEvent(video, playerWebView?.position ?: 0.0, video.videoId))
          Blaster.logEvent(
              "button_click_dailymotion_video_expand",
              "topic_id", video.topicId.toString(),
              "from_page", fromPage
          )
        }
      }
    }

  }

  /**
   * Focus loss is passed on, with isLostFocus used as finalPlayer.
   */
  fun onEventMainThread(evt: VideoLoseFocusEvent) {
    onPositionChanged(evt.isLostFocus, evt.position)
  }

  fun bindVideo(
    position: Int,
    video: DailyMotionVideo,
    context: Context,
    picasso: Picasso
  ) {
    // The position argument only reaches the click listeners in bindVideoInfo; the field itself is
    // reset.
    this.position = -1

    bindVideoInfo(position, video, context)

    // Reloads the thumbnail only when no topic was bound before or the topic has changed; binding
    // the same topic again keeps the cover that is already loaded.
    if (currentVideo?.topicId == null || video.topicId != currentVideo?.topicId) {
      loadThumbnail(context, video, picasso)
    }
    currentVideo = video
  }

  fun updatePlayback(autoPlay: Boolean) {

    // At most one player per holder while it is alive; it fills the wrapper and replaces anything
    // already in it.
    if (playerWebView == null) {
      val webView = PlayerWebView(card.context)
      playerWebView = webView
      webView.loadDefaultEmbed()
      itemView.findViewById<FrameLayout>(R.id.playerWrapper).removeAllViews()
      playerWebView?.layoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      itemView.findViewById<FrameLayout>(R.id.playerWrapper).addView(playerWebView)
    }

    if (autoPlay) {
      playerWebView?.setPlayWhenReady(true)
    } else {
      playerWebView?.setPlayWhenReady(false)
    }

    // Without a bound video the player exists but loads nothing.
    val video = currentVideo ?: return

    // Uses adapterPosition rather than the position given to bindVideo.
    attachPlayerListener(adapterPosition, video)

    playerWebView?.loadVideo(video.videoId)
    // The spinner stays until PlaybackReadyEvent hides it.
    itemView.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE

    // The check prevents double registration; onPositionChanged unregisters for the final player.
    if (!Train.getInstance().isRegistered(this)) {
      Train.getInstance().register(this)
    }
  }

  fun onEventMainThread(evt: DailyMotionForceSwitchStatusEvent) {
    // Forced switching pauses; otherwise playback resumes only while the card is attached.
    if (evt.forceSwitch) {
      playerWebView?.pause()
    } else {
      if (card.attached) {
        playerWebView?.play()
      }
    }
  }

  fun onEventMainThread(evt: PlayerUpdateProgressEvent) {
    // Only the attached card playing the same video id reacts; progress is divided by 1000, so
    // 45000 seeks to 45.
    if (evt.id == playerWebView?.videoId && card.attached) {
      playerWebView?.setFullscreenButton(false)
      playerWebView?.seek(evt.progress / 1000)
      playerWebView?.play()
    }
  }

  /**
   * Acts only when the position changes: it ends the play report, logs the title, posts the
   * progress and topic id (0 if none) and pauses. A final player is also unregistered and
   * released, and the next updatePlayback builds a new one.
   */
  fun onPositionChanged(finalPlayer: Boolean, newPosition: Int = position) {
    if (position != newPosition) {
      currentVideo?.let { reportPlayEnd(it) }

      Timber.tag("daily-motion").d(
          "user view title: %s",
          currentVideo?.title.toString()
      )
      Train.getInstance().post(VideoSwitchEvent(getProgressPercent(), getTopicId() ?: 0L))
      playerWebView?.pause()
      if (finalPlayer) {
        Train.getInstance().unregister(this)
        playerWebView?.release()
        playerWebView = null

      }
    }
  }
}
