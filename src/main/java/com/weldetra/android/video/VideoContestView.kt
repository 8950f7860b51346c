/*
 * Shows a horizontal strip of contest cards ending in one "add video" card, under a title that is
 * either HTML text or a live countdown. initView inflates the layout, wires the ContestAdapter and
 * the spacing decoration, and sets a default title; setVideoContests later feeds the adapter and
 * replaces that title. The VideoPrefs instance shared by view and adapter records opened contests:
 * an unopened card shows a spinning ring each time it attaches, while an opened one shows a static
 * ring. setListener hands the listener to the adapter, whose add card calls it on tap.
 */
package com.weldetra.android.video

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.weldetra.android.prime.R
import com.weldetra.android.video.prefs.VideoPrefs
import com.weldetra.android.video.rest.Contest
import com.weldetra.android.video.rest.ContestResult
import com.weldetra.android.video.utils.ResourceUtils
import com.weldetra.android.video.videolist.VideoListActivity2
import com.weldetra.log.Blaster

class VideoContestView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
  : LinearLayout(context, attrs, defStyleAttr) {

  private lateinit var videoPrefs: VideoPrefs
  private lateinit var viewManager: RecyclerView.LayoutManager
  private lateinit var viewAdapter: ContestAdapter
  private lateinit var listener: AddVideoListener
  /**
   * Kept so a later setVideoContests call can cancel the running countdown.
   */
  private var countdownTimer: CountDownTimer? = null

  init {
    initView(context)
  }

  /**
   * Whole days win outright: 90061 seconds gives "1 days". Otherwise the remainder is split into
   * hours, minutes and seconds: 3725 gives hour 1, min 2, sec 5, printed as "1:2:5".
   */
  fun formatTimeLeft(seconds: Long): String {
    val day = seconds / (24*60*60)
    if (day > 0) {
      return "$day days"
    }
    val hour = seconds % (24*60*60) / (60*60)
    val min = seconds % (24*60*60) % (60*60) / 60
    val sec = seconds % (24*60*60) % (60*60) % 60
    return "$hour:$min:$sec"
  }

  private fun initView(context: Context) {
    View.inflate(context, R.layout.view_video_contest, this)

    videoPrefs = VideoPrefs(context)

    viewAdapter = ContestAdapter(videoPrefs, context)
    viewManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    // Wider spacing before the first and after the last item.
    val itemDeco = object : RecyclerView.ItemDecoration() {
      val spacing = ResourceUtils(context).dpToPx(8)
      val edgeSpacing = ResourceUtils(context).dpToPx(16)
      // With two contests there are three items: position 0 gets left 16dp and right 8dp, position
      // 1 gets right 8dp, and position 2, the add card, gets right 16dp.
      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        var itemCount = 0
        val adapter = parent.adapter
        if (adapter != null) {
          itemCount = adapter.itemCount
        }
        if (position == 0) {
          outRect.left = edgeSpacing
        }
        // The last position takes the else case below, so its right edge gets the wider spacing
        // instead.
        if (position < itemCount - 1) {
          outRect.right = spacing
        }
        if (position == itemCount - 1) {
          outRect.right = edgeSpacing
        }
      }
    }

    findViewById<RecyclerView>(R.id.contestList).apply {
      layoutManager = viewManager
      adapter = viewAdapter
    }

    findViewById<RecyclerView>(R.id.contestList).addItemDecoration(
        itemDeco
    )

    val title: SpannableString =
        SpannableString("Join to win free Acme Supreme!")
    // The first 12 characters stay normal weight and everything after them is bold.
    title.setSpan(StyleSpan(Typeface.NORMAL), 0, 12,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    title.setSpan(
        StyleSpan(Typeface.BOLD), 12, title.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    findViewById<TextView>(R.id.contestTitle).text = title
  }

  fun setListener(listener: AddVideoListener) {
    this.listener = listener
    viewAdapter.addVideoListener = listener
  }

  fun setVideoContests(
    contest: ContestResult) {
    viewAdapter.setData(contest.contests, contest.profileImage)
    // A timer from an earlier call would keep writing its countdown over the new title.
    countdownTimer?.cancel()
    val description = contest.description
    // "pure_text" shows the description text as HTML. Any other type treats extraInt as an end
    // time in epoch seconds and counts down to it.
    if (description.type == "pure_text") {
      findViewById<TextView>(R.id.contestTitle).text = HtmlCompat.fromHtml(description.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    } else {
      // The duration is the end time minus now. For an end time 100 seconds away, the timer runs
      // 100000 ms and ticks once a second.
      val countdownTimer = object : CountDownTimer(
          description.extraInt * 1000L -
              System.currentTimeMillis(), 1000) {

        override fun onTick(millisUntilFinished: Long) {
          // Each tick shows the remaining whole seconds, formatted by formatTimeLeft, in bold
          // inside the title.
          val timeLeft = formatTimeLeft(millisUntilFinished / 1000)
          val timerString = "New contests in <b>$timeLeft</b>"
          findViewById<TextView>(R.id.contestTitle).text = HtmlCompat.fromHtml(timerString, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        // Nothing runs on finish, so the title keeps the text of the last tick.
        override fun onFinish() {
        }
      }
      countdownTimer.start()
      this.countdownTimer = countdownTimer
    }
  }

  /**
   * Binds contests first, then the add card in the final slot. Per-card ring state comes from
   * VideoPrefs and from holder.tag, which is set in onBindViewHolder and read again in
   * onViewAttachedToWindow.
   */
  class ContestAdapter(private val videoPrefs: VideoPrefs, private val context: Context) : RecyclerView.Adapter<ContestAdapter.ViewHolder>() {

    private val dataList = ArrayList<Contest>()
    var addVideoListener: AddVideoListener? = null
    /**
     * Read only when the add card is bound. An empty or null value hides the avatar.
     */
    private var profileImage: String? = null

    class ViewHolder(val itemLayout: ViewGroup) : RecyclerView.ViewHolder(itemLayout) {
      /**
       * Holds the contest tag or "AddVideo". RecyclerView binds a holder before attaching it, so
       * it is set before onViewAttachedToWindow reads it.
       */
      lateinit var tag: String
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

      return if (viewType == 1) {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_video, parent, false) as ViewGroup
        ViewHolder(layout)
      } else {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_contest, parent, false) as ViewGroup
        ViewHolder(layout)
      }
    }

    /**
     * Replaces the whole list rather than merging. The profile image is stored before the next
     * layout pass binds the add card, which reads it then.
     */
    fun setData(newData: List<Contest>, profileImage : String?) {
      dataList.clear()
      dataList.addAll(newData)
      notifyDataSetChanged()
      this.profileImage = profileImage
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      if (getItemViewType(position) == 0) {
        val item = dataList[position]
        bindBackgroundImage(holder.itemLayout.findViewById(R.id.bgImage), item.backgroundImage)
        holder.itemLayout.findViewById<SimpleDraweeView>(R.id.logo).setImageURI(item.logo)
        holder.itemLayout.findViewById<TextView>(R.id.contestName).text = "${item.name}"
        holder.itemLayout.findViewById<TextView>(R.id.videoCount).text = "${item.joinedDisplay} videos"
        holder.itemLayout.findViewById<TextView>(R.id.viewCount).text = "${item.viewsDisplay} views"
        // The tap reads dataList at the bound position. Opening marks the contest viewed, and
        // hideLoading switches the ring right away instead of waiting for a rebind.
        holder.itemLayout.setOnClickListener {
          openContest(dataList[position], holder)
          hideLoading(holder.itemLayout)
        }
        holder.tag = item.tag

        // A contest opened earlier starts with the static ring. Unopened ones get the spinner when
        // attached.
        if (videoPrefs.viewedVideoContests.contains(holder.tag)) {
          hideLoading(holder.itemLayout)
        }
      } else {
        holder.tag = "AddVideo"
        holder.itemLayout.setOnClickListener {
          addVideoListener?.
          onVideoAdded()
          Blaster.logEvent("button_click_ugc_video_add_your_video_home")
        }
        // INVISIBLE rather than GONE keeps the card's layout the same whether or not an avatar is
        // shown.
        if (!profileImage.isNullOrEmpty()) {
          holder.itemLayout.findViewById<SimpleDraweeView>(R.id.profileImage).setImageURI(profileImage)
          holder.itemLayout.findViewById<SimpleDraweeView>(R.id.profileImage).visibility = View.VISIBLE
          holder.itemLayout.findViewById<CardView>(R.id.profileImageCard).visibility = View.VISIBLE
        } else {
          holder.itemLayout.findViewById<SimpleDraweeView>(R.id.profileImage).visibility = View.INVISIBLE
          holder.itemLayout.findViewById<CardView>(R.id.profileImageCard).visibility = View.INVISIBLE
        }

      }
    }

    /**
     * Logs the open event with the contest counters. It marks the tag viewed before launching, so
     * the card shows as opened on return. The adapter's context must be an Activity or the cast
     * throws. The activity gets a copy of the current list plus the tapped contest, with bgImage
     * as the shared element.
     */
    fun openContest(
      contest: Contest,
      holder: ViewHolder) {
      val params: MutableMap<String, String> = HashMap()
      params["from_page"] = "home"
      params["tag_source"] = contest.tag
      params["display_play"] = contest.viewsDisplay
      params["play_amount"] = contest.views
      params["display_joined"] = contest.topicsCountDisplay
      params["joined_amount"] = contest.joined
      Blaster.logEvent("button_click_ugc_video_flow_open", params)

      videoPrefs.markContestViewed(contest.tag)
      VideoListActivity2.startWithSharedElement(
          context as Activity,
          holder.itemLayout.findViewById(R.id.bgImage),
          ArrayList(dataList),
          contest, "home")
    }

    // One extra item at the end for the "add video" card.
    override fun getItemCount(): Int {
      return dataList.size + 1
    }

    // 0 = contest item, 1 = "add video" card.
    override fun getItemViewType(position: Int): Int {
      // With three contests, positions 0 to 2 return 0 and position 3 returns 1.
      return if (position < dataList.size) {
        0
      } else {
        1
      }
    }

    /**
     * Runs each time a card scrolls back into view, so unopened contest cards restart their
     * spinner. Opened cards and the add card are skipped.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
      super.onViewAttachedToWindow(holder)
      if (!videoPrefs.viewedVideoContests.contains(holder.tag) && !(holder.tag == "AddVideo")) {
        showLoading(holder.itemLayout)
      }
    }

    fun bindBackgroundImage(draweeView : SimpleDraweeView, url : String) {
      val controller: AbstractDraweeController<*, *> =
          Fresco.newDraweeControllerBuilder()
              .setUri(url)
              .setAutoPlayAnimations(true) // if the image is animated
              .build()
      draweeView.setController(controller)
    }

    /**
     * Shows the rotating colorful ring and hides the viewed ring. hideLoading does the reverse and
     * stops the rotation.
     */
    fun showLoading(itemView: View) {
      itemView.findViewById<ImageView>(R.id.colorfulCircle).visibility = View.VISIBLE
      itemView.findViewById<SimpleDraweeView>(R.id.viewedCircle).visibility = View.GONE
      startRotation(itemView.findViewById(R.id.colorfulCircle))
    }

    fun hideLoading(itemView: View) {
      itemView.findViewById<ImageView>(R.id.colorfulCircle).visibility = View.GONE
      itemView.findViewById<ImageView>(R.id.colorfulCircle).clearAnimation()
      itemView.findViewById<SimpleDraweeView>(R.id.viewedCircle).visibility = View.VISIBLE
    }

    fun startRotation(view: View) {
      // Clearing first keeps repeated attaches from stacking animations on the same view.
      view.clearAnimation()
      // Turns one full circle around the view's centre, taking 3000 ms at constant speed and
      // repeating until hideLoading clears it.
      val rotate = RotateAnimation(
          0f, 360f,
          Animation.RELATIVE_TO_SELF, 0.5f,
          Animation.RELATIVE_TO_SELF, 0.5f
      )

      rotate.interpolator = LinearInterpolator()
      rotate.duration = 3000
      rotate.repeatCount = Animation.INFINITE
      view.startAnimation(rotate)
    }

  }
}
