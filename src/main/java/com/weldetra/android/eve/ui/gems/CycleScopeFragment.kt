/*
 * Shows one day's cycle scope (text, image, scores, quote and weekly mood chart) as a header above
 * a paged list of comments, and lets the user share the header as an image. onAttach injects
 * dependencies, and onViewCreated inflates the header separately and hands it to
 * GemCommentsAdapter. It then loads the first comment page, ties the premium covers to premium
 * status and fills the header through showScope. Comment paging keeps its state in sortBy, topic
 * and the adapter's cursor, and a load from cursor 0 replaces the list. awaitingReply is set when
 * the reply screen is opened and is checked in onResume against a sticky ReplyCreatedEvent to
 * decide whether to reload.
 */
package com.weldetra.android.eve.ui.gems

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.react.bridge.Arguments
import com.weldetra.android.eve.R
import com.weldetra.android.eve.account.AccountManager
import com.weldetra.android.eve.api.user.UserApi
import com.weldetra.android.eve.api.user.UserClient
import com.weldetra.android.eve.db.cache.DataItemCache
import com.weldetra.android.eve.db.model.DailyScope
import com.weldetra.android.eve.gems.Emojis
import com.weldetra.android.eve.gems.GemType
import com.weldetra.android.eve.gems.GemsManager
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.model.UserManager
import com.weldetra.android.eve.model.gems.GemReplies
import com.weldetra.android.eve.model.quiz.QuizShare
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.eve.ui.ads.GemAdsFragment
import com.weldetra.android.eve.ui.utils.EmojiUtil
import com.weldetra.android.eve.util.IntentUtils
import com.weldetra.android.eve.util.LoggingUtil
import com.weldetra.android.eve.util.PixelUtil
import com.weldetra.android.eve.util.ShareUtil
import com.weldetra.android.eve.util.ShortcutUtil
import com.weldetra.android.freeway.pubsub.event.ReplyCreatedEvent
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.freeway.util.RnMapUtil
import com.weldetra.android.prime.community.bean.Topic
import com.weldetra.android.prime.community.bean.TopicReply
import com.weldetra.android.prime.user.AccountMissingHandler
import com.weldetra.android.trion.base.FragmentLifeCycleEvent
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.android.trion.rx.WebFailAction
import com.weldetra.android.trion.rx.WebSuccessAction
import com.weldetra.android.trion.utils.FrescoUtil
import com.weldetra.android.trion.utils.RXUtils
import com.weldetra.log.Blaster
import dagger.android.support.AndroidSupportInjection
import de.greenrobot.event.EventBus
import java.io.File
import java.util.Random
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the adapter's ActionEventListener, so the sort, load-more, comment, reply and share
 * callbacks below come from GemCommentsAdapter.
 */
class CycleScopeFragment : GemAdsFragment(), GemCommentsAdapter.ActionEventListener {

  private var imageReady = false
  lateinit var adapter: GemCommentsAdapter
  /**
   * The same list instance is passed to the adapter's constructor in onViewCreated.
   */
  private var comments: MutableList<TopicReply> = arrayListOf()
  private var topic: Topic? = null
  /**
   * Sent with every comment request and mirrored into adapter.commentSortBy, so both must change
   * together, as the two sort handlers do.
   */
  private var sortBy = GemReplies.CommentSortBy.UPVOTES
  /**
   * Set when a reply flow starts. onResume reloads the first page only if this is set and a sticky
   * ReplyCreatedEvent exists, then always clears it.
   */
  private var awaitingReply = false
  /**
   * Each row is a set of decoration view ids shown together on the shared image. Row 0 is empty,
   * so picking it shows only the title.
   */
  private val decorationIds = arrayOf(
      intArrayOf(),
      intArrayOf(R.id.brush_right_bottom, R.id.brush_right_top),
      intArrayOf(R.id.brush_right_bottom),
      intArrayOf(R.id.brush_right_bottom, R.id.brush_right_middle),
      intArrayOf(R.id.brush_left_bottom, R.id.brush_middle_bottom))
  /**
   * Remembers which decoration row was shown, so hideRandomDecoration hides exactly the same
   * views.
   */
  private var randomIndex = 0
  /**
   * Gap in dp that the image-layout offset in showScope aims to keep between the visible image and
   * its neighbouring views.
   */
  val spacingDp = 8
  /**
   * Written into the external cache dir; each share overwrites the previous file.
   */
  private val imageFileName = "cycle_scope.jpg"

