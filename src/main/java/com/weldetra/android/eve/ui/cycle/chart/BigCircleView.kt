/*
 * Shows a cycle as a large ring (foregroundCycle), a small ring for the cycle before it, a popup
 * bubble over the tapped day, and a block of centre texts. bindCycles must run first: it fills
 * both rings, builds the runnable that pages the centre texts every 2000 ms, and enables the
 * lifecycle handling. A tap goes through onItemClick, which moves the popup with a fade-out then
 * fade-in and restarts paging. Page 0 shows the date and cycle day, and page 1 shows a countdown
 * from showContentNext. onAttachedToWindow and onDetachedFromWindow re-post or cancel the
 * runnable.
 */
package com.weldetra.android.eve.ui.cycle.chart

import android.content.Context
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.weldetra.android.eve.R
import com.weldetra.android.eve.db.service.HealthProfileService
import com.weldetra.android.eve.event.ViewCalendarClickEvent
import com.weldetra.android.eve.model.CycleInfo
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.ui.utils.TempNewAnimateUtils
import com.weldetra.android.eve.ui.widget.CycleView
import com.weldetra.android.eve.ui.widget.CycleView.CycleDayView
import com.weldetra.android.eve.ui.widget.CycleView.CycleFertileDayView
import com.weldetra.android.eve.ui.widget.CycleView.CyclePeriodDayView
import com.weldetra.android.eve.ui.widget.CycleView.CycleRegularDayView
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.di.Injection
import com.weldetra.log.Blaster

class BigCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CycleView.ItemClickListener, CycleView.DrawListener {

    /**
     * Created on first lookup and maps a view id to the child found. A null result is stored but
     * is searched again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view. All
     * content paging is posted here.
     */
    private val contentHandler = Handler()
    /**
     * This is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException. init calls Injection.inject right after inflating.
     */
    lateinit var healthProfileService: HealthProfileService
    lateinit var predictionEngine: PredictionEngine
    /**
     * Assigned only in bindCycles. Both lifecycle callbacks check hasContentAnimation before
     * touching it.
     */
    private lateinit var contentAnimationRunnable: Runnable
    /**
     * Both fades last 200 ms and are chained by listeners set in initAnimationListeners.
     */
    private val fadeOutAnimation = AlphaAnimation(1F, 0F)
    private val fadeInAnimation = AlphaAnimation(0F, 1F)

    /**
     * Null until the first tap. onDrawFinished then falls back to today.
     */
    private var selectedDay: CycleDayView? = null
    private var hasContentAnimation = false
    /**
     * The runnable re-posts itself only while this is true. Clearing it makes an already queued
     * run return at once.
     */
    private var contentAnimating = false
    /**
     * Steps through 0..pageCount-1. With pageCount 2 the pages go 0,1,0,1. With 1 only the day
     * info repeats.
     */
    private var animationIndex = 0
    private var pageCount = 1

    /**
     * The drawable currently on the popup, compared so the same background is not set again.
     */
    private var circleBackgroundRes = R.drawable.normal_circle

    /**
     * Set to cycles.size - 2 by bindCycles and stays -1 before that.
     */
    private var selectedCycleIndex = -1
    private var previousCycleIndex = -1
    /**
     * Starts at -2 so it matches neither a real index nor the initial -1. onItemClick copies
     * selectedCycleIndex here, and onCycleIndexChanged compares it to choose between restarting
     * the paging and showing cycle length.
     */
    private var lastSelectedIndex = -2

    init {
        // Inflates into this layout as parent, so every getView lookup below finds its child.
        View.inflate(context, R.layout.big_cycle_circle_view, this)
        Injection.inject(context, this)
        getView<TextView>(R.id.cycle_percentage_view).setOnClickListener {
            openCalendar()
        }

        getView<TextView>(R.id.backToToday).setOnClickListener {
            Blaster.logEvent("button_click_home_cycle_back_to_today")
            val cycleView = getView<CycleView>(R.id.foregroundCycle)
            // Selecting today on the ring is expected to come back through onItemClick, which
            // moves the popup.
            val date = SimpleDate.now()
            cycleView.selectDate(date)
        }

        getView<CycleView>(R.id.foregroundCycle).itemClickListener = this

        initAnimationListeners()
    }

