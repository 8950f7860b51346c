/*
 * Shows a full-screen cycle view. It opens and closes with a circular reveal centred on the
 * reveal_x and reveal_y intent extras, hosts a ForecastFragment, and runs a tutorial overlay. On a
 * fresh launch with a positive reveal point, onCreate waits for the first layout and then starts
 * revealIn. maybeShowPopup acts only when the reveal has ended and fragments are resumed, so
 * whichever of those comes last triggers it. The tutorial starts from the stored cycle status and
 * moves from Cycle to Forecast to Finished on overlay taps, saving each step. After the last step,
 * the calendar promotion appears once per activity instance.
 */
package com.weldetra.android.eve.ui.cycle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator

import com.weldetra.android.eve.R
import com.weldetra.android.eve.api.user.UserClient
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.model.UserManager
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.pref.AppPrefHelper
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.eve.ui.LexieBaseActivity
import com.weldetra.android.eve.ui.cycle.chart.BigCircleView
import com.weldetra.android.eve.util.PixelUtil
import com.weldetra.android.eve.util.PremiumUtil
import com.weldetra.android.swerve.widget.AfterLandingDialogFragment
import com.weldetra.log.Blaster

import dagger.android.AndroidInjection
import javax.inject.Inject

class CycleViewActivity : LexieBaseActivity() {
    @Inject lateinit var userManager: UserManager
    /**
     * Not injected; it is created in onCreate after injection, so nothing may read it before then.
     */
    lateinit var appPrefs: AppPrefs
    @Inject lateinit var userClient: UserClient
    lateinit var appPrefHelper: AppPrefHelper
    @Inject lateinit var premiumUtil: PremiumUtil
    @Inject lateinit var predictionEngine: PredictionEngine
    @Inject lateinit var premiumManager: PremiumManager

