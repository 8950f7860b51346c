/*
 * Feeds a RecyclerView of home-screen gems. getItemViewType maps each Gems entry to a
 * LocalGemViewType, and onCreateViewHolder inflates the matching data-binding layout, or a
 * HomeGemAdView for DFP ads. onBindViewHolder then hands each row to one bind method per type.
 * Normal, cycle-scope and video gems share createClickListener, which records the gem as opened,
 * redraws it, navigates and logs the tap. Asynchronous results such as replier counts, thumbnails,
 * gem-store counts and contests are kept in adapter-level caches and fields, and callbacks compare
 * a view's tag with the bound position before touching a row that may have been reused.
 */
package com.weldetra.android.eve.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.collection.ArrayMap
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableImage
import com.weldetra.android.eve.R
import com.weldetra.android.eve.account.AccountManager
import com.weldetra.android.eve.api.user.UserApi
import com.weldetra.android.eve.databinding.CardVideoContestBinding
import com.weldetra.android.eve.databinding.ItemAdGemHomeBinding
import com.weldetra.android.eve.databinding.ItemCycleScopeGemHomeBinding
import com.weldetra.android.eve.databinding.ItemGemDateBinding
import com.weldetra.android.eve.databinding.ItemMoreGemsGemHomeBinding
import com.weldetra.android.eve.databinding.ItemNormalGemHomeBinding
import com.weldetra.android.eve.databinding.ItemVideoGemHomeBinding
import com.weldetra.android.eve.event.ClearGemstoreBadgeEvent
import com.weldetra.android.eve.gems.Emojis
import com.weldetra.android.eve.gems.GemStoreManager
import com.weldetra.android.eve.gems.GemType
import com.weldetra.android.eve.gems.NewGemManager
import com.weldetra.android.eve.link.LinkDispatcher
import com.weldetra.android.eve.model.gems.GemRepliersResponse
import com.weldetra.android.eve.model.gems.Gems
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.eve.ui.ads.BaseAdViewHolder
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger
import com.weldetra.android.eve.ui.ads.HomeGemAdView
import com.weldetra.android.eve.ui.gems.GemsContainerActivity
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView
import com.weldetra.android.eve.util.ImageUtil
import com.weldetra.android.eve.util.PixelUtil
import com.weldetra.android.eve.util.PremiumUtil
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.meditation.MeditationCategoryActivity
import com.weldetra.android.prime.ui.widget.OnSingleClickListener
import com.weldetra.android.prime.utils.PixelConverter
import com.weldetra.android.prime.utils.ResourceUtil
import com.weldetra.android.trion.base.ActivityLifeCycleEvent
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.android.trion.rx.WebFailAction
import com.weldetra.android.trion.rx.WebSuccessAction
import com.weldetra.android.trion.utils.RXUtils
import com.weldetra.android.video.AddVideoListener
import com.weldetra.android.video.rest.ContestResult
import com.weldetra.android.video.rest.VideoApi
import com.weldetra.android.video.videoeditor.PickVideoActivity
import com.weldetra.log.Blaster
import com.squareup.pollexor.Thumbor
import java.lang.ref.WeakReference
import java.util.HashSet
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import timber.log.Timber

/**
 * This adapter is used to display gems on the home page.
 */