    // Looks up child views once and keeps them for later calls
    fun <T : View> getView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller, not here.
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    /**
     * Needs at least two cycles. The second-to-last is the current one, and the last is the
     * upcoming cycle whose periodBegin is the next period. With 5 cycles, index 3 goes on the big
     * ring and index 2 on the small one.
     */
    fun bindCycles(cycles: List<CycleInfo>) {
        if (cycles.size < 2) {
            return // at least 2 cycles
        }
        val latestCycle = cycles[cycles.size - 2]
        // Stretches the current cycle's end to today when today is past it, so the ring reaches
        // today. This changes the caller's CycleInfo.
        if (SimpleDate.now().isAfter(latestCycle.cycleEnd)) {
            latestCycle.cycleEnd = SimpleDate.now()
        }
        selectedCycleIndex = cycles.size - 2
        getView<CycleView>(R.id.foregroundCycle).setCycle(cycles[selectedCycleIndex])
        // With exactly 2 cycles, selected is 0 and previous is max(-1, 0) = 0, so both rings show
        // the same cycle.
        previousCycleIndex = Math.max(selectedCycleIndex - 1, 0)
        getView<CycleView>(R.id.small_cycle_view).setCycle(cycles[previousCycleIndex])
        // Registered before invalidate so that onDrawFinished selects a date once the new cycle is
        // drawn.
        getView<CycleView>(R.id.foregroundCycle).drawListener = this
        getView<CycleView>(R.id.foregroundCycle).invalidate()

        // On a rebind, the runnable from the previous call is removed before it is replaced, so
        // two loops never share the handler.
        if (hasContentAnimation) {
            contentHandler.removeCallbacks(contentAnimationRunnable)
            animateContentIn()
        }
        // The runnable captures this call's cycles list. Any later bind swaps in a new runnable
        // holding the new list.
        contentAnimationRunnable = object : Runnable {
            override fun run() {
                if (!contentAnimating) {
                    return
                } else {
                    when (animationIndex) {
                        0 -> showContentDayInfo(true, cycles)
                        1 -> showContentNext(cycles)
                        else -> {
                        }
                    }
                    // Advances the page first, then re-posts after 2 s, so each page stays on
                    // screen for two seconds.
                    animationIndex = (animationIndex + 1) % pageCount
                    contentHandler.postDelayed(this, 2000)
                }
            }
        }
        hasContentAnimation = true
        onCycleIndexChanged(selectedCycleIndex, cycles)
    }

