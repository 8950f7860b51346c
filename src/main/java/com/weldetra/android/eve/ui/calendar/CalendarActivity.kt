/*
 * Shows a period calendar where the user selects a date range to add, edit or delete a logged
 * period, with a cycle analysis bottom sheet below it. onCreate injects services, registers for
 * prediction updates, then builds the tips, the calendar and the sheet. updateCalendarRanges turns
 * the prediction engine's cycles into period and fertile range sets for the CalendarView, and
 * reruns on every prediction update. A CalendarSelectRangeUpdateEvent switches the screen into
 * edit mode; save or delete writes through PeriodService, starts a sync when the write succeeds,
 * then redraws the calendar and leaves edit mode.
 */
package com.weldetra.android.eve.ui.calendar

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Lifecycle

import com.weldetra.android.eve.R
import com.weldetra.android.eve.db.service.HealthProfileService
import com.weldetra.android.eve.db.service.PeriodService
import com.weldetra.android.eve.event.CalendarSelectRangeUpdateEvent
import com.weldetra.android.eve.event.CycleAnalysisBottomSheetEvent
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.sync.SyncService
import com.weldetra.android.eve.ui.LexieBaseActivity
import com.weldetra.android.eve.ui.cycleanalysis.CycleAnalysisFragment
import com.weldetra.android.eve.ui.widget.TooltipActivity
import com.weldetra.android.prime.ui.widget.OnSingleClickListener
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.log.Blaster
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.common.collect.Range
import com.google.common.collect.TreeRangeSet

