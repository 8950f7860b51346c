/*
 * Hosts a full-screen pager of daily gems. It opens either with a hexagon that grows out of a
 * given screen point or straight to the content. onCreate reads the intent extras, decodes the
 * passed gem from JSON, and then runs the open animation or calls showGemsContent directly.
 * showGemsContent attaches the pager listeners and feeds gems into onGemsLoaded, either as a
 * one-gem list or from the gem manager's live data; onGemsLoaded drops gems that are disabled or
 * have no type. Each page selection then updates the toolbar, the background gradient, impression
 * logging, the stored view count and a delayed refresh-reminder tip.
 */
package com.weldetra.android.eve.ui.gems

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.weldetra.android.eve.R
import com.weldetra.android.eve.databinding.ActivityGemsContainerBinding
import com.weldetra.android.eve.db.service.UserService
import com.weldetra.android.eve.event.GemPageSelectedEvent
import com.weldetra.android.eve.gems.GemType
import com.weldetra.android.eve.gems.NewGemManager
import com.weldetra.android.eve.model.UserManager
import com.weldetra.android.eve.model.UserPref
import com.weldetra.android.eve.model.gems.GemProduct
import com.weldetra.android.eve.model.gems.Gems
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.eve.reminder.ReminderManager
import com.weldetra.android.eve.sync.SyncService
import com.weldetra.android.eve.ui.utils.ToolbarUtil
import com.weldetra.android.eve.util.GsonUtil
import com.weldetra.android.eve.util.LoggingUtil
import com.weldetra.android.freeway.rn.BaseRNActivity
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.video.videopost.PickChannelForPostActivity
import com.weldetra.log.Blaster
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.android.AndroidInjection
import org.json.JSONException
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Shows the daily Gems in a pager.
 */
class GemsContainerActivity : BaseRNActivity() {

    /**
     * Inflated in onCreate by setContentView, and every view access goes through it, so no member
     * that touches views may run before that call.
     */
    internal lateinit var binding: ActivityGemsContainerBinding
    /**
     * Created empty at the end of onCreate. pageColors, logImpressionForPage, updateToolbarForPage
     * and the reminder callback dereference it with !!, while runRefreshGem uses safe calls.
     */
    internal var pagerAdapter: GemsPageAdapter? = null

    /**
     * Page index read back from the saved bundle when the activity is recreated.
     */
    internal var currentPosition: Int = 0
    /**
     * Gem decoded from the EXTRA_GEMS JSON, or null when the intent carries none. It colours the
     * opening hexagon, is the only page in single-gem mode, and is checked in onResume;
     * onSaveInstanceState clears it.
     */
    internal var initialGems: Gems? = null
    /**
     * Value of the page_source logging parameter; onCreate switches it to giftbox whenever the
     * intent does not mark a home-page launch.
     */
    internal var pageSource = "home_gem"
    internal var appPrefs: AppPrefs? = null
    /**
     * Seeded from the stored gem view count and written back after each page selection, so it
     * keeps growing across openings; scheduleRefreshReminder waits until it reaches 4.
     */
    internal var pageChangeCount: Int = 0
    /**
     * Set when onCreate receives a saved bundle; closeWithAnimation then finishes at once without
     * the hexagon.
     */
    internal var restoredFromState: Boolean = false
    /**
     * Guards the 3-second reminder timer so at most one is waiting; set before the timer starts
     * and cleared when it fires.
     */
    internal var refreshReminderPending = false

    /**
     * These three flags are read once from the intent in onCreate and default to false when the
     * extra is missing.
     */
    internal var noTransitionAnimation: Boolean = false
    internal var fromHomePage: Boolean = false
    internal var viewSingleGems: Boolean = false

    @Inject
    internal lateinit var reminderManager: ReminderManager

    /**
     * Tag of the daily video whose post button was last tapped; kept across recreation through
     * EXTRA_VIDEO_TAG.
     */
    internal var videoTag: String? = null

    /**
     * Root background gradient, built on the first scroll callback and recoloured in place
     * afterwards where the platform allows.
     */
    internal var gradientBackground: GradientDrawable? = null

    @Inject
    internal lateinit var gson: Gson

    @Inject
    internal lateinit var userManager: UserManager

    @Inject
    internal lateinit var userService: UserService