    /**
     * Holds "Cycle", "Forecast", "Finished" or "None"; updateTutorial treats any value other than
     * the first two as past the tutorial.
     */
    var tutorialStep = "None"
    var revealInProgress = false
    /**
     * Set when a reveal is scheduled, so onResumeFragments leaves the popup check to the reveal's
     * end listener.
     */
    var animateOnCreate = false
    /**
     * True between onResumeFragments and onPause; maybeShowPopup does nothing while it is false.
     */
    var resumed = false
    /**
     * Cleared after the first showPromoteCalendar call, so the promotion is shown at most once per
     * instance.
     */
    var promoteCalendarPending = true
    /**
     * Each access calls findViewById again, so these work only after setContentView.
     */
    private val rootLayout: View get() = findViewById(R.id.rootLayout)
    private val closeButton: View get() = findViewById(R.id.closeButton)
    private val tutorialOverlay: View get() = findViewById(R.id.tutorialOverlay)
    private val tutorial: View get() = findViewById(R.id.tutorial)
    private val tutorialArrowUp: View get() = findViewById(R.id.tutorialArrowUp)
    private val tutorialArrowDown: View get() = findViewById(R.id.tutorialArrowDown)
    private val tutorialText: TextView get() = findViewById(R.id.tutorialText)

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null bundle means a fresh start rather than a restore, so the reveal is not replayed
        // after recreation.
        val isNew = savedInstanceState == null
        // Injection comes before super.onCreate so the @Inject fields are set before any restored
        // fragment attaches.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        appPrefs = AppPrefs(applicationContext)
        appPrefHelper = AppPrefHelper(appPrefs)
        setContentView(R.layout.activity_cycle_view)
        setupToolbar(true)
        setupClickListeners()
        addForecastFragment()
        // Animate in only on first launch.
        if (isNew && hasRevealPosition()) {
            animateOnCreate = true
            // A circular reveal needs the view's measured size, so it waits for layout; the
            // listener removes itself so the reveal runs once.
            rootLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v?.let {
                        v.removeOnLayoutChangeListener(this)
                        revealIn(it)
                    }
                }
            })

        }
    }

    override fun trackPageImpression() {
        Blaster.logEvent("page_impression_cycle_view")
    }

    fun revealIn(target: View) {
        if (isFinishing) return
        revealInProgress = true
        val cx = intent.getIntExtra("reveal_x", 0)
        val cy = intent.getIntExtra("reveal_y", 0)
        // For example, a 1080x1920 view gives max 1920 × 1.1 = 2112 px as the end radius.
        val finalRadius = Math.max(target.width, target.height) * 1.1
        val anim = ViewAnimationUtils.createCircularReveal(target, cx, cy,
                                                           0f, finalRadius.toFloat())
        anim.duration = 400
        anim.interpolator = AccelerateDecelerateInterpolator()
        rootLayout.alpha = 0.0f
        target.alpha = 1.0f
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                revealInProgress = false
                // revealInProgress is already false here, so the first guard in maybeShowPopup
                // passes; it still needs resumed.
                maybeShowPopup()
            }
        })
        anim.start()
    }

    fun revealOut(target: View) {
        if (isFinishing) return
        val cx = intent.getIntExtra("reveal_x", 0)
        val cy = intent.getIntExtra("reveal_y", 0)
        // A missing extra defaults to 0, so without a reveal point the activity just finishes with
        // its normal transition.
        if (cx == 0 || cy == 0) {
            supportFinishAfterTransition()
        } else {
            revealInProgress = true
            val finalRadius = Math.max(target.width, target.height) * 1.1
            val anim = ViewAnimationUtils.createCircularReveal(target, cx, cy,
                                                               finalRadius.toFloat(), 0f)
            anim.duration = 400
            anim.interpolator = AccelerateInterpolator()
            anim.addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    revealInProgress = false
                    // The target is hidden before finish, and overridePendingTransition(0, 0)
                    // suppresses the window exit animation after the reveal.
                    target.alpha = 0.0f
                    finish()
                    overridePendingTransition(0, 0)
                }
            })
            anim.start()
        }
    }

    fun hasRevealPosition(): Boolean {
        val cx = intent.getIntExtra("reveal_x", 0)
        val cy = intent.getIntExtra("reveal_y", 0)
        // Both values must be strictly positive; for example (0, 300) returns false and the
        // activity opens without a reveal.
        return (cx > 0 && cy > 0)
    }

    /**
     * The tag must match the one showPromoteCalendar looks up; this runs on every onCreate and
     * replaces any restored instance.
     */
    fun addForecastFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.forecastContainer,
                         ForecastFragment.newInstance(),
                         "CycleViewActivity.ForecastFragment")
                .commit()
    }

    fun setupClickListeners() {
        closeButton.setOnClickListener { revealOut(rootLayout) }
        // Each tap moves the tutorial forward one step.
        tutorialOverlay.setOnClickListener { updateTutorial() }
    }

    fun maybeShowPopup() {
        // Order matters: the tutorial takes precedence, and the after-landing dialog is considered
        // only when no tutorial is shown and the popup extra is true.
        if (revealInProgress) return
        if (!resumed) return
        if (showTutorialIfNeeded()) return
        if (intent != null) {
            if (intent.getBooleanExtra("popup", false)) {
                showAfterLandingDialog()
            }
        }
    }

    fun showAfterLandingDialog() {
        // Temporary and premium users never get the dialog.
        if (userManager.isTemporary() || premiumManager.isPremium) {
            return
        }


        AfterLandingDialogFragment.showDefault(this)
    }


    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // With no reveal pending, the popup check runs here; otherwise the reveal's end listener
        // runs it.
        resumed = true
        if (!animateOnCreate) {
            maybeShowPopup()
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the last forecast read time on every resume.
        appPrefs.setLastForecastReadMs(System.currentTimeMillis())
    }


    fun showTutorialIfNeeded(): Boolean {

        val state = appPrefHelper.getCycleStatus()
        // The overlay is shown only when AppPrefHelper.isCycleOrForecast accepts the stored
        // status; otherwise any overlay is hidden.
        val shouldShow = AppPrefHelper.isCycleOrForecast(state)
        if (shouldShow) {
            tutorialOverlay.visibility = View.VISIBLE
            // Positioning needs on-screen coordinates, so the step is applied after the next
            // global layout, and the listener then removes itself.
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tutorialStep = state
                    updateTutorial()
                    rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            hideTutorial()
        }
        return shouldShow
    }

    fun updateTutorial() {
        val padding = PixelUtil.dpToPx(this, 5f)
        val location = IntArray(2)
        val display = Point()
        windowManager.defaultDisplay.getSize(display)
        // Each tutorial branch stores the next step even when its anchor view is missing, so no
        // step repeats after a tap or a relaunch.
        when (tutorialStep) {
            "Cycle" -> {
                val cycle = findViewById<BigCircleView>(R.id.bigCircle)
                if (cycle != null) {
                    tutorial.visibility = View.VISIBLE
                    tutorialArrowUp.visibility = View.VISIBLE
                    tutorialArrowDown.visibility = View.GONE
                    val cycleView = cycle.findViewById<View>(R.id.foregroundCycle)
                    cycleView.getLocationOnScreen(location)
                    // The tip goes at 85% of the ring's height, then 5 dp lower and 10 dp higher.
                    // For example, top 400 and height 600 give lineTop 910, and the result is 5 dp
                    // above that.
                    val lineTop = location[1] + cycleView.height * 0.85f
                    val y = (lineTop + padding) - 0 - PixelUtil.dpToPx(this, 10f)
                    tutorial.y = y.toFloat()
                    if (cycle.shouldShowChanceOfPregnancy()) {
                        tutorialText.setText(R.string.tutorial_ring_with_fertile)
                    } else {
                        tutorialText.setText(R.string.tutorial_ring_without_fertile)
                    }
                } else {
                    hideTutorial()
                }
                tutorialStep = "None"
                appPrefHelper.setCycleState("None")
            }
            "Forecast" -> {
                val forecast = findViewById<View>(R.id.nextEventRow)
                if (forecast != null) {
                    tutorial.visibility = View.VISIBLE
                    tutorialArrowUp.visibility = View.GONE
                    tutorialArrowDown.visibility = View.VISIBLE
                    forecast.getLocationOnScreen(location)
                    // The net effect is that the tip sits 100 + 5 + 10 = 115 dp above the top of
                    // the next-event row.
                    val offset = PixelUtil.dpToPx(this, 100f)
                    val y = location[1] - offset - padding
                    tutorial.y = (y - 0 - PixelUtil.dpToPx(this, 10f)).toFloat()
                    tutorialText.setText(R.string.tutorial_ring_forecast)
                } else {
                    hideTutorial()
                }
                tutorialStep = "Finished"
                appPrefHelper.setCycleState("Finished")
            }
            else -> {
                // Reached for "Finished" or "None", which is what an overlay tap produces after
                // the Forecast step.
                hideTutorial()
                if (promoteCalendarPending) {
                    showPromoteCalendar()
                    promoteCalendarPending = false
                }
            }
        }
    }

    fun hideTutorial() {
        tutorialOverlay.visibility = View.GONE
        tutorial.visibility = View.GONE
    }

    fun showPromoteCalendar() {
        // The fragment is found by the tag used in addForecastFragment, and the promotion is
        // anchored at the on-screen position of its percentage view.
        val forecastFragment = supportFragmentManager
                .findFragmentByTag("CycleViewActivity.ForecastFragment") as ForecastFragment
        val anchor = forecastFragment.view!!.findViewById<View>(R.id.cycle_percentage_view)
        val location = intArrayOf(0, 0)
        anchor.getLocationOnScreen(location)
        APromoteCalendarFragment.show(supportFragmentManager, location[0], location[1])
    }

    companion object

}