    override fun onItemClick(candidate: CycleDayView?) {
        // A null day or the same instance (an identity check) is ignored, so tapping the selected
        // day again does nothing.
        if (candidate != null && candidate !== selectedDay) {
            setSelectedDay(candidate)

            lastSelectedIndex = selectedCycleIndex
            // Cancels a fade still running so the alpha check below reads a settled value.
            getView<RelativeLayout>(R.id.cycleDayPopupItem).clearAnimation()
            // A visible popup fades out first. The fade-out end listener sets alpha 0 and calls
            // showDayPopup(true), so the bubble moves only once it is hidden.
            if (getView<RelativeLayout>(R.id.cycleDayPopupItem)
                    .alpha > 0.5
            ) {
                getView<RelativeLayout>(R.id.cycleDayPopupItem).startAnimation(fadeOutAnimation)
            } else {
                showDayPopup(true)
            }
            startContentCycling(candidate)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes paging only if it was running when the view detached.
        if (hasContentAnimation && contentAnimating) {
            contentHandler.removeCallbacks(contentAnimationRunnable)
            contentHandler.post(contentAnimationRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        if (hasContentAnimation) {
            contentHandler.removeCallbacks(contentAnimationRunnable)
        }
        super.onDetachedFromWindow()
    }

    override fun onDrawFinished() {
        val cycleView = getView<CycleView>(R.id.foregroundCycle)
        // One-shot: clearing the listener stops later redraws from reselecting a date.
        cycleView.drawListener = null
        val date = selectedDay?.date ?: SimpleDate.now()
        cycleView.selectDate(date)
    }

    private fun setSelectedDay(day: CycleDayView) {
        selectedDay = day

        // A day count of 0 means the tapped day is today.
        if (day.date.daysSince(SimpleDate.now()) == 0) {
            setBackToTodayVisible(true)
        } else {
            setBackToTodayVisible(false)
        }
    }

    /**
     * Returns false when the BIRTH_CONTROL profile value is one of birthControlValues.
     * startContentCycling uses this to decide on a second page.
     */
    fun shouldShowChanceOfPregnancy(): Boolean {
        val value = healthProfileService.getProfileInt(HealthProfileService.HealthProfileKey.BIRTH_CONTROL)
        return !(birthControlValues.contains(value))
    }

    private fun showDayPopup(animate: Boolean) {
        // Does nothing when no day is selected.
        selectedDay?.let {
            val date = it.date
            val day = date.dayOfMonth.toString()
            getView<TextView>(R.id.dayInMonth1).text = day
            val dateOfWeek =
                DateFormat.format("EEE", date.date.toDate()).toString().uppercase()
            getView<TextView>(R.id.dayInWeek1).text = dateOfWeek

            val position = it.getCenterXY()
            // Centres the popup horizontally on the day, offset by the ring's x inside this
            // layout. For example, a day centre of 300, popup width 80 and ring x 20 give 300 - 40
            // + 20 = 280.
            getView<RelativeLayout>(R.id.cycleDayPopupItem).x =
                position.first - getView<RelativeLayout>(R.id.cycleDayPopupItem).width / 2 + getView<CycleView>(R.id.foregroundCycle).x
            // Puts the popup's top one popup width above the day centre, so the bubble sits over
            // the day.
            getView<RelativeLayout>(R.id.cycleDayPopupItem).y =
                position.second - getView<RelativeLayout>(R.id.cycleDayPopupItem).width + getView<CycleView>(R.id.foregroundCycle).y

            // When animating, the fade-in start listener swaps the background. Otherwise it is
            // swapped here directly.
            if (animate) {
                getView<RelativeLayout>(R.id.cycleDayPopupItem).startAnimation(fadeInAnimation)
                getView<RelativeLayout>(R.id.cycleDayPopupItem).alpha = 1F
            } else {
                updateCircleBackground()
                getView<RelativeLayout>(R.id.cycleDayPopupItem).alpha = 1F
            }
        }
    }

    private fun initAnimationListeners() {
        fadeOutAnimation.setDuration(200)
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                getView<RelativeLayout>(R.id.cycleDayPopupItem).alpha = 0F
                showDayPopup(true)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        fadeInAnimation.setDuration(200)
        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            // Swapping at fade-in start makes the bubble colour match the new day from its first
            // visible frame.
            override fun onAnimationStart(animation: Animation) {
                updateCircleBackground()
            }

            override fun onAnimationEnd(animation: Animation) {
                getView<RelativeLayout>(R.id.cycleDayPopupItem).alpha = 1F
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun updateCircleBackground() {
        // Day types not listed keep the current drawable.
        var backgroundRes = circleBackgroundRes
        selectedDay?.let {
            backgroundRes =
                when (it) {
                    is CyclePeriodDayView -> R.drawable.period_circle
                    is CycleFertileDayView -> R.drawable.fertile_circle
                    is CycleRegularDayView -> R.drawable.normal_circle
                    else -> circleBackgroundRes
                }
        }
        if (backgroundRes != circleBackgroundRes) {
            circleBackgroundRes = backgroundRes
            getView<RelativeLayout>(R.id.cycleDayPopupItem).setBackgroundResource(
                circleBackgroundRes
            )
        }
    }

    private fun startContentCycling(candidate: CycleDayView?) {
        if (candidate != null) {
            // Stopping first removes pending posts, so a tap during paging restarts at page 0
            // instead of adding a second loop.
            stopContentCycling()
            contentAnimating = true
            animationIndex = 0
            // Two pages only when the day's fertility score is at least 7 and pregnancy chance may
            // be shown. A score of 8 then alternates day info and countdown every 2 s.
            pageCount =
                if (predictionEngine.getFertilityScore(candidate.date) >= 7 && shouldShowChanceOfPregnancy()) 2 else 1
            contentHandler.post(contentAnimationRunnable)
        }
    }

    private fun stopContentCycling() {
        contentAnimating = false
        contentHandler.removeCallbacks(contentAnimationRunnable)
    }

    fun showContentNext(cycles: List<CycleInfo>) {
        // Runs only for 0 <= selectedCycleIndex <= size - 2. The last cycle is never the selected
        // one.
        if (selectedCycleIndex >= cycles.size - 1 || selectedCycleIndex < 0) {
            return
        } else {
            val cycle = cycles[selectedCycleIndex]
            val candidate = selectedDay
            val date = candidate!!.date
            var countValue: Int
            val titleContent: String
            var daysString = ""
            var unit = resources.getString(R.string.cycle_view_days)

            if (cycles.isEmpty()) {
                return
            }
            val mostRecentCycle = cycles[cycles.size - 1]

            val fertileBegin = cycle.fertileBegin
            val fertileEnd = cycle.fertileEnd
            val periodEnd = cycle.periodEnd
            // The first matching branch wins, in this order: period still running, before the
            // fertile window, inside it, a cycle that is not current, before the next period, then
            // past it.
            when {
                periodEnd != null && !date.isAfter(periodEnd) -> {
                    titleContent =
                        resources.getString(R.string.cycle_view_title_period_ending_in)
                    countValue = periodEnd.daysSince(date)
                    // Period end counts inclusively. A date equal to periodEnd gives 0 + 1 = 1
                    // day.
                    countValue += 1
                }
                fertileBegin != null && date.isBefore(fertileBegin) -> {
                    titleContent =
                        resources.getString(R.string.cycle_view_title_fertile_window_begin_in)
                    // No +1 here. The day before fertileBegin gives 1 day.
                    countValue = fertileBegin.daysSince(date)
                }
                fertileEnd != null && !date.isAfter(fertileEnd) -> {
                    titleContent =
                        resources.getString(R.string.cycle_view_title_fertile_window_end_in)
                    countValue = fertileEnd.daysSince(date)
                    countValue += 1
                }
                selectedCycleIndex != cycles.size - 2 -> {
                    titleContent = resources.getString(R.string.cycle_view_title_next_period_in)
                    // For a cycle other than the current one, counts inclusively to its cycleEnd.
                    countValue = cycle.cycleEnd.daysSince(date)
                    countValue += 1
                }
                date.isBefore(mostRecentCycle.periodBegin) -> {
                    titleContent = resources.getString(R.string.cycle_view_title_next_period_in)
                    countValue = mostRecentCycle.periodBegin.daysSince(date)
                }
                // For a date past the next period's begin, counts the days late.
                date.isAfter(mostRecentCycle.periodBegin) -> {
                    titleContent = resources.getString(R.string.cycle_view_title_period_late)
                    countValue = date.daysSince(mostRecentCycle.periodBegin)
                }
                else -> {
                    titleContent = resources.getString(R.string.cycle_view_title_today_new)
                    daysString = resources.getString(R.string.cycle_view_content1_today_new)
                    unit = resources.getString(R.string.cycle_view_content2_today_new)
                    // Reached only when the date equals the next periodBegin. The -1 makes the
                    // text below use daysString instead of a number.
                    countValue = -1
                }
            }
            // Switches to the singular unit for exactly one day.
            if (countValue == 1) {
                unit = resources.getString(R.string.cycle_view_day)
            }

            animateContentIn {
                getView<TextView>(R.id.cycleViewTitle).text = titleContent
                getView<TextView>(R.id.cycleViewContent1).text =
                    if (countValue >= 0) countValue.toString() else daysString
                getView<TextView>(R.id.cycleViewContent2).text = unit
            }
        }
    }

    private fun showContentDayInfo(fade: Boolean, cycles: List<CycleInfo>) {
        // Clamps the index into [0, size - 2]. The cycle day is days since cycleBegin plus 1, so
        // cycleBegin itself is day 1.
        val index = Math.max(Math.min(selectedCycleIndex, cycles.size - 2), 0)
        val date = selectedDay!!.date
        val cycle = cycles[index]
        val day = DateFormat.format("EEEE", date.date.toDate()) as String
        val dayNo = SpannableString(DateFormat.format("MMM d", date.date.toDate()) as String)
        // Shrinks the "MMM d" date to 90% of the view's text size.
        dayNo.setSpan(RelativeSizeSpan(0.9f), 0, dayNo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val dayCount =
            resources.getString(R.string.cycle_view_cycle_day, date.daysSince(cycle.cycleBegin) + 1)

        animateContentIn(if (fade) 200L else 0L) {
            getView<TextView>(R.id.cycleViewTitle).text = day
            getView<TextView>(R.id.cycleViewContent1).text = dayNo
            getView<TextView>(R.id.cycleViewContent2).text = dayCount
        }
    }

    private fun showContentCycleInfo(
        candidateCycleIndex: Int,
        cycles: List<CycleInfo>
    ) {
        // The last, upcoming cycle has no length to show and is skipped.
        if (candidateCycleIndex >= cycles.size - 1) {
            return
        }

        val cycle = cycles[candidateCycleIndex]
        val totalCycleDays = resources.getString(R.string.cycle_view_total_cycle_days)
        val cycleDays = cycle.cycleLength
        val countString = cycleDays.toString()
        val days = resources.getString(R.string.cycle_view_days)

        animateContentIn {
            getView<TextView>(R.id.cycleViewTitle).text = totalCycleDays
            getView<TextView>(R.id.cycleViewContent1).text = countString
            getView<TextView>(R.id.cycleViewContent2).text = days
        }
    }

    private fun openCalendar() {
        Blaster.logEvent("button_click_cycle_view_calendar")
        // The calendar itself is opened by whichever subscriber handles ViewCalendarClickEvent on
        // the Train bus.
        Train.getInstance().post(ViewCalendarClickEvent())
    }

    private fun setBackToTodayVisible(visible: Boolean) {
        val alpha = getView<TextView>(R.id.backToToday).alpha
        // Acts only from a settled alpha. With visible true it needs alpha 1, fades the button to
        // 0 and makes it unclickable. With false it needs alpha 0, fades to 1 and makes it
        // clickable. During a fade, neither call does anything.
        if ((alpha > 0 && !visible) || (alpha < 1 && visible)) {
            return
        } else {
            getView<TextView>(R.id.backToToday).animate().alpha(if (visible) 0.0F else 1.0F)
                .setDuration(
                    200
                ).start()
            getView<TextView>(R.id.backToToday).isClickable = !visible
        }
    }

    /**
     * The text updates are handed to flashViewIn as block, with 200 ms as the default duration.
     */
    private fun animateContentIn(dur: Long = 200, block: () -> Unit) {
        TempNewAnimateUtils.flashViewIn(getView<LinearLayout>(R.id.centerContentTexts), dur, 1.0F, block)
    }

    private fun animateContentIn() {
        TempNewAnimateUtils.flashViewIn(getView<LinearLayout>(R.id.centerContentTexts), 200, 1.0F, null)
    }

    /**
     * Sets the top title to "current cycle" for index size - 2, otherwise to a date range. It then
     * restarts paging if this index matches the last tapped one, or shows the cycle length. From
     * bindCycles, lastSelectedIndex is still -2 before any tap, so cycle length shows first.
     */
    private fun onCycleIndexChanged(candidateCycleIndex: Int, cycles: List<CycleInfo>) {
        var title: String? = resources.getString(R.string.cycle_view_top_title_current_cycle)
        if (candidateCycleIndex != cycles.size - 2) {
            title =
                if (candidateCycleIndex < cycles.size && candidateCycleIndex >= 0) {
                    SimpleDate.formatRange(
                        cycles[selectedCycleIndex].cycleBegin,
                        cycles[selectedCycleIndex].cycleEnd
                    )
                } else {
                    null
                }
        }
        title?.let {
            getView<TextView>(R.id.cycleViewTitle).text = it
        }

        if (lastSelectedIndex == candidateCycleIndex) {
            startContentCycling(selectedDay)
        } else if (candidateCycleIndex < cycles.size && candidateCycleIndex >= 0) {
            stopContentCycling()
            showContentCycleInfo(candidateCycleIndex, cycles)
        }

        val date = selectedDay?.date
        // Cycles before the current one never show the today button.
        if (candidateCycleIndex < cycles.size - 2) {
            setBackToTodayVisible(false)
        } else {
            if (date != null && SimpleDate.now().daysSince(date) == 0) {
                setBackToTodayVisible(true)
            }
        }
    }

    companion object {
        /**
         * Compared against the BIRTH_CONTROL profile integer in shouldShowChanceOfPregnancy.
         */
        private val birthControlValues = intArrayOf(4, 5, 6, 7, 8, 9)
    }
}