  private lateinit var appPrefs: AppPrefs

  private lateinit var cycleScopeView: View

  @Inject lateinit var gemsManager: GemsManager
  @Inject lateinit var userClient: UserClient
  @Inject lateinit var dataItemCache: DataItemCache
  @Inject lateinit var userManager: UserManager
  @Inject lateinit var accountMissingHandler: AccountMissingHandler
  @Inject lateinit var emojis: Emojis
  @Inject lateinit var userApi: UserApi
  @Inject lateinit var accountManager: AccountManager
  @Inject lateinit var app: Application

  override fun onPremiumLost(): Boolean {
    adapter.refreshAdsVisibility()
    return true
  }

  /**
   * Only marks that a reply may follow; opening the reply screen happens elsewhere.
   */
  override fun onReplyClick() {
    awaitingReply = true
  }

  override fun onShareClick() {
    shareCycleScope()
  }

  /**
   * Does nothing until a page of comments has set topic. The topic goes to the reply screen as a
   * React Native map, flagged with gem_topic.
   */
  override fun onCommentClick() {
    if (topic == null) return
    val topicMap = Arguments.createMap()
    topicMap.putMap("topic", RnMapUtil.convertObjectToWritableMap(topic!!))
    topicMap.putBoolean("gem_topic", true)
    NativeNavigatorUtil.openReplyCreate(activity!!, topicMap)
    awaitingReply = true
  }

  /**
   * Uses the cursor the adapter received from the last response's nextOffset.
   */
  override fun onLoadMore() {
    loadComments(adapter.cursor)
  }

  /**
   * Clears the adapter and reloads from cursor 0 so the list restarts in the new order.
   */
  override fun onTopSortSelected() {
    sortBy = GemReplies.CommentSortBy.UPVOTES
    adapter.commentSortBy = sortBy
    adapter.clearComments()
    loadComments(0L)
  }

  override fun onNewSortSelected() {
    sortBy = GemReplies.CommentSortBy.TIME
    adapter.commentSortBy = sortBy
    adapter.clearComments()
    loadComments(0L)
  }