    @Inject
    internal lateinit var gemsManager: NewGemManager

    /**
     * Returns the [start, end] colour pair of the adapter's page at the given index; an index
     * outside the adapter's list throws.
     */
    internal fun pageColors(page: Int): IntArray {
        val gems = pagerAdapter!!.gems[page]
        return gemColors(gems)
    }

    /**
     * Builds a fresh two-element array each call, so filling it for AD pages never touches the gem
     * itself. An AD gem yields white at both ends and any other gem yields its own start and end
     * colours.
     */
    internal fun gemColors(gems: Gems): IntArray {
        val colors = intArrayOf(gems.startColor, gems.endColor)
        return if (gems.gemType === GemType.AD) {
            colors.fill(Color.WHITE)
            colors
        } else {
            colors
        }
    }

    /**
     * Returns the first index whose gem matches on id, type, a non-null equal date and the same
     * daily topic. When nothing matches it returns 0, which cannot be told apart from a real match
     * on the first page.
     */
    internal fun indexOfGem(gems: Gems, gemList: List<Gems>): Int {
        Timber.d("@@@ specified gems: ${gems.gemId} ${gems.date}")
        for (i in gemList.indices) {
            Timber.d("@@@ gem List size ${gemList.size}")
            val item = gemList[i]
            if (gems.gemId == item.gemId && gems.gemType === item.gemType && gems.date != null
                    && gems.date == item.date && isSameDailyTopic(item, gems)
            ) {
                return i
            }
        }
        return 0
    }

    /**
     * The same gem_id and page_source pair is logged under one of two event names, chosen by
     * whether the product is available.
     */
    internal fun logGemProductImpression(product: GemProduct) {
        val pairs = LoggingUtil.buildParams(
                "gem_id", product.id.toString(),
                "page_source", pageSource)
        if (product.isAvailable) {
            Blaster.logEvent("page_impression_gem", pairs)
        } else {
            Blaster.logEvent("page_impression_gem_preview", pairs)
        }
    }

    /**
     * Keeps only typed, enabled gems, gathers them into one list, and moves to the main thread
     * before any view work. The swipe snackbar appears only when the activity came from home, more
     * than one gem survives and shouldShowSwipeTip agrees; tapping its action stores the flag that
     * stops it for good. The list then goes to GemsLoadedAction.
     */
    internal fun onGemsLoaded(gemsList: List<Gems>) {
        Timber.d("@@@ onGemsLoaded")
        Observable.from(gemsList)
                .filter { gems -> isGemEnabled(gems) }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .map { enableGemList ->
                    if (fromHomePage && enableGemList.size > 1 && shouldShowSwipeTip()) {
                        Snackbar.make(binding.root, R.string.gem_swipe_tip, Snackbar.LENGTH_INDEFINITE)
                                .setAction(R.string.got_it) { appPrefs!!.gemsSwipeTutorialShowed = true }
                                .show()
                    }
                    enableGemList
                }
                .subscribe(GemsLoadedAction(this))
    }