class HomeGemListAdapter(
        recyclerView: RecyclerView,
        private val activity: BaseActivity, private var gemsList: List<Gems>,
        private var premium: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by Injection.inject in init. Like the other lateinit fields below, reading it before
     * that call throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var newGemManager: NewGemManager
    @Inject lateinit var gemStoreManager: GemStoreManager
    @Inject lateinit var userApi: UserApi
    @Inject lateinit var videoApi: VideoApi
    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var thumbor: Thumbor
    @Inject lateinit var premiumUtil: PremiumUtil
    @Inject lateinit var emojis: Emojis
    @Inject lateinit var adsManager: EveNativoAdsManger
    /**
     * Set the first time a video-contest row binds, so the contest API is called at most once per
     * adapter. A failed call is only logged and is not retried here.
     */
    private var contestRequested = false
    /**
     * Latest contest data. It is null until the request succeeds, and while it is null the contest
     * view stays hidden.
     */
    private var contestResult: ContestResult? = null

    /**
     * Held weakly, so the adapter does not keep the RecyclerView from being garbage collected. It
     * is handed to ad holders in onBindViewHolder.
     */
    private val recyclerViewRef: WeakReference<RecyclerView>
    /**
     * Replier responses keyed by gem id string. loadRepliers fills it and bindNormalGem reads it.
     * An entry is dropped when its gem is tapped, so the counts are fetched again on the next
     * bind.
     */
    private val repliersCache = ArrayMap<String, GemRepliersResponse>()
    /**
     * Scaled gem images keyed by the Gems object itself, so lookups depend on Gems equality. With
     * LruCache's default entry size of one, at most 10 bitmaps are kept and the least recently
     * used is evicted.
     */
    private val bitmapCache = LruCache<Gems, Bitmap>(10)

    /**
     * Icon drawn on BEDSIDER gems while unread; bindGemView switches to the green one once the gem
     * is read.
     */
    private val bedsiderDrawable: Drawable
    private val bedsiderGreenDrawable: Drawable
    /**
     * Holds the set of opened gem ids that the new-tag logic and the click listener read and
     * write.
     */
    private val prefs: AppPrefs


    init {
        Injection.inject(activity, this)
        recyclerViewRef = WeakReference(recyclerView)
        this.bedsiderDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_bedsider)!!
        this.bedsiderGreenDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_bedsider_green)!!
        this.prefs = AppPrefs(activity.applicationContext)
    }

    /**
     * Integer view types for RecyclerView: value is what getItemViewType returns and what
     * onCreateViewHolder receives back.
     */
    enum class LocalGemViewType(val value: Int) {
        DATE(1),
        ANNOUNCE_BAR(2),
        CYCLE_SCOPE(3),
        MORE_GEMS(4),
        HOME_AD(5),
        DFP_AD(6),
        VIDEO_CONTEST(7),
        VIDEO_GEM(8),
        NORMAL_GEM(9);

        companion object {
            /**
             * Maps a view-type int back to its enum. Any value not listed, such as 9 or an unknown
             * number, yields NORMAL_GEM.
             */
            fun fromValue(value: Int): LocalGemViewType {
                return when (value) {
                    1 -> DATE
                    2 -> ANNOUNCE_BAR
                    3 -> CYCLE_SCOPE
                    4 -> MORE_GEMS
                    5 -> HOME_AD
                    6 -> DFP_AD
                    7 -> VIDEO_CONTEST
                    8 -> VIDEO_GEM
                    else -> NORMAL_GEM
                }
            }
        }
    }

    /**
     * Keeps the type chosen at creation next to its binding, so onBindViewHolder can cast the
     * binding to the matching generated class without deriving the type again.
     */
    inner class ReHomeViewHolder(
            val localGemViewType: LocalGemViewType,
            val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Builds the shared tap handler for a gem row and its gem view. The cache entry, the opened
     * set and the read flag are all updated before the new activity starts, so any later bind of
     * this row sees it as opened.
     */
    private fun createClickListener(gems: Gems, hexagonCircleGemView: HexagonCircleGemView): OnSingleClickListener {
        return object : OnSingleClickListener() {

            override fun onSingleClick(v: View) {
                val gemId = gems.gemId.toString()
                // Dropping the cached replier response makes the next bind of this gem call
                // loadRepliers for fresh counts.
                repliersCache.remove(gemId)
                // A missing set from prefs is replaced by an empty one. The set is written back
                // only when the id is new, so repeat taps cause no extra write.
                var openedGems: MutableSet<String>? = prefs.getGemOpened()
                if (openedGems == null) {
                    openedGems = HashSet()
                }
                if (!openedGems.contains(gemId)) {
                    openedGems.add(gemId)
                    prefs.setGemOpened(openedGems)
                }

                var drawable: Drawable? = null
                if (gems.gemType === GemType.BEDSIDER) {
                    drawable = bedsiderDrawable
                }
                // Both video types redraw with startColor; every other type uses endColor.
                val textColor = if (gems.gemType !== GemType.DAILY_VIDEO && gems.gemType !== GemType.DAILY_MOTION_VIDEO)
                    gems.endColor
                else
                    gems.startColor
                // Meditation gems keep their current image and are not redrawn on tap.
                if (gems.gemType !== GemType.MEDITATION) {
                    hexagonCircleGemView.setTextWithBitmap(gems.gemName, textColor, drawable, null)
                }
                gems.setRead(activity)

                // navigate
                when (gems.gemType) {
                    GemType.MEDITATION -> activity.startActivity(MeditationCategoryActivity.createIntent(activity, gems.meditation.packageId, gems.meditation.sessionId))
                    GemType.QUIZ -> activity.startActivity(NativeNavigatorUtil.createGemPreviewIntent(activity, gems.gemId.toString()))
                    else -> {
                        // Meditation opens its category screen and quiz opens its preview, both by
                        // id. Every other type opens GemsContainerActivity with the gem view's
                        // on-screen coordinates.
                        val position = IntArray(2)
                        hexagonCircleGemView.getLocationOnScreen(position)
                        activity.startActivity(GemsContainerActivity.createIntent(activity, gems, position, true))
                    }
                }

                // Some types log a dedicated event name. Others log a generic event carrying the
                // gem id, type value and a content id taken from their own payload. Types not
                // listed log nothing.
                when (gems.gemType) {
                    GemType.BEDSIDER -> Blaster.logEvent("button_click_home_gem_bedsider")
                    GemType.GENERAL_TOPIC_V2 -> Blaster.logEvent("button_click_home_gem_moment")
                    GemType.CYCLE_SCOPE -> Blaster.logEvent("button_click_home_gem_cycle_scope")
                    GemType.QUIZ -> Blaster.logEvent("button_click_home_gem_quiz", "quiz_id", gems.quiz.id.toString())
                    GemType.FACT_OR_FICTION -> Blaster.logEvent("button_click_home_gem_fact_or_fiction", "content_id", gems.factOrFiction.id.toString())
                    GemType.GENERAL_HTML -> Blaster.logEvent("button_click_home_gem", "gem_id", gems.gemId.toString(), "type", gems.gemType.value.toString(), "content_id", gems.dailyProductHTML.attachmentId.toString())
                    GemType.MEDITATION -> Blaster.logEvent("button_click_home_gem", "gem_id", gems.gemId.toString(), "type", gems.gemType.value.toString(), "content_id", gems.meditation.packageId.hashCode().toString())
                    GemType.DAILY_VIDEO -> Blaster.logEvent("button_click_home_gem", "gem_id", gems.gemId.toString(), "type", gems.gemType.value.toString(), "content_id", gems.videoData.video.id.toString())
                    GemType.DAILY_MOTION_VIDEO -> Blaster.logEvent("button_click_home_gem", "gem_id", gems.gemId.toString(), "type", gems.gemType.value.toString(), "content_id", gems.dailyMotionVideo.topicId.toString())
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Fetches who replied to a gem's content and caches the response. The gem view's tag, set to
     * the adapter position by bindGemView, is captured before the request. On success the info
     * line is bound only if the tag is unchanged, so a row reused for another position is not
     * overwritten. The subscription ends when the activity reaches STOP.
     */
    private fun loadRepliers(gems: Gems, gemType: Long, id: Long, binding: ItemNormalGemHomeBinding) {
        val boundTag = binding.gemView.tag
        userApi.getGemRepliers(this.accountManager.getAuthToken(), gemType, id)
                .compose(activity.bindUntilEvent<JsonDataResponse<GemRepliersResponse>>(ActivityLifeCycleEvent.STOP))
                .compose(RXUtils.applySchedulers<JsonDataResponse<GemRepliersResponse>>())
                .subscribe(object : WebSuccessAction<JsonDataResponse<GemRepliersResponse>>() {
                    public override fun onSuccess(response: JsonDataResponse<GemRepliersResponse>) {
                        repliersCache.put(gems.gemId.toString(), response.data)
                        if (binding.gemView.tag == boundTag) {
                            bindRepliersInfo(gems, response.data, binding)
                        }
                    }
                }, WebFailAction(activity))
    }

    /**
     * Returns the list currently bound, which is the one last passed to the constructor or to
     * updateGems.
     */
    fun getGemList(): List<Gems> {
        return gemsList
    }

    /**
     * Joins a comment count and a view count into one line, each written as formatted count, space
     * and plural label. A part is skipped when its count is zero or less, and the bullet separator
     * is added only if a comment part precedes it. Example: commentsCount 0 with readCount 5 gives
     * only the view part, while 0 and 0 give an empty string, which bindRepliersInfo uses to hide
     * the line.
     */
    private fun buildCommentsInfo(commentsCount: Int, readCount: Int): String {
        val stringBuilder = SpannableStringBuilder()
        if (commentsCount > 0) {
            stringBuilder.append(ResourceUtil.formatCount(commentsCount.toLong()))
            stringBuilder.append(" ")
            stringBuilder.append(activity.resources.getQuantityString(R.plurals.topic_comments, commentsCount))
        }
        if (readCount > 0) {
            if (stringBuilder.length > 0) {
                stringBuilder.append(" \u2022 ")
            }
            stringBuilder.append(ResourceUtil.formatCount(readCount.toLong()))
            stringBuilder.append(" ")
            stringBuilder.append(activity.resources.getQuantityString(R.plurals.gem_view_count, readCount))
        }
        return stringBuilder.toString()
    }

    /**
     * Always emits the author, a bullet and the formatted view count with its plural label, even
     * when readCount is zero.
     */
    private fun buildVideoInfo(author: String, readCount: Int): String {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(author)
        stringBuilder.append(" \u2022 ")
        stringBuilder.append(ResourceUtil.formatCount(readCount.toLong()))
        stringBuilder.append(" ")
        stringBuilder.append(activity.resources.getQuantityString(R.plurals.gem_view_count, readCount))
        return stringBuilder.toString()
    }

    /**
     * Binds a sponsored gem. Its image is requested at 88dp square through Thumbor and drawn into
     * the gem view when it arrives. A failed load is only logged, leaving the view as it was.
     */
    private fun bindAdGem(gems: Gems, binding: ItemAdGemHomeBinding) {
        val sponsorAd = gems.sponsorAd
        val imageWidth: Int
        binding.gemView.shape = gems.shape
        Timber.i("Start load ad image for url: " + gems.imageUrl)
        imageWidth = PixelUtil.dpToPx(activity, 88f).toInt()

        ImageUtil.loadThumborImage(thumbor, gems.imageUrl, imageWidth, imageWidth, object : ImageUtil.StaticBitmapDataSubscriber() {

            public override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                Timber.e("Image load failed for home ad")
            }

            public override fun onNewResultImpl(bitmap: Bitmap?) {
                Timber.i("Successfully load ad image for url: " + gems.imageUrl)
                // The loaded image is drawn with empty text on the gray_eee color.
                binding.gemView.setTextWithBitmap("", ContextCompat.getColor(activity, R.color.gray_eee), null, bitmap)
            }
        })


        binding.title.text = gems.title
        binding.info.text = sponsorAd.body

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Blaster.logEvent("button_click_home_gem_ads", "adset_id", sponsorAd.id.toString())
                // After logging the ad set id, a tap opens the ad's androidLink through
                // LinkDispatcher.
                val intent = LinkDispatcher.createLinkIntent(activity, Uri.parse(sponsorAd.androidLink), true, -1L, -1)
                activity.startActivity(intent)
            }
        })

        // The sponsor URL and the sponsored label are shown or hidden together, driven by
        // isSponsored.
        if (!sponsorAd.isSponsored) {
            binding.sponsorUrl.visibility = View.GONE
            binding.sponsored.visibility = View.GONE
        } else {
            binding.sponsorUrl.visibility = View.VISIBLE
            binding.sponsored.visibility = View.VISIBLE
            binding.sponsorUrl.text = sponsorAd.footNote
        }
    }

    /**
     * Binds a standard gem row: gem view, shared click listener, title, optional creator line, new
     * tag and the comments/views line. bindGemView must run before loadRepliers, because
     * loadRepliers captures the gem view tag that bindGemView sets.
     */
    private fun bindNormalGem(gems: Gems, binding: ItemNormalGemHomeBinding, position: Int) {
        var showRootLayout = false
        val gemId = gems.gemId.toString()
        bindGemView(gems, binding.gemView, position)

        val listener = createClickListener(gems, binding.gemView)
        binding.root.setOnClickListener(listener)
        binding.gemView.setOnClickListener(listener)

        binding.title.text = gems.title
        // show the creator container only if the avatar or the name is available
        if (gems.gemType === GemType.GENERAL_TOPIC_V2) {
            // Only GENERAL_TOPIC_V2 gems carry an author here; for every other type showRootLayout
            // stays false and the container is hidden.
            val authorInfo = gems.dailyProductTopicV2.author
            if (authorInfo != null) {
                if (!authorInfo.profileImage.isNullOrEmpty()) {
                    binding.creatorAvatar.visibility = View.VISIBLE
                    binding.creatorAvatar.setImageURI(Uri.parse(authorInfo.profileImage), binding.creatorAvatar.context)
                    showRootLayout = true
                } else {
                    binding.creatorAvatar.visibility = View.GONE
                }

                if (!authorInfo.firstName.isNullOrEmpty()) {
                    binding.creatorName.text = authorInfo.firstName
                    showRootLayout = true
                }
            }
        }
        binding.containerCreator.visibility = if (showRootLayout) View.VISIBLE else View.GONE

        // Today's gem uses its read flag for the new tag, while any older gem uses whether its id
        // is in the opened set from prefs.
        var openedGems = prefs.getGemOpened()
        if (openedGems == null) {
            openedGems = HashSet()
        }
        val isShown = openedGems.contains(gemId)
        val showNew: Boolean
        if (gems.date == SimpleDate.now()) {
            showNew = !gems.isRead(activity)
        } else {
            showNew = !isShown
        }
        // Only an explicit true in isShowNew allows the tag; any other value hides it.
        binding.newTag.visibility = if (gems.isShowNew == true && showNew) View.VISIBLE else View.GONE

        // Content id used for the replier lookup. It stays 0 for types not listed, which skips the
        // request.
        var contentId: Long = 0
        when (gems.gemType) {
            GemType.QUIZ -> contentId = gems.quiz.id
            GemType.FACT_OR_FICTION -> contentId = gems.factOrFiction.id
            GemType.GENERAL_HTML -> contentId = gems.dailyProductHTML.attachmentId
            GemType.GENERAL_TOPIC_V2 -> contentId = gems.dailyProductTopicV2.getId()
            GemType.BEDSIDER -> contentId = gems.bedsider.id
            else -> {
            }
        }

        // The info line starts hidden in both branches. bindRepliersInfo shows it only once a
        // non-empty summary exists, either at once from the cache or after the network reply.
        if (contentId != 0L) {
            binding.info.visibility = View.GONE
            val cacheRepliers = repliersCache[gemId]
            if (cacheRepliers == null) {
                loadRepliers(gems, gems.rawType.toLong(), contentId, binding)
            } else {
                bindRepliersInfo(gems, cacheRepliers, binding)
            }
        } else {
            binding.info.visibility = View.GONE
        }
    }

    /**
     * Binds the cycle-scope row with today's four ratings and an emoji picked from the scope date
     * and overall score. When scores is null, those views are not touched.
     */
    private fun bindCycleScope(gems: Gems, binding: ItemCycleScopeGemHomeBinding, position: Int) {
        bindGemView(gems, binding.gemView, position)

        val listener = createClickListener(gems, binding.gemView)
        binding.root.setOnClickListener(listener)
        binding.gemView.setOnClickListener(listener)

        binding.title.text = gems.title

        val scope = gems.cycleScope
        val scores = scope.scores
        if (scores != null) {
            val today = scores.today
            binding.energyScore.rating = today.energy
            binding.loveScore.rating = today.love
            binding.healthScore.rating = today.health
            binding.sexScore.rating = today.sex
            binding.emoji.setImageResource(emojis.pickEmoji(scope.date, today.overall))
        }
    }

    /**
     * Labels a date divider. An offset of 0 days from today shows the today string; any other
     * offset fills _split_ with the short weekday (pattern EEE) and the month plus day (MMM dd). A
     * null date gives empty text.
     */
    private fun bindDateGem(gem: Gems, binding: ItemGemDateBinding) {
        val simpleDate = gem.date
        val today = SimpleDate.now()
        var date = ""
        if (simpleDate != null) {
            val day = simpleDate.formatPattern("EEE")
            val monthAndDay = simpleDate.formatPattern("MMM dd")
            val days = simpleDate.daysSince(today)
            date = if (days != 0) {
                activity.getString(R.string._split_, day, monthAndDay)
            } else {
                activity.getString(R.string.today)
            }
        }
        binding.dateView.text = date
    }

    /**
     * Binds the gem-store entry as a circle with a plus icon, the bitmap sized 100dp with the icon
     * at 31dp and 3dp passed as the last setTextWithShape argument. The title string depends on
     * premium.
     */
    private fun bindMoreGems(binding: ItemMoreGemsGemHomeBinding) {
        val context = activity
        val color = ContextCompat.getColor(activity, R.color.gray_eee)
        binding.gemView.shape = HexagonCircleGemView.Shape.CIRCLE
        binding.gemView.setTextWithShape("", color, null, ImageUtil.drawableToBitmap(context, R.drawable.ic_icon_gemstore_plus, PixelConverter.dpToPx(activity, 100), PixelConverter.dpToPx(activity, 100), PixelConverter.dpToPx(activity, 31), PixelConverter.dpToPx(activity, 31)), PixelConverter.dpToPx(activity, 3))
        binding.titleText.setText(if (premium) R.string.get_more_gems_premium else R.string.get_more_gems)

        // Counts arrive on the main thread. pair.second is the number used for the badge, and
        // pair.first is what ClearGemstoreBadgeEvent carries.
        gemStoreManager.fetchGemCounts(activity).observeOn(AndroidSchedulers.mainThread()).subscribe({ pair ->
            if (pair.second > 0) {
                // Builds a two-line badge, the count and then New, with the second line at half
                // size. Example: a count of 3 gives "3\nNew", and the span covers indices 1 to 5.
                val subtitle = SpannableStringBuilder(pair.second.toString())
                subtitle.append("\nNew")
                subtitle.setSpan(RelativeSizeSpan(0.5f), pair.second.toString().length, subtitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.gemView.setSubtitle(subtitle)
                // Only when a badge is shown does the gem view get its own listener, which clears
                // the badge and posts the event before opening the store. The root listener below
                // opens the store in every case without clearing anything.
                binding.gemView.setOnClickListener(object : OnSingleClickListener() {
                    public override fun onSingleClick(v: View) {
                        binding.gemView.setSubtitle(null)
                        Train.getInstance().post(ClearGemstoreBadgeEvent(pair.first))
                        Blaster.logEvent("button_click_home_gem_get_more")
                        activity.startActivity(NativeNavigatorUtil.createGemStoreIntent(activity))
                    }
                })
            } else {
                binding.gemView.setSubtitle(null)
            }

        }, setMoreGemsErrorAction)

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Blaster.logEvent("button_click_home_gem_get_more")
                activity.startActivity(NativeNavigatorUtil.createGemStoreIntent(activity))
            }
        })
    }

    /**
     * Shows the contest view only once contestResult is set. The first bind sends the request; on
     * success the result is stored and notifyItemChanged(position) rebinds this row, which then
     * takes the visible branch. Adding a video launches PickVideoActivity for a result with
     * request code 2000.
     */
    private fun bindVideoContest(binding: CardVideoContestBinding, position: Int) {

        if (contestResult != null) {
            binding.videoContextView.visibility = View.VISIBLE
            binding.videoContextView.setVideoContests(contestResult!!)
            binding.videoContextView.setListener(object : AddVideoListener {
                override fun onVideoAdded() {
                    activity.startActivityForResult(Intent(activity, PickVideoActivity::class.java), 2000)
                }
            })
        } else {
            binding.videoContextView.visibility = View.GONE
        }

        if (!contestRequested) {
            contestRequested = true
            videoApi.getContests().compose(RXUtils.applySchedulers<JsonDataResponse<ContestResult>>()).subscribe(object : Action1<JsonDataResponse<ContestResult>> {
                public override fun call(response: JsonDataResponse<ContestResult>) {
                    contestResult = response.data
                    notifyItemChanged(position)
                }
            }, setVideoContestErrorAction)
        }
    }

    /**
     * Binds a video gem. A read gem hides the animated background and overlay and shows its name
     * in startColor. An unread gem shows both, loads imageUrl into the background with autoplay,
     * and clips it to an oval filling the view's bounds.
     */
    private fun bindVideoGem(gems: Gems, binding: ItemVideoGemHomeBinding, position: Int) {
        if (gems.isRead(activity)) {
            binding.gemGifBg.visibility = View.INVISIBLE
            binding.gemColorOverlay.visibility = View.INVISIBLE
            binding.gemNameOverlay.setTextWithBitmap(gems.gemName, gems.startColor, null, null)
        } else {
            binding.gemGifBg.visibility = View.VISIBLE
            binding.gemColorOverlay.visibility = View.VISIBLE
            binding.gemColorOverlay.setHtmlText("", gems.startColor, gems.endColor)
            binding.gemNameOverlay.setHtmlText(gems.gemName, 0xffffff, 0xffffff)
            if (!TextUtils.isEmpty(gems.imageUrl)) {
                val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(gems.imageUrl)
                        .setAutoPlayAnimations(true)
                        .build()
                binding.gemGifBg.setController(controller)

                // set an outline provider to trim the corners
                binding.gemGifBg.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setOval(0, 0, view.width, view.height)
                    }
                }
                // clipToOutline is what applies the provider's oval; without it the outline alone
                // does not clip the drawing.
                binding.gemGifBg.clipToOutline = true
            }
        }

        // Records the bound position on the name overlay, just as bindGemView does for gem views.
        binding.gemNameOverlay.setTag(position)
        val listener = createClickListener(gems, binding.gemNameOverlay)
        binding.root.setOnClickListener(listener)
        binding.gemNameOverlay.setOnClickListener(listener)

        binding.title.text = gems.title

        // Uses the same new-tag rule as bindNormalGem: the read flag for today's gem and the
        // opened set for older ones.
        var openedGems = prefs.getGemOpened()
        if (openedGems == null) {
            openedGems = HashSet()
        }
        val isOpened = openedGems.contains(gems.gemId.toString())
        val showNew: Boolean
        if (gems.date == SimpleDate.now()) {
            showNew = !gems.isRead(activity)
        } else {
            showNew = !isOpened
        }
        binding.newTag.visibility = if (gems.isShowNew == true && showNew)
            View.VISIBLE
        else
            View.GONE

        // add author info for DailyMotion
        if (gems.gemType === GemType.DAILY_MOTION_VIDEO) {
            val dailyMotionVideo = gems.dailyMotionVideo
            binding.infoAvatar.visibility = View.VISIBLE
            // The avatar URI is requested for the view's measured width at bind time.
            binding.infoAvatar.setImageURI(dailyMotionVideo.getAvatar(binding.infoAvatar.measuredWidth))
            binding.info.text = buildVideoInfo(dailyMotionVideo.ownerName, gems.readCount)
        } else {
            binding.infoAvatar.visibility = View.GONE
            // Other video gems build the comments/views line straight from the gem's own counts,
            // with no replier request.
            binding.info.text = buildCommentsInfo(gems.commentsCount, gems.readCount)
        }
    }

    /**
     * Draws a gem's face and tags the view with its position for later stale-callback checks. A
     * read gem other than MEDITATION gets plain name text in endColor. Otherwise a cached bitmap
     * is used if present; if not, the name is drawn with the start and end colors and the image,
     * if any, is fetched.
     */
    private fun bindGemView(gem: Gems, view: HexagonCircleGemView, position: Int) {
        view.shape = gem.shape
        view.tag = position
        var drawable: Drawable? = null
        if (gem.gemType === GemType.BEDSIDER) {
            if (gem.isRead(activity)) {
                drawable = bedsiderGreenDrawable
            } else {
                drawable = bedsiderDrawable
            }
        }

        if (gem.isRead(activity) && gem.gemType !== GemType.MEDITATION) {
            view.setTextWithBitmap(gem.gemName, gem.endColor, drawable, null)
        } else {
            val cachedBitmap = bitmapCache.get(gem)
            if (cachedBitmap != null) {
                // Keeps endColor's RGB bytes and ANDs the alpha byte with 0xb0, so 0xff336699
                // becomes 0xb0336699. Meditation gems use the fixed values instead.
                val textColor = gem.endColor and 0xb0ffffff.toInt()
                if (gem.gemType === GemType.MEDITATION) {
                    view.setHtmlContent(gem.gemName, 0xffffff, 0xffffff, null, cachedBitmap)
                } else {
                    view.setHtmlContent(gem.gemName, textColor, textColor, null, cachedBitmap)
                }
            } else {
                view.setHtmlContent(gem.gemName, gem.startColor, gem.endColor, drawable, null)
                // Without an image URL, the colored name is the final look and nothing is cached.
                if (!TextUtils.isEmpty(gem.imageUrl)) {
                    val imageWidth = PixelUtil.dpToPx(activity, 88f).toInt()
                    ImageUtil.loadThumborImage(thumbor, gem.imageUrl, imageWidth, imageWidth, object : ImageUtil.StaticBitmapDataSubscriber() {

                        public override fun onNewResultImpl(bitmap: Bitmap?) {
                            // A null result returns without caching; otherwise the bitmap is
                            // scaled to an imageWidth square.
                            val imageBitmap = Bitmap.createScaledBitmap(bitmap ?: return, imageWidth, imageWidth, false)
                            // Cached before the tag check, so even a result for a reused row is
                            // picked up the next time this gem binds.
                            bitmapCache.put(gem, imageBitmap)
                            // The image is applied only if the view still shows this position. The
                            // cast relies on the Int tag that bindGemView set.
                            if (view.tag as Int == position) {
                                val textColor = gem.endColor and 0xb0ffffff.toInt()
                                Timber.i("Home Common Gem Image Success loading with position " + position)
                                if (gem.gemType === GemType.MEDITATION) {
                                    view.setHtmlContent(gem.gemName, 0xffffff, 0xffffff, null, imageBitmap)
                                } else {
                                    view.setHtmlContent(gem.gemName, textColor, textColor, null, imageBitmap)
                                }
                            }
                        }

                        public override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                            Timber.e("image load failed for gem " + gem.gemName)
                        }
                    })
                }
            }
        }
    }

    /**
     * Fills the normal row's info line from the replier response. A null topic hides it; otherwise
     * replyCnt and the gem's readCount go through buildCommentsInfo, and an empty result also
     * hides it.
     */
    private fun bindRepliersInfo(gems: Gems, repliers: GemRepliersResponse, binding: ItemNormalGemHomeBinding) {
        if (repliers.topic == null) {
            binding.info.visibility = View.GONE
            return
        }

        val topic = repliers.topic
        val info = buildCommentsInfo(topic.replyCnt, gems.readCount)
        if (info.length > 0) {
            binding.info.visibility = View.VISIBLE
            binding.info.text = info
        } else {
            binding.info.visibility = View.GONE
        }
    }

    /**
     * Replaces the list and premium flag under the adapter's monitor and rebinds every row. The
     * caches are kept, so cached repliers and bitmaps survive the update.
     */
    @Synchronized
    fun updateGems(gemsList: List<Gems>, premium: Boolean) {
        this.premium = premium
        this.gemsList = gemsList
        notifyDataSetChanged()
    }

    public override fun getItemCount(): Int {
        return gemsList.size
    }

    /**
     * A null gemType falls back to NORMAL_GEM, as does any type not listed. Both video types share
     * VIDEO_GEM.
     */
    public override fun getItemViewType(position: Int): Int {
        val gemType = gemsList[position].gemType ?: return LocalGemViewType.NORMAL_GEM.value
        when (gemType) {
            GemType.DATE -> return LocalGemViewType.DATE.value
            GemType.ANNOUNCE_BAR -> return LocalGemViewType.ANNOUNCE_BAR.value
            GemType.CYCLE_SCOPE -> return LocalGemViewType.CYCLE_SCOPE.value
            GemType.MORE -> return LocalGemViewType.MORE_GEMS.value
            GemType.AD -> return LocalGemViewType.HOME_AD.value
            GemType.DFP_AD -> return LocalGemViewType.DFP_AD.value
            GemType.VIDEO_CONTEST -> return LocalGemViewType.VIDEO_CONTEST.value
            GemType.DAILY_VIDEO, GemType.DAILY_MOTION_VIDEO -> return LocalGemViewType.VIDEO_GEM.value
            else -> return LocalGemViewType.NORMAL_GEM.value
        }
    }

    /**
     * Ad holders get their request config, style 1 for a large ad and 0 otherwise, plus the weak
     * RecyclerView reference and position. Other holders dispatch on the type saved at creation,
     * and types with no case here bind nothing.
     */
    public override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val item = gemsList[position]
        if (baseHolder is BaseAdViewHolder) {
            val adRequestConfig = item.adRequestConfig
            val isLargeAd = item.adStyleIsLarge
            baseHolder.bind(adRequestConfig, if (isLargeAd) 1 else 0)
            baseHolder.attachRecyclerView(recyclerViewRef, position)
        } else if (baseHolder is ReHomeViewHolder) {
            when (baseHolder.localGemViewType) {
                LocalGemViewType.DATE -> bindDateGem(item, baseHolder.binding as ItemGemDateBinding)
                LocalGemViewType.CYCLE_SCOPE -> bindCycleScope(item, baseHolder.binding as ItemCycleScopeGemHomeBinding, position)
                LocalGemViewType.MORE_GEMS -> bindMoreGems(baseHolder.binding as ItemMoreGemsGemHomeBinding)
                LocalGemViewType.HOME_AD -> bindAdGem(item, baseHolder.binding as ItemAdGemHomeBinding)
                LocalGemViewType.VIDEO_CONTEST -> bindVideoContest(baseHolder.binding as CardVideoContestBinding, position)
                LocalGemViewType.VIDEO_GEM -> bindVideoGem(item, baseHolder.binding as ItemVideoGemHomeBinding, position)
                LocalGemViewType.NORMAL_GEM -> bindNormalGem(item, baseHolder.binding as ItemNormalGemHomeBinding, position)
                else -> {
                }
            }
        }
    }

    /**
     * DFP ads get a HomeGemAdView holder before the enum lookup. Every other type inflates its
     * layout and wraps the data binding, where the !! requires each layout to be a data-binding
     * layout. Of the values getItemViewType returns, only ANNOUNCE_BAR has no layout here and
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LocalGemViewType.DFP_AD.value) {
            val adView = HomeGemAdView(parent.context)
            return BaseAdViewHolder(adView)
        }

        val viewEnum = LocalGemViewType.fromValue(viewType)
        val layoutId: Int
        layoutId = when (viewEnum) {
            LocalGemViewType.DATE -> R.layout.item_gem_date
            LocalGemViewType.CYCLE_SCOPE -> R.layout.item_cycle_scope_gem_home
            LocalGemViewType.MORE_GEMS -> R.layout.item_more_gems_gem_home
            LocalGemViewType.HOME_AD -> R.layout.item_ad_gem_home
            LocalGemViewType.VIDEO_CONTEST -> R.layout.card_video_contest
            LocalGemViewType.VIDEO_GEM -> R.layout.item_video_gem_home
            LocalGemViewType.NORMAL_GEM -> R.layout.item_normal_gem_home
            else -> throw Exception("Type " + viewType + " not supported")
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        return ReHomeViewHolder(viewEnum, binding!!)
    }

    /**
     * Stops the ad view's animation when its holder is recycled.
     */
    public override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is BaseAdViewHolder) {
            val adView = holder.adView
            adView.stopAnimation()
        }
    }

    /**
     * Built once per adapter from the file-level functions below and reused by every bindMoreGems
     * and bindVideoContest call.
     */
    private val setMoreGemsErrorAction: Action1<Throwable> = setMoreGemsErrorAction()
    private val setVideoContestErrorAction: Action1<Throwable> = setVideoContestErrorAction()

}

/**
 * Error handler for gem-store count requests. It logs the throwable at debug level and leaves the
 * row as already bound.
 */
private fun setMoreGemsErrorAction(): Action1<Throwable> = Action1<Throwable> { throwable: Throwable -> Timber.d(throwable) }

/**
 * Error handler for the contest request. It only logs, so contestResult stays null and the contest
 * view stays hidden.
 */
private fun setVideoContestErrorAction(): Action1<Throwable> = Action1<Throwable> { throwable: Throwable ->
    Timber.d(throwable)
}