  override fun onAttach(context: Context) {
    // Injection happens before super.onAttach, as dagger-android requires for support fragments.
    // AppPrefs is created here so onResume can read it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)

    appPrefs = AppPrefs(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    ContextCompat.getColor(context!!, R.color.green)
    ContextCompat.getColor(context!!, R.color.coral)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.share_menu, menu)
  }

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_cycle_scope, container, false)
  }

  /**
   * Reloads the first page so a newly created reply appears. Delivery on the main thread follows
   * the greenrobot EventBus naming convention.
   */
  fun onEventMainThread(evt: ReplyCreatedEvent) {
    Timber.i("ReplyCreated")
    loadComments(0L)
  }

  /**
   * Starts the share but still returns the superclass result rather than true.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_share) shareCycleScope()
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // renderAndShare sets this flag after a successful share. Resetting it here makes the thanks
    // toast appear only once.
    if (appPrefs.cycleScopeShared) {
      showToastResourceOnUiThread(R.string.thanks_for_share, Toast.LENGTH_SHORT)
      appPrefs.setCycleScopeShared(false)
    }
    if (awaitingReply
        && EventBus.getDefault().getStickyEvent(ReplyCreatedEvent::class.java) != null) {
      Timber.d("replyCreated")
      loadComments(0L)
    }

    awaitingReply = false

    // Reports a view of the cycle scope on every resume. Errors are only logged, and the
    // subscription ends when the fragment is destroyed.
    userApi.viewCycleScope(accountManager.authToken)
        .compose(bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .compose(RXUtils.ioToMain())
        .subscribe ({}, { e -> Timber.e(e.message) })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Inflated with no parent: this view is not in the fragment's layout and is shown only as the
    // adapter's header.
    cycleScopeView = View.inflate(activity, R.layout.layout_cycle_scope, null)

    // Fills the share line with the same emoji code point three times.
    cycleScopeView.findViewById<TextView>(R.id.shareTextLike).text =
        getString(R.string.cycle_scope_share_like,
            EmojiUtil.codePointToString(0x1F60D) + EmojiUtil.codePointToString(0x1F60D) +
                EmojiUtil.codePointToString(0x1F60D))

    val args = arguments
    // Requires arguments, which newInstance supplies. The value is passed to the adapter with each
    // comment page.
    shareCount = args!!.getInt("share_count", 0)

    val gemComment = view.findViewById<RecyclerView>(R.id.gemComment)
    adapter = GemCommentsAdapter(this,
        cycleScopeView,
        comments, gemComment)
    // Uses the same colour as the end of the header gradient built in showScope.
    adapter.setAdBackgroundColor(0xFFFFCD88.toInt())

    gemComment.layoutManager = LinearLayoutManager(activity)
    gemComment.adapter = adapter

    adapter.setActionEventListener(this)
    adapter.commentSortBy = sortBy
    // Returns early without a request when gemsManager has no cycle scope.
    loadComments(0L)

    view.findViewById<View>(R.id.addCommentFloatingActionButton).setOnClickListener(object: View.OnClickListener {
      override fun onClick(v: View?) {
        // Temporary users get the account prompt with request code 1002 instead of the reply
        // screen.
        if (userManager!!.isTemporary) {
          accountMissingHandler.onAccountMissing(activity, 1002)
          return
        }
        if (topic != null) {
          Blaster.logEvent("button_click_frm_add_comment",
              "topic_id", topic!!.id.toString())
        }

        onCommentClick()
      }
    })

    // The cover and bottom title share the source tag cyclescope1, while the other cover and top
    // title below use cyclescope2.
    cycleScopeView.findViewById<View>(R.id.premiumCover0).setOnClickListener {
      launchPremiumFrom("cyclescope1")
    }

    cycleScopeView.findViewById<View>(R.id.cycleScopeTitleBottom).setOnClickListener {
      launchPremiumFrom("cyclescope1")
    }

    cycleScopeView.findViewById<View>(R.id.premiumCover1).setOnClickListener {
      launchPremiumFrom("cyclescope2")
    }

    cycleScopeView.findViewById<View>(R.id.cycleScopeTitleTop).setOnClickListener {
      launchPremiumFrom("cyclescope2")
    }

    // Bound to the view lifecycle. Non-premium users see both covers, and the button text switches
    // to the discount wording when plan items exist.
    PremiumManager.getPremiumStatusLiveData().observe(viewLifecycleOwner, Observer {
      cycleScopeView.findViewById<LinearLayout>(R.id.premiumCover0).visibility =
          if (!it) View.VISIBLE else View.GONE

      cycleScopeView.findViewById<LinearLayout>(R.id.premiumCover1).visibility =
          if (it) View.GONE else View.VISIBLE

      val btnStringResId =
          if (PremiumManager.hasPlanItems()) R.string.cycle_scope_try_it_free_has_discount
          else R.string.cycle_scope_try_it_free

      cycleScopeView.findViewById<TextView>(R.id.cycleScopeTitleBottom)
          .setText(btnStringResId)

      cycleScopeView.findViewById<TextView>(R.id.cycleScopeTitleTop)
          .setText(btnStringResId)
    })

    showScope(gemsManager.cycleScope)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private var dailyScope: DailyScope? = null
  private var shareCount = 0

  /**
   * Undoes showRandomDecoration using the stored randomIndex, so it must run after that call and
   * before the index changes again.
   */
  private fun hideRandomDecoration() {

    for (decorationId in decorationIds[randomIndex]) {
      cycleScopeView.findViewById<View>(decorationId).visibility = View.GONE
    }

    cycleScopeView.findViewById<TextView>(R.id.title)
        .visibility = View.GONE
  }

  private fun showRandomDecoration() {

    // Picks a row from 0 to 4, so one time in five on average only the title is added.
    randomIndex = Random().nextInt(decorationIds.size)

    for (decorationId in decorationIds[randomIndex]) {
      cycleScopeView.findViewById<View>(decorationId).visibility = View.VISIBLE
    }

    cycleScopeView.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
  }

  /**
   * Decorations and the background are added only for the capture and are removed once the save
   * finishes, whether or not it worked. The save starts only after ShareUtil reports the share via
   * onShared.
   */
  private fun renderAndShare() {
    val filePath = "${activity!!.externalCacheDir!!}/$imageFileName"

    val view = cycleScopeView
    val width = PixelUtil.getScreenWidth(activity!!.applicationContext)

    Timber.d("action bar width: %d", width)

    showRandomDecoration()
    view.setBackgroundResource(R.drawable.cycle_scope_activity_background)

    ShareUtil.shareQuiz(activity, userClient, ShareUtil.ShareType.CYCLE_SCOPE, "0", object : ShareUtil.ShareCallback {
      override fun onShared(quizShare: QuizShare) {
        ShortcutUtil.saveViewToFile(view, filePath, width, null)
          .subscribe({ result ->
            if (activity == null) return@subscribe

            view.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.transparent))
            hideRandomDecoration()

            if (result!!) {
              val file = File(filePath)
              IntentUtils.shareItem(activity!!, quizShare.item, file)
              // Read and cleared in onResume to show the thanks toast.
              AppPrefs(activity!!.applicationContext).setCycleScopeShared(true)
            } else {
              showToastResourceOnUiThread(R.string.cycle_scope_share_fail, Toast.LENGTH_SHORT)
            }
          })
      }
    })
  }

  private fun shareCycleScope() {
    // Logs empty strings for date and text when no scope has been shown.
    Blaster.logEvent("button_click_cyclescope_share",
        LoggingUtil.buildParams(
            "date", if (dailyScope != null) dailyScope!!.date else "",
            "text", if (dailyScope != null) dailyScope!!.content else ""))
    renderAndShare()
  }

  @SuppressLint("SetTextI18n")
  private fun showScope(dailyScope: DailyScope?) {
    // With no scope, the header keeps its inflated defaults and loadComments also skips, so the
    // page shows only the toast.
    if (dailyScope == null) {
      showToastResourceMessage(R.string.come_back_tomorrow_for_gem)
      return
    }

    this.dailyScope = dailyScope
    // Marks the scope read on the object held by the caller.
    dailyScope.isUnread = false
    cycleScopeView.findViewById<TextView>(R.id.contentTextView).text = dailyScope.content
    if (dailyScope.image != null) {
      // FrescoUtil reports a target size through onResize. The request is rebuilt with
      // ResizeOptions at that size before it is set on the view.
      FrescoUtil.loadUrlWithListener(
          cycleScopeView.findViewById<SimpleDraweeView>(R.id.contentImageView),
          dailyScope.image,
          object : FrescoUtil.OnResizeListener() {
            override fun onResize(view: SimpleDraweeView?, uriString: String, width: Int,
                height: Int) {
              val request: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriString))
                  .setResizeOptions(ResizeOptions(width, height))
                  .build()

              val builder: AbstractDraweeControllerBuilder<PipelineDraweeControllerBuilder,
                  ImageRequest, CloseableReference<CloseableImage>, ImageInfo> =
                  PipelineDraweeControllerBuilderSupplier(app).get()

              val controller = (builder as PipelineDraweeControllerBuilder)
                  .setCallerContext(activity!!.applicationContext)
                  .setImageRequest(request)
                  .setAutoPlayAnimations(true)
                  .setControllerListener(object: BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?,
                        animatable: Animatable?) {
                      // The image can finish loading after the fragment has detached, so nothing
                      // is touched then.
                      if (activity == null) return

                      cycleScopeView.findViewById<ProgressBar>(R.id.progressBar)
                          .visibility = View.GONE
                      cycleScopeView.findViewById<ImageView>(R.id.grayImage)
                          .visibility = View.GONE

                      imageReady = true

                      if (imageInfo != null) {
                        // Scales the image's height to the view's width, then sets the margin so
                        // the gap from the visible image is spacingDp. For example, a 400x300
                        // image in an 800px-wide view gives a desiredHeight of 600. With a real
                        // height of 700, half the 100px slack is 50. At density 2, 8dp is 16px, so
                        // the offset is 16 - 50 = -34.
                        val desiredHeight = (imageInfo.height *
                            cycleScopeView.findViewById<SimpleDraweeView>(R.id.contentImageView).width).toFloat() / imageInfo.width
                        val realHeight = cycleScopeView.findViewById<SimpleDraweeView>(R.id.contentImageView).height
                        val offset =
                            PixelUtil.dpToPixels(activity!!.applicationContext, spacingDp.toFloat()).toInt() - (realHeight - desiredHeight.toInt()) / 2

                        // Negative offsets are kept, which pulls the surrounding views in over the
                        // empty area around the image.
                        applyBottomMargin(cycleScopeView.findViewById<TextView>(R.id.shareTextLike), offset)
                        applyTopMargin(cycleScopeView.findViewById<TextView>(R.id.shareTextHot), offset)
                        applyTopMargin(cycleScopeView.findViewById<ImageView>(R.id.lowerIcon), offset)
                      }
                      super.onFinalImageSet(id, imageInfo, animatable)
                    }

                    override fun onFailure(id: String?, throwable: Throwable?) {
                      super.onFailure(id, throwable)
                      // Logs both the image URL and the failure message.
                      Timber.e(throwable, "CycleScope image load failure: %s\n%s",
                          dailyScope.image, throwable!!.message)
                    }
                  })
                  .build()

              view!!.controller = controller
            }
          }
      )
    }

    val date = SimpleDate.now()
    // Counts days since the pb date plus one, so the pb day itself shows as day 1. pb must parse,
    // or the !! throws.
    cycleScopeView.findViewById<TextView>(R.id.days).text = getString(R.string.cycle_scope_day_num,
        date.daysSince(SimpleDate.parse(dailyScope.pb)!!) + 1)

    val scores = dailyScope.scores
    if (scores != null) {
      var quote = scores.quote.content

      // Wraps the quote in typographic opening and closing quotation marks.
      quote = "\u201C" + quote + "\u201D"
      cycleScopeView.findViewById<TextView>(R.id.quoteContent).text = quote

      // Quotes over 64 characters, quote marks included, use 20sp, otherwise 24sp. The float
      // setter takes sp.
      cycleScopeView.findViewById<TextView>(R.id.quoteContent).textSize = if (quote.length > 64) 20f else 24f

      cycleScopeView.findViewById<TextView>(R.id.quoteAuthor).text = "- " + scores.quote.author

      val today = scores.today
      cycleScopeView.findViewById<VectorRatingBar>(R.id.overallScore).rating = today.overall
      cycleScopeView.findViewById<VectorRatingBar>(R.id.loveScore).rating = today.love
      cycleScopeView.findViewById<VectorRatingBar>(R.id.sexScore).rating = today.sex
      cycleScopeView.findViewById<VectorRatingBar>(R.id.energyScore).rating = today.energy
      cycleScopeView.findViewById<VectorRatingBar>(R.id.healthScore).rating = today.health

      // The emoji depends on the date and today's overall score. The same resource goes to the
      // weekly chart and the emoji image.
      val emoji = emojis!!.pickEmoji(dailyScope.date, scores.today.overall)

      // Mood trend
      cycleScopeView.findViewById<WeekRatingChart>(R.id.mood_trend).setData(scores.week, emoji)

      // Mood description
      cycleScopeView.findViewById<TextView>(R.id.predictionDescription).text = scores.description

      // Set today's emoji
      cycleScopeView.findViewById<ImageView>(R.id.emoji).setImageResource(emoji)
      // Set weekly summary text
      cycleScopeView.findViewById<TextView>(R.id.weekTip).text = scores.weekTip
    }

    // Reads the theme's action bar height, or 0 if the theme lacks it.
    val styledAttrs = context!!.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
    val actionBarHeight = styledAttrs.getDimension(0, 0f).toInt()
    // The listener is never removed, so both backgrounds are rebuilt on every layout pass of the
    // cover.
    cycleScopeView.findViewById<LinearLayout>(R.id.premiumCover0).viewTreeObserver
        .addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            val gradientDrawableOne = GradientDrawable(GradientDrawable.Orientation.TL_BR,
                intArrayOf(0xFFFF6896.toInt(), 0xFFFFCD88.toInt()))

            // Bounds start actionBarHeight above the header's top, so the header shows the
            // gradient as if it began that far up.
            gradientDrawableOne.setBounds(0, -actionBarHeight,
                cycleScopeView.width,
                cycleScopeView.height)

            // The wrapper draws the gradient with these bounds instead of ones the view would
            // assign.
            cycleScopeView.background = CustomDrawable(gradientDrawableOne)

            val gradientDrawableTwo = GradientDrawable(GradientDrawable.Orientation.TL_BR,
                intArrayOf(0xFFFF6896.toInt(), 0xFFFFCD88.toInt()))

            // 154 out of 255 is about 60% opacity.
            gradientDrawableTwo.alpha = 154 // 60%
            // Shifts the bounds up by todayPrediction's top as well, so the faded cover shows the
            // part of the gradient that matches its position in the header.
            gradientDrawableTwo.setBounds(0,
                -actionBarHeight - cycleScopeView.findViewById<FrameLayout>(R.id.todayPrediction).top,
                cycleScopeView.width,
                cycleScopeView.height -
                    cycleScopeView.findViewById<FrameLayout>(R.id.todayPrediction).top)

            cycleScopeView.findViewById<LinearLayout>(R.id.premiumCover0).background =
                CustomDrawable(gradientDrawableTwo)
          }
        })
  }

  private fun launchPremiumFrom(from: String) {
    PremiumManager.startNativeNavigator(activity!!, "cycle_scope", from)
  }

  /**
   * Views without MarginLayoutParams are left unchanged. The bottom margin is replaced and the
   * other margins are kept.
   */
  private fun applyBottomMargin(view: View, bottomMargin: Int) {
    val layoutParams = view.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
      layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
          layoutParams.rightMargin, bottomMargin)
      view.requestLayout()
    }
  }

  /**
   * Same as applyBottomMargin, but replaces only the top margin.
   */
  private fun applyTopMargin(view: View, topMargin: Int) {
    val layoutParams = view.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
      layoutParams.setMargins(layoutParams.leftMargin, topMargin,
          layoutParams.rightMargin, layoutParams.bottomMargin)
      view.requestLayout()
    }
  }

  /**
   * Draws the inner drawable with the inner drawable's own bounds, ignoring the bounds the host
   * view assigns. It reports OPAQUE, and alpha and colour-filter changes are ignored.
   */
  class CustomDrawable(val inner: Drawable): Drawable() {
    override fun draw(canvas: Canvas) {
      inner.draw(canvas)
    }

    override fun getOpacity(): Int {
      return android.graphics.PixelFormat.OPAQUE
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
  }

  /**
   * Needs a loaded cycle scope, whose referenceId names the reply thread. Shows the loading state
   * at once, but for cursor 0 the old replies stay until the response arrives and clears them.
   * Failures go to WebFailAction.
   */
  private fun loadComments(cursor: Long) {

    if (gemsManager!!.cycleScope == null) return

    adapter.setLoading(true)
    adapter.refreshItems()
    val observable = userClient!!.getGemReplies(
        GemType.CYCLE_SCOPE.value.toLong(),
        gemsManager!!.cycleScope!!.referenceId, cursor, sortBy.value)
        .compose(this.bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .compose(RXUtils.ioToMain())

    observable.subscribe(object : WebSuccessAction<JsonDataResponse<GemReplies>>() {
      override fun onSuccess(extendedResponse: JsonDataResponse<GemReplies>) {
        val gemReplies = extendedResponse.data

        // nextOffset becomes the cursor that onLoadMore sends for the next page.
        adapter.setCursor(gemReplies.nextOffset)
        if (cursor == 0L) {
          adapter.clearReplies()
        }
        // Each page response replaces topic, which onCommentClick and the add-comment button need.
        topic = gemReplies.topic
        adapter.setTopic(topic)
        adapter.setLoading(false)
        adapter.shareCount = shareCount
        adapter.appendReplies(gemReplies.replies)

        Blaster.logEvent("page_impression_forum_topic",
            "topic_id", topic!!.id.toString(),
            "group_id", topic!!.groupId.toString(),
            "page_source", "gem_page")
      }
    }, WebFailAction(context!!))
  }

  companion object {

    /**
     * share_count is read back in onViewCreated. The page index is stored under a literal key
     * string.
     */
    fun newInstance(shareCount: Int, pageIndex: Int) = CycleScopeFragment().apply {
      arguments = Bundle().apply {
        putInt("share_count", shareCount)
        putInt("GemPageSelectedEvent.KEY_PAGE_INDEX", pageIndex)
      }
    }
  }
}