import dagger.android.AndroidInjection

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class CalendarActivity : LexieBaseActivity(),
  PredictionEngine.OnPredictionUpdateListener {
  /**
   * True from the first range selection until save, delete or back; the back button reads it to
   * choose between leaving edit mode and finishing.
   */
  private var editMode = false
  /**
   * Built once in setupTips and put back into headerTip by exitEditMode.
   */
  private lateinit var defaultTip: SpannableString

  /**
   * Built in setupTips but shown only when enterEditMode runs.
   */
  private lateinit var editTip: SpannableString

  @Inject lateinit var predictionEngine: PredictionEngine

  @Inject lateinit var periodService: PeriodService

  @Inject lateinit var healthProfileService: HealthProfileService

  private lateinit var cycleAnalysisFragment: CycleAnalysisFragment

  private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the @Inject fields are set before anything below
    // uses them.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_calendar)
    cycleAnalysisFragment =
        supportFragmentManager.findFragmentById(
            R.id.cycle_analysis_fragment
        ) as CycleAnalysisFragment
    // Paired with removeListener in onDestroy; the two calls must stay balanced.
    predictionEngine.addListener(this)

    bindClickListeners()
    // setupTips must run before any enter or exit of edit mode, since both read the lateinit tips;
    // bottomSheetBehavior is only assigned further down, so nothing before that point may reach
    // enterEditMode.
    setupTips()
    setupCalendar()

    // The sheet is the fragment's root view; requireView throws if the fragment has no view yet.
    bottomSheetBehavior = BottomSheetBehavior.from(
        supportFragmentManager.findFragmentById(R.id.cycle_analysis_fragment)!!.requireView()
    )
    bottomSheetBehavior.addBottomSheetCallback(
        object : BottomSheetBehavior.BottomSheetCallback() {
          override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
          ) {
            Timber.d("@@@ onSlide $slideOffset")
            // Toward expanded the offset runs from 0 to 1, so the fragment scales from 1 up to 2,
            // e.g. 0.5 gives 1.5; toward hidden the offset is negative and the scale stays at 1.
            if (slideOffset > 0) {
              cycleAnalysisFragment.applyScale(slideOffset + 1)
            } else {
              cycleAnalysisFragment.applyScale(1.0f)
            }

            // Toward hidden an offset of -0.4 gives the button a scale of 0.4, growing to full
            // size once hidden; a zero duration applies the scale at once.
            findViewById<ImageView>(R.id.ca_button)
                .animate()
                .scaleX(0f - slideOffset)
                .scaleY(0f - slideOffset)
                .setDuration(0L)
                .start()
          }

          override fun onStateChanged(
            bottomSheet: View,
            newState: Int
          ) {
            Timber.d("@@@ onStateChanged")
            // Snaps the button to its final scale once the sheet settles in a new state.
            updateCaButtonScale()

            if (newState == STATE_EXPANDED) Blaster.logEvent(
                "page_impression_cycle_analysis",
                "page_source", "period calendar"
            )
          }
        }
    )
    // Collapsed counts as visible for the sheet, so updateCaButtonScale keeps the button at scale
    // 0.
    bottomSheetBehavior.state = STATE_COLLAPSED

    val caButton = findViewById<ImageView>(R.id.ca_button)
    caButton.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View?) {
        bottomSheetBehavior.state = STATE_EXPANDED
        Blaster.logEvent("button_click_period_calendar_cycle_analysis")
        cycleAnalysisFragment.scrollToTop()
      }
    })
  }

  private fun setupTips() {
    val defaultTipsStr = getString(R.string.period_track_tip_over_all)
    defaultTip = SpannableString(defaultTipsStr)
    // Each span covers the phrase's length (11 for "edit/delete", 14 for "add new cycles"), so the
    // string resource must contain these exact phrases.
    defaultTip.setSpan(
        StyleSpan(Typeface.BOLD),
        defaultTipsStr.indexOf("edit/delete"),
        defaultTipsStr.indexOf("edit/delete") + 11,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    defaultTip.setSpan(
        StyleSpan(Typeface.BOLD),
        defaultTipsStr.indexOf("add new cycles"),
        defaultTipsStr.indexOf("add new cycles") + 14,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    findViewById<TextView>(R.id.headerTip).text = defaultTip

    val editTipsStr = getString(R.string.period_track_tip_edit)
    editTip = SpannableString(editTipsStr)
    editTip.setSpan(
        StyleSpan(Typeface.BOLD),
        editTipsStr.indexOf("above"),
        editTipsStr.indexOf("above") + 5,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }

  override fun logPageImpression() {
    Blaster.logEvent("page_impression_period_calendar")
  }

  private fun setupCalendar() {
    updateCalendarRanges()

    val calendarView = findViewById<CalendarView>(R.id.calendar_view)
    calendarView.setupCalendar(156, 13)
    calendarView.enterSelectionMode()
  }

  override fun onBackPressed() {
    // When the sheet is expanded, back hides it instead of leaving the screen.
    if (bottomSheetBehavior.state == STATE_EXPANDED) {
      bottomSheetBehavior.state = STATE_HIDDEN
    } else {
      super.onBackPressed()
    }
  }

  private fun bindClickListeners() {
    val backButton = findViewById<ImageView>(R.id.back_button)
    backButton.setOnClickListener {
      // Back in edit mode drops the selection by redrawing the calendar; nothing is written.
      if (editMode) {
        refreshCalendar()
        exitEditMode()
      } else {
        finish()
      }
    }

    findViewById<ImageView>(R.id.deleteButton).setOnClickListener { deletePeriods() }

    findViewById<TextView>(R.id.saveButton).setOnClickListener { savePeriodEdit() }

    findViewById<ImageView>(R.id.infoButton).setOnClickListener {
      Blaster.logEvent("button_click_period_info_icon")
      startActivity(
          TooltipActivity.createIntent(
              this, "period_editor_tips",
              getString(R.string.period_track_info_title)
          )
      )
    }
  }

  /**
   * Every prediction change rebuilds the calendar's ranges from the engine.
   */
  override fun onPredictionUpdated() {
    updateCalendarRanges()
  }

  override fun onDestroy() {
    predictionEngine.removeListener(this)
    super.onDestroy()
  }

  fun onEventMainThread(event: CalendarSelectRangeUpdateEvent) {
    // Only the first selection enters edit mode; later ones just retitle the header with the new
    // range.
    if (!editMode) {
      enterEditMode()
    }

    val range = event.range as Range<SimpleDate>
    findViewById<TextView>(R.id.titleText).text =
        SimpleDate.formatRange(range.lowerEndpoint(), range.upperEndpoint())
  }

  private fun enterEditMode() {
    editMode = true
    val header = findViewById<RelativeLayout>(R.id.header)
    header.setBackgroundResource(R.drawable.shape_top_rounded_corner_dark_red)
    findViewById<ImageView>(R.id.infoButton).visibility = View.GONE
    findViewById<ImageView>(R.id.deleteButton).visibility = View.VISIBLE
    findViewById<TextView>(R.id.saveButton).visibility = View.VISIBLE
    findViewById<TextView>(R.id.headerTip).text = editTip
    // The sheet stays hidden after edit mode ends; only a successful save collapses it again.
    bottomSheetBehavior.state = STATE_HIDDEN
  }

  private fun exitEditMode() {
    editMode = false
    val header = findViewById<RelativeLayout>(R.id.header)
    header.setBackgroundResource(R.drawable.shape_top_rounded_corner_red)
    // Restores the title that the range-select handler replaced with the selected dates.
    findViewById<TextView>(R.id.titleText).text = getString(R.string.editperiod)
    findViewById<ImageView>(R.id.infoButton).visibility = View.VISIBLE
    findViewById<ImageView>(R.id.deleteButton).visibility = View.GONE
    findViewById<TextView>(R.id.saveButton).visibility = View.GONE
    findViewById<TextView>(R.id.headerTip).text = defaultTip
  }

  private fun deletePeriods() {
    val calendarView = findViewById<CalendarView>(R.id.calendar_view)
    // A null range means the selection is not over a recorded period, so nothing is deleted; the
    // calendar is only redrawn and edit mode exited.
    val originalPeriodRange = calendarView.originalPeriodRange

    if (originalPeriodRange != null) {
      // With one cycle left, deletion is refused and edit mode stays on.
      if (predictionEngine.allCycles.size == 1) {
        Toast.makeText(
            applicationContext,
            R.string.toast_cannot_delete_all_period,
            Toast.LENGTH_SHORT
        ).show()
        return
      }

      // A cycle matches when its period's pb string equals the selection's original begin date as
      // text; every match is deleted and each successful delete starts a sync.
      for (cycle in predictionEngine.allCycles) {
        if (cycle.period == null) continue

        if (cycle.period!!.pb == originalPeriodRange.lowerEndpoint().toString()) {
          periodService.deletePeriods(cycle.period!!.uuid)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe {
                SyncService.startSyncFromContext(applicationContext)
              }
        }
      }
    }

    // Runs right after subscribing, without waiting for the delete to finish.
    refreshCalendar()
    exitEditMode()
  }

  private fun refreshCalendar() {
    val calendarView = findViewById<CalendarView>(R.id.calendar_view)
    // leave and re-enter selection mode so the calendar is redrawn
    calendarView.exitSelectionMode()
    calendarView.enterSelectionMode()
  }

  private fun savePeriodEdit() {
    // Null means the selection is a new period, added below; otherwise the period whose begin
    // matches is moved to selectPeriodRange, which must be set or the !! throws.
    var originalPeriodRange = findViewById<CalendarView>(R.id.calendar_view).originalPeriodRange

    if (originalPeriodRange != null) {
      for (cycle in predictionEngine.allCycles) {
        if (cycle.period == null) continue
        if (cycle.period!!.pb == originalPeriodRange.lowerEndpoint().toString()) {
          periodService.updatePeriodRange(
                  cycle.period!!.uuid,
                  findViewById<CalendarView>(R.id.calendar_view).selectPeriodRange!!
              )
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe {
                SyncService.startSyncFromContext(applicationContext)
                // After a successful write the sheet comes back collapsed and scrolled to the top.
                bottomSheetBehavior.state = STATE_COLLAPSED
                cycleAnalysisFragment.scrollToTop()
              }
        }
      }
    } else {
      periodService.addPeriodFromRange(findViewById<CalendarView>(R.id.calendar_view).selectPeriodRange!!)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            SyncService.startSyncFromContext(applicationContext)
            bottomSheetBehavior.state = STATE_COLLAPSED
            cycleAnalysisFragment.scrollToTop()
          }
    }

    // As with delete, the redraw and exit happen before the asynchronous write completes.
    refreshCalendar()
    exitEditMode()
  }

  private fun updateCalendarRanges() {
    val cycles = predictionEngine.getCyclesWithPredictions(Int.MAX_VALUE)
    val periodRange = TreeRangeSet.create<SimpleDate>()
    val fertileRange = TreeRangeSet.create<SimpleDate>()

    // Ends as the end of the last cycle, in list order, that has a recorded period.
    var lastPeriodEnd: SimpleDate? = null

    for (cycle in cycles) {
      if (cycle.period != null) lastPeriodEnd = SimpleDate.parse(cycle.period!!.peOrPredicted)

      val periodBegin = cycle.periodBegin
      var periodEnd = cycle.periodEnd
      // A recorded period's peOrPredicted end overrides the cycle's own periodEnd.
      if (cycle.period != null) periodEnd = SimpleDate.parse(cycle.period!!.peOrPredicted)

      // A missing end, or a begin after the end such as begin 10 Mar with end 8 Mar, is logged and
      // left out of the period set; the fertile window is still processed.
      if (periodEnd == null || periodBegin.compareTo(periodEnd) > 0) {
        Timber.e("illegal period (start:%s, end:%s)", periodBegin.toString(), periodEnd.toString())
      } else {
        val cyclePeriodRange = Range.closed(periodBegin, periodEnd)
        // TreeRangeSet merges connected closed ranges, so 1–5 Mar and 5–8 Mar become one range 1–8
        // Mar.
        periodRange.add(cyclePeriodRange)
      }

      // A fertile window is added only when both ends are known.
      if (cycle.fertileBegin == null || cycle.fertileEnd == null) continue
      val cycleFertileRange = Range.closed(cycle.fertileBegin!!, cycle.fertileEnd!!)
      fertileRange.add(cycleFertileRange)
    }

    var periodLen = healthProfileService
        .getProfileIntOrDefault(HealthProfileService.HealthProfileKey.PERIOD_LENGTH, 5)

    // A stored length outside 3 to 9, such as 12, falls back to 5, the same value used when none
    // is stored.
    if (periodLen < 3 || periodLen > 9) {
      periodLen = 5
    }

    findViewById<CalendarView>(R.id.calendar_view).setPeriodData(
        lastPeriodEnd, periodRange, fertileRange, periodLen
    )

  }

  fun onEventMainThread(event: CycleAnalysisBottomSheetEvent) {
    // The event's sheetType is applied directly as a BottomSheetBehavior state.
    bottomSheetBehavior.state = event.sheetType
  }

  private fun updateCaButtonScale() {
    // Skips view updates when the activity has not reached STARTED.
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

    val caButton = findViewById<ImageView>(R.id.ca_button)
    // Other states, such as dragging or settling, keep whatever scale onSlide last set.
    when (bottomSheetBehavior.state) {
      STATE_HIDDEN -> {
        caButton.scaleX = 1f
        caButton.scaleY = 1f
      }
      STATE_EXPANDED, STATE_COLLAPSED -> {
        caButton.scaleX = 0f
        caButton.scaleY = 0f
      }
    }
  }

  companion object {
    /**
     * The intent carries no extras; the screen loads all its data from the injected services.
     */
    fun createIntent(context: Context): Intent {
      return Intent(context, CalendarActivity::class.java)
    }
  }
}