    /**
     * Places the hexagon with the intent's x and y as its left and top margins, which are 0 when
     * the extras are absent. It starts blue to coral, and initialGems overrides those colours when
     * present. Content stays invisible at alpha 0 until the animation ends.
     */
    internal fun setupOpenAnimation() {
        val x = intent.getIntExtra(EXTRA_ANIMATION_X, 0)
        val y = intent.getIntExtra(EXTRA_ANIMATION_Y, 0)

        val lp = binding.scaleHexagon.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = x
        lp.topMargin = y
        binding.scaleHexagon.layoutParams = lp

        val start = ContextCompat.getColor(this, R.color.blue)
        val end = ContextCompat.getColor(this, R.color.coral)
        binding.scaleHexagon.setGemText("", start, end)

        // update color from initial gems if given
        initialGems?.let {
            // this is a single gem, use its initial colors
            val colors = gemColors(it)
            binding.scaleHexagon.shape = it.shape
            binding.scaleHexagon.setGemText("", colors[0], colors[1])
        }

        binding.content.alpha = 0f
        binding.scaleHexagon.visibility = View.VISIBLE
        val logo = binding.scaleHexagon.findViewById<View>(R.id.icon)
        logo.visibility = View.INVISIBLE
        // The pre-draw listener waits until the hexagon has been laid out, then removes itself so
        // the animation starts exactly once.
        binding.scaleHexagon.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.scaleHexagon.viewTreeObserver.removeOnPreDrawListener(this)
                // Grows the hexagon from 1x to 20x on both axes about its own centre, so a hexagon
                // 50 px wide covers about 1000 px by the end.
                val scale = ScaleAnimation(1f, 20f, 1f, 20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                val set = AnimationSet(true)
                set.duration = 400
                set.interpolator = AccelerateDecelerateInterpolator()
                set.addAnimation(scale)
                set.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Only after the 400 ms growth does the content become visible and the
                        // pager get its listeners and gems.
                        showGemsContent()
                        logo.visibility = View.INVISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })
                binding.scaleHexagon.startAnimation(set)
                // Returning false skips the current frame, so the first drawn frame already
                // belongs to the animation.
                return false
            }
        })
    }

    /**
     * Logs nothing when the gem has no type or its type is not listed. A quiz page with no quiz
     * data logs quiz_id -1.
     */
    internal fun logImpressionForPage(position: Int) {
        val gems = pagerAdapter!!.gems[position]
        val gemType = gems.gemType
        if (gemType != null) {
            when (gemType) {
                GemType.INSIGHT -> Blaster.logEvent("page_impression_log_trends")
                GemType.CYCLE_SCOPE -> Blaster.logEvent("page_impression_cycle_scope")
                GemType.QUIZ -> {
                    val quiz = gems.quiz
                    Blaster.logEvent("page_impression_sex_quiz",
                            LoggingUtil.buildParams("quiz_id", quiz?.id?.toString() ?: "-1"))
                }
                GemType.FACT_OR_FICTION -> Blaster.logEvent("page_impression_cycle_fact_or_fiction")
                GemType.GENERAL_HTML -> logGemProductImpression(GemProduct.buildFromAvailableGems(gems))
                GemType.MORE -> Blaster.logEvent("page_impression_gem_end")
                else -> {
                }
            }
        }
    }

    /**
     * The listener added here marks each selected page as read; setupPageColors adds a second
     * listener for colours, toolbar and logging.
     */
    internal fun setupPager() {
        binding.gemsPager.adapter = pagerAdapter
        binding.gemsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageSelected(position: Int) {
                runRefreshGem(position)
            }
        })
        setupPageColors()
    }

    /**
     * Defaults to the pager's current item. It posts the selection on the event bus, marks the gem
     * read and records its id in the opened set in prefs, writing the set back only when the id is
     * new.
     */
    internal fun runRefreshGem(position: Int = binding.gemsPager.currentItem) {
                Train.getInstance().post(GemPageSelectedEvent(position))
                val gem = pagerAdapter?.gems?.get(position)
                gem?.setRead(this@GemsContainerActivity)

                // With no prefs object the fallback set is filled, but nothing is stored.
                val gemOpened: MutableSet<String> = appPrefs?.gemOpened ?: HashSet()

                if (gem != null && !gemOpened.contains(gem.gemId.toString())) {
                    gemOpened.add(gem.gemId.toString())
                    appPrefs?.gemOpened = gemOpened
                }
    }

    /**
     * The background, post button and overflow menu are reset before the per-type branch, so
     * nothing from the previous page carries over. For example, swiping from a DAILY_VIDEO page to
     * a QUIZ page hides the button and restores the transparent background, because the else
     * branch only clears the title.
     */
    internal fun updateToolbarForPage(position: Int) {

        val gems = pagerAdapter!!.gems[position]
        binding.gemsToolbar.setBackgroundColor(Color.TRANSPARENT)
        binding.buttonPostVideo.visibility = View.GONE
        binding.gemsToolbar.hideOverflowMenu()

        // The navigation icon is tinted white unless the page is an AD page.
        var color = Color.WHITE
        when (gems.gemType) {
            GemType.INSIGHT -> {
                val format = getString(R.string.date_format_full)
                val dateString = SimpleDate.now().date.toString(format)
                binding.gemsToolbar.title = dateString
            }
            GemType.MOMENTS -> {
                binding.gemsToolbar.setTitle(R.string.eve_moments)
            }
            GemType.BEDSIDER -> {
                binding.gemsToolbar.title = gems.bedsider.title
            }
            GemType.GENERAL_TOPIC_V2 -> {
                val topic = gems.dailyProductTopicV2
                binding.gemsToolbar.title = topic.title
            }
            GemType.AD -> {
                color = ContextCompat.getColor(this, R.color.raisedButtonBackground)

            }
            GemType.CYCLE_SCOPE -> {
                binding.gemsToolbar.setTitle(R.string.cycle_scope_title)
            }
            GemType.DAILY_VIDEO -> {
                binding.gemsToolbar.setBackgroundColor(Color.BLACK)
                val video = gems.videoData
                binding.gemsToolbar.title = video.tag

                // add your vlog button
                binding.gemsToolbar.showOverflowMenu()
                binding.buttonPostVideo.visibility = View.VISIBLE
                // The listener is reattached on each visit to a video page and reads the tag at
                // tap time.
                binding.buttonPostVideo.setOnClickListener {
                    videoTag = gems.videoData.tag
                    val tag = videoTag ?: ""
                    // Request code 200 makes onActivityResult finish this activity when the picker
                    // returns, whatever its result code.
                    startActivityForResult(PickChannelForPostActivity.createIntent(this@GemsContainerActivity,
                            tag, "playlist"), 200)
                    Blaster.logEvent("button_click_add_your_vlog", "page_source", "playlist")
                }
            }
            GemType.GENERAL_HTML -> {
                binding.gemsToolbar.title = ""
                binding.gemsToolbar.setBackgroundColor(Color.BLACK)
            }
            else -> binding.gemsToolbar.setTitle("")
        }

        // The tint applies only when the toolbar has a navigation icon; AD pages get the
        // raised-button colour instead of white.
        if (binding.gemsToolbar.navigationIcon != null) {
            binding.gemsToolbar.navigationIcon!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

    }

    internal fun setupPageColors() {
        // Two separate evaluators blend the start colours and the end colours.
        val fracEvaluator = ArgbEvaluator()
        val colorEvaluator = ArgbEvaluator()

        binding.gemsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val startColor: Int
                val endColor: Int
                // Past the last page there is no neighbour to blend into, so the gradient takes
                // that page's own colours. On other pages positionOffset (0..1) blends the page at
                // position into the next one. For example, an offset of 0.5 gives the midpoint of both start colours
                // and of both end colours.
                if (position < pagerAdapter!!.gems.size - 1) {
                    // ArgbEvaluator.evaluate returns Object, so the blended colour is cast back to
                    // Int.
                    startColor = fracEvaluator.evaluate(positionOffset, pageColors(position)[0], pageColors(position + 1)[0]) as Int
                    endColor = colorEvaluator.evaluate(positionOffset, pageColors(position)[1], pageColors(position + 1)[1]) as Int
                } else {
                    startColor = pageColors(position)[0]
                    endColor = pageColors(position)[1]
                }

                // On JELLY_BEAN and later the existing drawable is recoloured in place. A new
                // drawable is built when there is none yet (a pager restored after the phone
                // turned scrolls to its page before the gems are shown) and on older versions.
                if (gradientBackground != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    gradientBackground!!.colors = intArrayOf(startColor, endColor)
                } else {
                    gradientBackground = GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(startColor, endColor))
                }
                // The drawable is set on the root every scroll frame, so a newly built drawable
                // replaces the old one right away.
                binding.rootFrame.setBackgroundDrawable(gradientBackground)
            }

            override fun onPageScrollStateChanged(position: Int) {

            }

            // Impression logging runs before the toolbar update and the count increment, and the
            // reminder check comes last so it sees the new count.
            override fun onPageSelected(position: Int) {
                Timber.i("GemsContainer current page %d", position)
                logImpressionForPage(position)

                updateToolbarForPage(position)
                pageChangeCount++
                appPrefs!!.setGemViewCount(pageChangeCount)

                scheduleRefreshReminder()
            }
        })
    }

    /**
     * Works in seconds, so timeCreated is compared as seconds. The tip needs a full day to pass
     * and the tutorial flag to be unset: with timeCreated at t, the result is false at t+86399 and
     * true at t+86400 if the flag is unset.
     */
    internal fun shouldShowSwipeTip(): Boolean {
        val pref = UserPref(application)
        val now = System.currentTimeMillis() / 1000L
        val timeWhenAppInstalled = pref.timeCreated
        return now >= timeWhenAppInstalled + 86400 && !appPrefs!!.gemsSwipeTutorialShowed
    }

    /**
     * Each early return leaves no timer behind. A page selection that passes every gate starts a
     * 3-second check.
     */
    internal fun scheduleRefreshReminder() {
        // only after the swipe tutorial was shown
        if (!appPrefs!!.gemsSwipeTutorialShowed) return

        // no action if user already clicked 'yes' or 'no'
        if (appPrefs!!.gemsRefreshReminderTipShowed) return

        // swipe 4 times to show this
        if (pageChangeCount < 4) return

        // only one pending check at a time
        if (refreshReminderPending) return
        // Set before the timer starts, so selections inside those 3 seconds return early; the
        // callback clears it first.
        refreshReminderPending = true

        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Timber.i("Observable called %s times", it)
                    refreshReminderPending = false
                    val gemList = pagerAdapter!!.gems
                    // Reads the page current when the timer fires, not the one selected when it
                    // was scheduled.
                    val gems = gemList[binding.gemsPager.currentItem]

                    val gemType = gems.gemType
                    // Only these three types show the tip. On other pages nothing is recorded, so
                    // a later selection can start the check again.
                    if (gemType == GemType.CYCLE_SCOPE || gemType == GemType.QUIZ || gemType == GemType.GENERAL_HTML) {
                        Blaster.logEvent("page_impression_home_gem_refresh_reminder",
                                "type", gemType.value.toString(),
                                "gem_id", gems.gemId.toString())

                        // The No path hides the tip and stores the shown flag, so no further
                        // reminder checks start.
                        val clickNoListener = View.OnClickListener {
                            Blaster.logEvent("button_click_gem_refresh_reminder_no")
                            // dismiss the tip
                            binding.tipOverlay.visibility = View.GONE
                            binding.gemReminderTip.root.visibility = View.GONE
                            appPrefs!!.setGemsRefreshReminderTipShowed(true)
                        }

                        binding.tipOverlay.visibility = View.VISIBLE
                        binding.gemReminderTip.titleText.setText(R.string.gem_refresh_tip_title)
                        binding.gemReminderTip.root.visibility = View.VISIBLE
                        // The body text works as the No choice.
                        binding.gemReminderTip.bodyText.setOnClickListener(clickNoListener)
                        // disable the clickling outside
                        binding.tipOverlay.setOnClickListener(null)
                        // The Yes path hides the tip and sends the notification setting
                        // {"gem_refresh_reminder":{"enabled":1}}. It also turns on push
                        // notifications, starts a sync and schedules the reminder at the user's
                        // local-time minutes.
                        binding.gemReminderTip.actionText.setOnClickListener {
                            Blaster.logEvent("button_click_gem_refresh_reminder_yes")
                            // enable the refresh reminder
                            try {
                                binding.tipOverlay.visibility = View.GONE
                                binding.gemReminderTip.root.visibility = View.GONE
                                val settingJson = JSONObject()
                                settingJson.put("enabled", 1)
                                val updateJson = JSONObject()
                                updateJson.put("gem_refresh_reminder", settingJson)
                                userService.updateUserFieldAsync("notification_setting", updateJson)
                                userService.updateUserFieldAsync("receive_push_notification", 1)
                                SyncService.startSyncFromContext(this@GemsContainerActivity)

                                val setting = userManager.currentUser.getNotificationSetting(this@GemsContainerActivity)
                                        .gemRefreshReminder
                                val mins = setting.localTimeMins
                                reminderManager.scheduleReminder(ReminderManager.ReminderType.GEM_REFRESH, mins)

                                // update
                                appPrefs!!.setGemsRefreshReminderTipShowed(true)

                                // toast
                                showToastResourceOnUiThread(R.string.toast_gem_refresh_reminder, Toast.LENGTH_SHORT)
                            } catch (e: JSONException) {
                                // A JSONException from either put skips every later step of the
                                // Yes path, including storing the flag, so the tip can show again.
                                Timber.e(e, "GemRefreshReminderJsonException")
                            }
                        }

                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200, used by the post-video button, is acted on.
        if (requestCode == 200) {
            finish()
        }

    }

    override fun onBackPressed() {
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields exist before any fragment
        // is restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gems_container)
        ToolbarUtil.setupToolbarWithCloseIcon(this, binding.gemsToolbar, R.color.white)

        // setup app prefs and page view count
        appPrefs = AppPrefs(applicationContext)
        pageChangeCount = appPrefs!!.gemViewCount

        noTransitionAnimation = intent.getBooleanExtra(EXTRA_NO_TRANSITION_ANIMATION, false)
        fromHomePage = intent.getBooleanExtra(EXTRA_PAGE_SOURCE_HOME, false)
        viewSingleGems = intent.getBooleanExtra(EXTRA_VIEW_SINGLE_GEMS, false)
        if (!fromHomePage) {
            pageSource = "giftbox"
        }

        val gemJson = intent.getStringExtra(EXTRA_GEMS)
        initialGems = gson.fromJson(gemJson, Gems::class.java)

        // A fresh launch either shows content at once or animates; a recreated activity skips the
        // animation and restores the position and video tag.
        if (savedInstanceState == null) {
            if (noTransitionAnimation) {
                // complete open animation immediately
                showGemsContent()
            } else {
                setupOpenAnimation()
            }
        } else {
            currentPosition = savedInstanceState.getInt(EXTRA_CURRENT_POSITION, 0)
            videoTag = savedInstanceState.getString(EXTRA_VIDEO_TAG, null)
            restoredFromState = true
            showGemsContent()
        }

        // The adapter starts with an empty list and is set on the pager again here, after
        // showGemsContent may already have run.
        pagerAdapter = GemsPageAdapter(supportFragmentManager, ArrayList<Gems>())
        binding.gemsPager.adapter = pagerAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            closeActivity()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        FirebaseCrashlytics.getInstance().log("GemsContainerActivity paused")

        super.onPause()
    }

    override fun onResume() {
        FirebaseCrashlytics.getInstance().log("GemsContainerActivity resumed")
        super.onResume()

        // The trend-open time is stored on each resume only while an INSIGHT initial gem is still
        // held.
        if (initialGems != null && initialGems!!.gemType === GemType.INSIGHT) {
            appPrefs!!.setLastOpenTrendMs(System.currentTimeMillis())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.i("Current page : %s", binding.gemsPager.currentItem)
        outState.putInt(EXTRA_CURRENT_POSITION, binding.gemsPager.currentItem)
        outState.putString(EXTRA_VIDEO_TAG, videoTag)
        // Clearing the gem here means later resumes of this instance no longer store the
        // trend-open time.
        initialGems = null
    }

    /**
     * Launches without the opening animation also close without one.
     */
    internal fun closeActivity() {
        if (noTransitionAnimation) {
            finish()
        } else {
            closeWithAnimation()
        }
    }

    /**
     * Closes with the animation and asks for the gem store to open afterwards.
     */
    fun closeAndNavigate() {
        closeWithAnimation(true)
    }

    /**
     * After recreation it finishes at once and, if asked, starts the gem store. Otherwise it hides
     * the content, background and toolbar and shows the hexagon again. It hands the rest to
     * PreDrawListener together with the backToGemStore flag.
     */
    internal fun closeWithAnimation(backToGemStore: Boolean = false) {
        if (restoredFromState) {
            // just close this activity without any animation
            finish()
            if (backToGemStore) {
                startActivity(NativeNavigatorUtil.createGemStoreIntent(this))
            }
            return
        }
        binding.content.alpha = 0f
        binding.scaleHexagon.visibility = View.VISIBLE
        val inner = binding.scaleHexagon.findViewById<View>(R.id.icon)
        inner.visibility = View.INVISIBLE
        binding.rootFrame.setBackgroundResource(R.color.transparent)
        binding.gemsToolbar.visibility = View.GONE
        binding.scaleHexagon.viewTreeObserver.addOnPreDrawListener(
                PreDrawListener(this, backToGemStore))
    }

    // false only when both are topic gems with different topics
    private fun isSameDailyTopic(g1: Gems, g2: Gems): Boolean {
        // For example, a topic gem compared with a quiz gem gives true without reading either
        // topic.
        return !(g1.gemType === GemType.GENERAL_TOPIC_V2 && g2.gemType === GemType.GENERAL_TOPIC_V2)
                || g1.dailyProductTopicV2.id == g2.dailyProductTopicV2.id
    }

    /**
     * Shows the content and attaches the pager listeners before any gems arrive, so the first list
     * loaded already triggers colour and toolbar handling.
     */
    private fun showGemsContent() {
        binding.content.alpha = 1f
        binding.scaleHexagon.visibility = View.GONE

        setupPager()

        val fromListOrSingle = initialGems
        // Single-gem mode needs a decoded gem; without one it falls back to today's gems.
        if (viewSingleGems && fromListOrSingle != null) {
            val gemList = ArrayList<Gems>()
            gemList.add(fromListOrSingle)
            onGemsLoaded(gemList)
        } else {
            // Loads today's gems only if none are held. The live data then delivers a list while
            // this activity is started, and each new list reruns onGemsLoaded.
            gemsManager.loadTodayGemsIfEmpty()
            val observer = object : Observer<List<Gems>> {
                override fun onChanged(value: List<Gems>) {
                    onGemsLoaded(value)
                }
            }
            gemsManager.gemsListLiveData.observe(this, observer)
        }
    }

    private fun isGemEnabled(gem: Gems): Boolean {
        val type = gem.gemType
        // A gem with a null type is dropped even when marked enabled.
        return (type != null && gem.isEnabled)
    }

    companion object {
        /**
         * Intent extra keys; EXTRA_CURRENT_POSITION and EXTRA_VIDEO_TAG are also used as
         * saved-state keys.
         */
        private val EXTRA_GEMS = "gems"
        private val EXTRA_NO_TRANSITION_ANIMATION = "no_transition_animation"
        private val EXTRA_ANIMATION_X = "animation_x"
        private val EXTRA_ANIMATION_Y = "animation_y"
        private val EXTRA_CURRENT_POSITION = "Current_position"
        private val EXTRA_PAGE_SOURCE_HOME = "page_source_home"
        private val EXTRA_VIEW_SINGLE_GEMS = "view_single_gems"
        private val EXTRA_VIDEO_TAG = "video_tag"

        /**
         * This form carries no gem, so initialGems is null, and the open animation runs at margins
         * 0,0 in blue to coral.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, GemsContainerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            return intent
        }

        /**
         * Delegates to createIntentWithLocation.
         */
        fun createIntent(context: Context, gems: Gems, location: IntArray, fromHomePage: Boolean): Intent =
                createIntentWithLocation(context, gems, location, fromHomePage)

        /**
         * Opens the pager on the given gem among today's gems, with no opening animation.
         */
        fun createIntent(context: Context, gems: Gems): Intent {
            val intent = Intent(context, GemsContainerActivity::class.java)
            intent.putExtra(EXTRA_GEMS, GsonUtil.createGson().toJson(gems))
            // The home-page extra is not set, so pageSource becomes giftbox and the swipe tip
            // never shows.
            intent.putExtra(EXTRA_NO_TRANSITION_ANIMATION, true)
            return intent
        }

        /**
         * location must have at least two entries, read as x then y for the hexagon's margins.
         */
        fun createIntentWithLocation(context: Context, gems: Gems, location: IntArray, fromHomePage: Boolean): Intent {
            val intent = Intent(context, GemsContainerActivity::class.java)
            intent.putExtra(EXTRA_GEMS, GsonUtil.createGson().toJson(gems))
            intent.putExtra(EXTRA_PAGE_SOURCE_HOME, fromHomePage)
            intent.putExtra(EXTRA_ANIMATION_X, location[0])
            intent.putExtra(EXTRA_ANIMATION_Y, location[1])
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            return intent
        }

        /**
         * Sets both the no-animation and single-gem flags, so the pager holds only this gem,
         * provided it is enabled and typed.
         */
        fun createSingleGemIntent(context: Context, gems: Gems): Intent {
            val intent = Intent(context, GemsContainerActivity::class.java)
            intent.putExtra(EXTRA_GEMS, GsonUtil.createGson().toJson(gems))
            intent.putExtra(EXTRA_NO_TRANSITION_ANIMATION, true)
            intent.putExtra(EXTRA_VIEW_SINGLE_GEMS, true)
            return intent
        }
    }
}
