/*
 * Shows a cycle analysis screen that compares the newest recorded cycle with the one before it,
 * covering phase rings, cycle length, menstrual flow by day and the most frequent logged symptoms.
 * Each time the prediction engine's period data changes, observeCycles rebuilds the cycle list
 * with the newest cycle first and binds the rings at once. It then loads global comparison data,
 * per-day flow logs and symptom tallies into shared fields inside an Rx chain, and the section
 * views read those fields in the subscribe callback. Each section falls back to fixed sample data
 * behind a premium or empty mask when the user is not premium or real data is missing. applyScale
 * resizes the header between collapsed and expanded states.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.weldetra.android.eve.R
import com.weldetra.android.eve.db.model.DataItem
import com.weldetra.android.eve.db.service.DataItemService
import com.weldetra.android.eve.db.service.PeriodService
import com.weldetra.android.eve.event.CycleAnalysisBottomSheetEvent
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.model.UserPref
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.ui.calendar.CalendarActivity
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.eve.ui.log.DailyLogActivity
import com.weldetra.android.eve.ui.log.DailyLogItem
import com.weldetra.android.eve.ui.log.DailyLogItemUtil
import com.weldetra.android.eve.ui.log.DailyLogItems
import com.weldetra.android.eve.util.PremiumUtil
import com.weldetra.android.freeway.premium.Constants
import com.weldetra.android.prime.ui.widget.OnSingleClickListener
import com.weldetra.android.prime.utils.RXUtils
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.trion.base.FragmentLifeCycleEvent
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.log.Blaster
import dagger.android.support.AndroidSupportInjection
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import rx.Observable
import rx.functions.Func0

class CycleAnalysisFragment : BaseFragment() {

  companion object {
    /**
     * Stores the scale under "initial_scale", which onViewCreated reads once the header has been
     * laid out. It falls back to 1f when the argument is missing.
     */
    fun newInstance(scale: Float): CycleAnalysisFragment {
      val fragment = CycleAnalysisFragment()
      val bundle = Bundle()
      bundle.putFloat("initial_scale", scale)
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Used as the request code for both daily log buttons. onActivityResult compares against it to
   * decide whether to re-observe the period data after a log screen returns.
   */
  val requestCode = 1
  private var isPremium = false
  private var isFirstLoad = true
  /**
   * Passed to glowDataManager.loadData in observeCycles. onCreate overwrites the value 18 before
   * any load runs.
   */
  private var predictedCycleDays = 18

  /**
   * Width in pixels of one phase ring at scale 1, computed after layout in onViewCreated.
   * applyScale multiplies it by the ring scale factor.
   */
  private var barWidth = 0
  private var ringThickness = 0f
  private var lengthTextSize = 0f
  private var dateTextSize = 0f
  /**
   * Height of cycle_date_2 measured after layout, before any scaling. applyScale uses it as the
   * full height and multiplies it by progress, so the row collapses to 0 at scale 1.
   */
  private var cycleDate2Height = 0

  /**
   * When false, or when a cycle has no fertile window, the ovulation, follicular and luteal rings
   * are bound without dates, and the comparison chart rows after the period row are zeros.
   */
  private var isOvulationEnabled = true

  @Inject
  lateinit var premiumUtil: PremiumUtil

  @Inject
  lateinit var glowDataManager: GlowDataManager

  @Inject
  lateinit var periodService: PeriodService

  @Inject
  lateinit var predictionEngine: PredictionEngine

  @Inject
  lateinit var dataItemService: DataItemService

  /**
   * Override flags checked by every section update. forceEmpty turns both masks off and shows real
   * data. forceHidden, which is only checked when forceEmpty is false, forces the empty mask.
   */
  private var forceEmpty = false
  private var forceHidden = false

  private lateinit var userPref: UserPref
  /**
   * Newest cycle, or a sample cycle when the engine reports none. It is replaced on every period
   * data emission.
   */
  private var currentCycle: CycleSummary? = null
  private var lastCycle: CycleSummary? = null
  private var cycleCompareValue = 0
  private var menstrualCompareValue = 0
  private var pmsCompareValue = 0

  // 经期的 log 数据，i 天的数据在 i 经期数组中的 index 为 i - 1
  private var cycleDayValues: MutableList<Int> = mutableListOf()
  /**
   * Per-day flow levels for the previous cycle's period, indexed the same way as cycleDayValues
   * and always the same length, so the two can be zipped pair by pair.
   */
  private var lastCycleDayValues: MutableList<Int> = mutableListOf()
  private var currentCycleLogs: List<DataItem> = listOf()
  private var lastCycleLogs: List<DataItem> = listOf()

  /**
   * Symptom to number of cycles in which it was logged at least once, summed over the recent
   * cycles chosen by updateSummaryState.
   */
  private var symptomCounts = LinkedHashMap<DailyLogItem, Int>()
  /**
   * Divisor for symptom counts, so each displayed value is the fraction of recent cycles that had
   * the symptom.
   */
  private var symptomCycleCount = 1
  private var currentSymptoms: Set<DailyLogItem> = setOf()
  private var lastSymptoms: Set<DailyLogItem> = setOf()
  /**
   * Global flow distribution keyed by an Int, read from glowDataManager.flows.
   * updateMenstrualViews sorts by this key and reduces each entry to a weighted average.
   */
  private var menstrualStats: Map<Int, GlowDataManager.GlobalData.Menstrual> = mapOf()
  /**
   * Global symptom scores keyed by lowercase symptom title. A symptom missing here compares
   * against 0f.
   */
  private var pmsStats: Map<String, Float> = mapOf()

  override fun onAttach(context: Context) {
    // dagger-android requires injection before super.onAttach so that injected fields exist when
    // the fragment is restored.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    userPref = UserPref(context)
    userPref.userId
    isFirstLoad = true
    // Fixed for the fragment's lifetime. It is not re-read when the period data changes.
    isOvulationEnabled = predictionEngine.isBirthControlPredictable

    val user_age = SimpleDate.now().yearsSince(SimpleDate.fromEpochSeconds(userPref.getBirthday()))
    this.predictedCycleDays = user_age
    isPremium = PremiumManager.isPremium
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.cycle_analysis_fragment, container, false)
  }

  override fun onResume() {
    super.onResume()
    // Resets all four rings one second after every resume. The posted runnable looks each ring up
    // through the nullable view, so nothing is touched if the view is gone by then.
    Handler().postDelayed({
      view?.findViewById<CyclePhaseRing>(R.id.ring_period)?.reset()
      view?.findViewById<CyclePhaseRing>(R.id.ring_luteal)?.reset()
      view?.findViewById<CyclePhaseRing>(R.id.ring_ovulation)?.reset()
      view?.findViewById<CyclePhaseRing>(R.id.ring_follicular)?.reset()
    }, 1000L)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Base text and stroke sizes, converted from dp to pixels once. applyScale always scales from
    // these bases, not from the current sizes, so repeated calls do not compound.
    lengthTextSize = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
    );
    dateTextSize = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
    )
    ringThickness = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
    )

    // Posted so that it runs after the first layout pass, when the scroller width and cycle_date_2
    // height are non-zero. With a scroller 400 px wide and 80 dp equal to 160 px, barWidth is (400
    // - 160) / 4 = 60.
    requireView().findViewById<RelativeLayout>(R.id.header_layout).post({
      getView()?.findViewById<HorizontalScrollView>(R.id.rings_scroller)?.let {
        barWidth = (it.width - DisplayUtils.dpToPx(80)) / 4
      }
      getView()?.findViewById<TextView>(R.id.cycle_date_2)?.let {
        cycleDate2Height = it.height
        // The initial scale is applied only after cycleDate2Height is captured, because applyScale
        // sets that view's height from the captured value.
        val scale = arguments?.getFloat("initial_scale") ?: 1f
        applyScale(scale)
      }
    })

    requireView().findViewById<ImageButton>(R.id.close_button).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(button: View) {
        Train.getInstance().post(CycleAnalysisBottomSheetEvent(5));
      }
    })

    // On a reload the empty-state texts switch to a different wording. isFirstLoad is set true in
    // onCreate, so this branch runs only when onViewCreated sees it false.
    if (!isFirstLoad) {
      requireView().findViewById<TextView>(R.id.cycle_empty_text).setText(R.string.cycle_analysis_cycle_empty_3)
      requireView().findViewById<TextView>(R.id.menstrual_empty_text).setText(R.string.cycle_analysis_menstrual_empty_3)
    }

    requireView().findViewById<Button>(R.id.calendar_button).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(button: View) {
        val intent = Intent(context, CalendarActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
      }
    })

    // Both log buttons start the same activity for a result, so returning from either one triggers
    // the re-observe in onActivityResult.
    requireView().findViewById<Button>(R.id.daily_log_button).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(button: View) {
        val intent = Intent(context, DailyLogActivity::class.java)
        startActivityForResult(intent, requestCode)
      }
    })

    requireView().findViewById<Button>(R.id.daily_log_button_2).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(button: View) {
        val intent = Intent(context, DailyLogActivity::class.java)
        startActivityForResult(intent, requestCode)
      }
    })

    // The three premium masks share one click handler body. Each logs the same event and opens the
    // premium flow with the cycle analysis feature tag.
    requireView().findViewById<View>(R.id.mask_premium_cycle).findViewById<Button>(R.id.cta).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(button: View) {
        Blaster.logEvent("button_click_cycle_analysis_try_unlock")
        premiumUtil.startPremium(activity, Constants.FeatureTag.CYCLE_ANALYSIS.tag, "cycle analysis")
      }
    })

    requireView().findViewById<View>(R.id.mask_premium_menstrual).findViewById<Button>(R.id.cta).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(button: View) {
        Blaster.logEvent("button_click_cycle_analysis_try_unlock")
        premiumUtil.startPremium(activity, Constants.FeatureTag.CYCLE_ANALYSIS.tag, "cycle analysis")
      }
    })

    requireView().findViewById<View>(R.id.mask_premium_pms).findViewById<Button>(R.id.cta).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(button: View) {
        Blaster.logEvent("button_click_cycle_analysis_try_unlock")
        premiumUtil.startPremium(activity, Constants.FeatureTag.CYCLE_ANALYSIS.tag, "cycle analysis")
      }
    })

    requireView().findViewById<ImageButton>(R.id.pms_guide_button).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(button: View) {
        fragmentManager?.let { PmsGuideFragment.show(it) }
      }
    })

    requireView().findViewById<FrameLayout>(R.id.cycle_history_entry).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(button: View) {
        val intent = Intent(context, CycleHistoryActivity::class.java)
        startActivity(intent)

        Blaster.logEvent("button_click_cycle_analysis_view_cycle_history")
      }
    })

    // When plan items exist, all three premium buttons switch to the discount text. Otherwise they
    // keep their layout text.
    if (PremiumManager.hasPlanItems()) {
      val priceTag = getString(R.string.cycle_analysis_premium_cta_has_discount)
      requireView().findViewById<View>(R.id.mask_premium_cycle).findViewById<Button>(R.id.cta).setText(priceTag)
      requireView().findViewById<View>(R.id.mask_premium_pms).findViewById<Button>(R.id.cta).setText(priceTag)
      requireView().findViewById<View>(R.id.mask_premium_menstrual).findViewById<Button>(R.id.cta).setText(priceTag)
    }

    // Called last, after the listeners and masks are set, because the first emission can arrive
    // immediately and update these views.
    observeCycles()
  }

  private fun observeCycles() {
    // The observer is tied to viewLifecycleOwner, so it stops with the view. onActivityResult
    // removes it before re-adding it, so two observers never run the same update.
    predictionEngine.periodData.observe(viewLifecycleOwner, Observer<PredictionEngine.PeriodRelatedData> {
      // The engine's cycles are reversed so that the last one becomes index 0. That cycle is
      // treated as current and highlighted, and index 1 becomes lastCycle, or null when only one
      // cycle exists.
      val cycles = predictionEngine.allCycles.map {
        CycleSummary(
          it.cycleLength,
          it.periodBegin,
          it.periodEnd,
          it.ovulationDate,
          it.fertileBegin,
          it.fertileEnd,
          false,
          false
        )
      }.reversed()

      // With no cycles, both current and last fall back to samples, but the empty cycles list is
      // still passed on. That leaves the history rows hidden and the symptom tallies empty.
      if (cycles.isEmpty()) {
        currentCycle = createSampleCurrentCycle()
        lastCycle = createSampleLastCycle()
      } else {
        cycles[0].highlighted = true
        currentCycle = cycles[0]
        lastCycle = cycles.getOrNull(1)
      }

      // Rings are bound synchronously from currentCycle before the slower loading starts.
      updateCycleRings()

      // The deferred block runs only when subscribed. It fills the compare values and global stats
      // first, then computes the flow logs and symptom tallies that the subscribe callback reads.
      // updateLogDataViews and updateSummaryState must finish before the section updates run.
      Observable.defer(Func0<Observable<Any?>> {
        glowDataManager.loadData(resources, predictedCycleDays)
        cycleCompareValue = glowDataManager.userLength
        menstrualCompareValue = glowDataManager.userCount
        menstrualStats = glowDataManager.flows
        pmsStats = glowDataManager.pmsScores
        pmsCompareValue = glowDataManager.userFlow

        updateLogDataViews()
        updateSummaryState(cycles)

        Observable.just(null)
      }).compose(RXUtils.schedulersTransformer())
          .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
          .subscribe({
            // The compare and menstrual sections read currentCycle and lastCycle. The menstrual
            // and PMS sections also read the log and symptom fields set inside the deferred block.
            updateCompareCycleViews()
            updateCycleHistoryViews(cycles, isOvulationEnabled)
            updateMenstrualViews()
            updatePmsViews()
          }, {
            throw it
          })
    })
  }

  private fun updateCycleRings() {
    // The cycle spans cycleNumber days counted from periodStart, so a 28-day cycle ends 27 days
    // after it starts. The end date omits the month when it matches the start's month.
    val cycleSummary = currentCycle ?: createSampleCurrentCycle()
    val cycleStart = cycleSummary.periodStart
    val cycleEnd = cycleSummary.periodStart.plusDays(cycleSummary.cycleNumber - 1)
    val startStr = cycleStart.formatPattern("MMM d")
    val endStr = cycleEnd.formatPattern(
        if (cycleStart.zeroBasedMonth == cycleEnd.zeroBasedMonth) "d" else "MMM d"
    )
    // Formats the cycle length with the plural resource, passing the count both as the quantity
    // and as the format argument.
    val cycleLengthFormatted = resources.getQuantityString(
        R.plurals.days_item, cycleSummary.cycleNumber, cycleSummary.cycleNumber
    )
    val cycleDate2 = requireView().findViewById<TextView>(R.id.cycle_date_2)
    cycleDate2.text = "$startStr - $endStr | $cycleLengthFormatted"
    val cycleDate =  requireView().findViewById<TextView>(R.id.cycle_date)
    // cycle_date shows the same text in parentheses. applyScale cross-fades the two views.
    cycleDate.text = "(${cycleDate2.text})"

    // The period ring always receives real dates, from periodStart to periodEnd, whatever the
    // fertile data.
    requireView().findViewById<CyclePhaseRing>(R.id.ring_period).bindPhase(
        CyclePhaseRing.CyclePhase.PERIOD,
        cycleSummary.cycleNumber,
        cycleSummary.periodStart,
        cycleSummary.periodStart,
        cycleSummary.periodEnd
    )
    // All three other rings need the fertile window and ovulation to be enabled. The follicular
    // phase runs from the period start to ovulation, and the luteal phase from the day after
    // ovulation to the last cycle day.
    if (cycleSummary.fertileStart != null && cycleSummary.fertileEnd != null && isOvulationEnabled) {
      requireView().findViewById<CyclePhaseRing>(R.id.ring_ovulation).bindPhase(
          CyclePhaseRing.CyclePhase.OVULATION,
          cycleSummary.cycleNumber,
          cycleSummary.periodStart,
          cycleSummary.fertileStart,
          cycleSummary.fertileEnd
      )
      requireView().findViewById<CyclePhaseRing>(R.id.ring_follicular).bindPhase(
          CyclePhaseRing.CyclePhase.FOLLICULAR,
          cycleSummary.cycleNumber,
          cycleSummary.periodStart,
          cycleSummary.periodStart,
          cycleSummary.ovulationDate
      )
      requireView().findViewById<CyclePhaseRing>(R.id.ring_luteal).bindPhase(
          CyclePhaseRing.CyclePhase.LUTEAL,
          cycleSummary.cycleNumber,
          cycleSummary.periodStart,
          cycleSummary.ovulationDate.plusDays(1),
          cycleSummary.periodStart.plusDays(cycleSummary.cycleNumber - 1)
      )
    } else {
      // Without a fertile window the three rings still receive the cycle length and start, but
      // with null phase bounds.
      requireView().findViewById<CyclePhaseRing>(R.id.ring_ovulation).bindPhase(
          CyclePhaseRing.CyclePhase.OVULATION,
          cycleSummary.cycleNumber,
          cycleSummary.periodStart,
          null,
          null
      )
      requireView().findViewById<CyclePhaseRing>(R.id.ring_follicular).bindPhase(
          CyclePhaseRing.CyclePhase.FOLLICULAR,
          cycleSummary.cycleNumber,
          cycleSummary.periodStart,
          null,
          null
      )
      requireView().findViewById<CyclePhaseRing>(R.id.ring_luteal).bindPhase(
          CyclePhaseRing.CyclePhase.LUTEAL,
          cycleSummary.cycleNumber,
          cycleSummary.periodStart,
          null,
          null
      )
    }
  }

  private fun updateCompareCycleViews() {
    // The local flags shadow the fields. Empty means either cycle is missing, and locked means not
    // premium. Locked wins over empty when choosing the mask below.
    var forceEmpty = currentCycle == null || lastCycle == null
    var forceLocked = !isPremium

    if (this.forceEmpty) {
      forceEmpty = false
      forceLocked = false
    } else if (this.forceHidden) {
      forceEmpty = true
      forceLocked = false
    }

    // Any mask shows sample cycles underneath, so real data is not rendered behind the mask.
    // Otherwise the fields are non-null, because forceEmpty was false.
    var (currentCycle, lastCycle) = if (forceEmpty || forceLocked) {
      createSampleCurrentCycle() to createSampleLastCycle()
    } else {
      this.currentCycle!! to this.lastCycle!!
    }

    if (forceLocked) {
      requireView().findViewById<ConstraintLayout>(R.id.mask_empty_cycle).visibility = View.GONE
      requireView().findViewById<View>(R.id.mask_premium_cycle).visibility = View.VISIBLE
    } else if (forceEmpty) {
      requireView().findViewById<ConstraintLayout>(R.id.mask_empty_cycle).visibility = View.VISIBLE
      requireView().findViewById<View>(R.id.mask_premium_cycle).visibility = View.GONE
    } else {
      requireView().findViewById<ConstraintLayout>(R.id.mask_empty_cycle).visibility = View.GONE
      requireView().findViewById<View>(R.id.mask_premium_cycle).visibility = View.GONE
    }

    val compareText = buildCompareText(cycleCompareValue)
    requireView().findViewById<TextView>(R.id.compared_with_cycle).text = compareText

    // Compares lengths as current minus last. With 31 against 27 the diff is 4, giving "4 days "
    // plus the longer wording. A diff of 0 drops the day count and uses the same wording.
    val cycleDiff = currentCycle.cycleNumber - lastCycle.cycleNumber
    val cycleDiffAbs = abs(cycleDiff)
    val cycleDiffStr = if (cycleDiffAbs == 0) "" else "${resources.getQuantityString(R.plurals.days_item, cycleDiffAbs, cycleDiffAbs)} "
    val cycleDiffCompared = when {
      cycleDiff > 0 -> getString(R.string.cycle_analysis_cycle_longer)
      cycleDiff < 0 -> getString(R.string.cycle_analysis_cycle_shorter)
      else -> getString(R.string.cycle_analysis_cycle_the_same)
    }
    val exp1Text = getString(
      R.string.cycle_analysis_cycle_exp1,
      cycleDiffStr, cycleDiffCompared
    )
    // Picks the second explanation line by the size of the difference. 10 or more days uses the
    // greater-than-9 text, and 9 or less uses the other.
    val exp2Text = getString(
      if (cycleDiffAbs > 9) R.string.cycle_analysis_cycle_exp2_greater_than_9_days
      else R.string.cycle_analysis_cycle_exp2_not_greater_than_9_days
    )
    requireView().findViewById<TextView>(R.id.cycle_exp).text = exp1Text + "\n" + exp2Text

    // Each row holds [last, current]: cycle length, period span, fertile span, days from start to
    // ovulation, and luteal span. Spans are end minus start with no +1. For a 28-day cycle with
    // ovulation 14 days in, the luteal row is 27 - 15 = 12.
    val dayValues = if (currentCycle.fertileStart != null && currentCycle.fertileEnd != null &&
        lastCycle.fertileStart != null && lastCycle.fertileEnd != null && isOvulationEnabled
    ) {
      arrayOf(
        intArrayOf(lastCycle.cycleNumber, currentCycle.cycleNumber),
        intArrayOf(lastCycle.periodEnd.daysSince(lastCycle.periodStart), currentCycle.periodEnd.daysSince(currentCycle.periodStart)),
        intArrayOf(lastCycle.fertileEnd!!.daysSince(lastCycle.fertileStart!!), currentCycle.fertileEnd!!.daysSince(currentCycle.fertileStart!!)),
        intArrayOf(lastCycle.ovulationDate.daysSince(lastCycle.periodStart), currentCycle.ovulationDate.daysSince(currentCycle.periodStart)),
        intArrayOf(
          lastCycle.periodStart.plusDays(lastCycle.cycleNumber - 1).daysSince(lastCycle.ovulationDate.plusDays(1)),
          currentCycle.periodStart.plusDays(currentCycle.cycleNumber - 1).daysSince(currentCycle.ovulationDate.plusDays(1))
        )
      )
    } else {
      // Without fertile data on both cycles, only the length and period rows are real, and the
      // rest are zero pairs.
      arrayOf(
        intArrayOf(lastCycle.cycleNumber, currentCycle.cycleNumber),
        intArrayOf(lastCycle.periodEnd.daysSince(lastCycle.periodStart), currentCycle.periodEnd.daysSince(currentCycle.periodStart)),
        intArrayOf(0, 0),
        intArrayOf(0, 0),
        intArrayOf(0, 0)
      )
    }

    requireView().findViewById<CycleDayBarChartView>(R.id.cycle_day_chart).setData(dayValues)
    // The length distribution chart receives lengths filtered by glowDataManager for the current
    // length, together with that length to mark.
    val cycleLengths = glowDataManager.filterCycleLengths(currentCycle.cycleNumber)
    requireView().findViewById<CycleLengthDistributionChart>(R.id.length_distribution_chart).setData(cycleLengths, currentCycle.cycleNumber)
  }

  private fun updateCycleHistoryViews(cycles: List<CycleSummary>, isOvulationEnabled: Boolean) {
    // Binds the three newest cycles, newest first, to the three history rows. Any row without a
    // matching cycle is hidden.
    val cyclesConverted = listOf(
      requireView().findViewById<OneCycleHistory>(R.id.history_0),
      requireView().findViewById<OneCycleHistory>(R.id.history_1),
      requireView().findViewById<OneCycleHistory>(R.id.history_2)
    )

    for (index in 0..2) {
      val cycleView = cyclesConverted[index]
      val cycle = cycles.getOrNull(index)
      if (cycle == null) {
        cycleView.visibility = View.GONE
        continue
      }

      cycleView.visibility = View.VISIBLE
      cycleView.bind(cycle, isOvulationEnabled)
    }
  }

  private fun updateMenstrualViews() {
    // This section is also treated as empty when either cycle has no flow logs in its period, so
    // both cycles need data for the bar chart to mean anything.
    var forceEmpty = currentCycle == null || lastCycle == null || currentCycleLogs.isEmpty() || lastCycleLogs.isEmpty()
    var forceLocked = !isPremium

    if (this.forceEmpty) {
      forceEmpty = false
      forceLocked = false
    } else if (this.forceHidden) {
      forceEmpty = true
      forceLocked = false
    }

    var (currentCycle, lastCycle) = if (forceEmpty || forceLocked) {
      createSampleCurrentCycle() to createSampleLastCycle()
    } else {
      this.currentCycle!! to this.lastCycle!!
    }

    if (forceLocked) {
      requireView().findViewById<ConstraintLayout>(R.id.mask_empty_menstrual).visibility = View.GONE
      requireView().findViewById<View>(R.id.mask_premium_menstrual).visibility = View.VISIBLE
    } else if (forceEmpty) {
      requireView().findViewById<ConstraintLayout>(R.id.mask_empty_menstrual).visibility = View.VISIBLE
      requireView().findViewById<View>(R.id.mask_premium_menstrual).visibility = View.GONE
    } else {
      requireView().findViewById<ConstraintLayout>(R.id.mask_empty_menstrual).visibility = View.GONE
      requireView().findViewById<View>(R.id.mask_premium_menstrual).visibility = View.GONE
    }

    val compareText = buildCompareText(menstrualCompareValue)
    requireView().findViewById<TextView>(R.id.compared_with_menstrual).text = compareText

    // Compares a value computed from periodEndDay and cycleIndex for each cycle, current minus
    // last, and words it with the same plural and longer/shorter/same pattern as the cycle
    // section.
    val diff = currentCycle.periodEndDay - currentCycle.cycleIndex - (lastCycle.periodEndDay - lastCycle.cycleIndex)
    val diffAbs = abs(diff)
    val diffStr = if (diffAbs == 0) "" else "${resources.getQuantityString(R.plurals.days_item, diffAbs, diffAbs)} "
    val diffCompared = when {
      diff > 0 -> getString(R.string.cycle_analysis_cycle_longer)
      diff < 0 -> getString(R.string.cycle_analysis_cycle_shorter)
      else -> getString(R.string.cycle_analysis_cycle_the_same)
    }
    requireView().findViewById<TextView>(R.id.menstrual_exp).text = getString(
        R.string.cycle_analysis_menstrual_exp, diffStr, diffCompared
    )

    // Real data shows one bar pair per period day, so the count is cycleDayValues.size. Sample
    // data shows six fixed pairs.
    val logCount = if (forceEmpty || forceLocked) 6 else cycleDayValues.size

    if (forceEmpty || forceLocked) {
      val fakeValues = arrayOf(
          floatArrayOf(2f, 4f),
          floatArrayOf(4f, 4f),
          floatArrayOf(3f, 4f),
          floatArrayOf(2f, 2f),
          floatArrayOf(1f, 1f),
          floatArrayOf(1f, 0f)
      )
      requireView().findViewById<CyclePeriodBarChartView>(R.id.period_chart).setData(fakeValues, false)
    } else {
      // Both lists have the same dayCount length from updateLogDataViews, so zip yields exactly
      // logCount pairs and the subList covers all of them.
      val periods = lastCycleDayValues.zip(cycleDayValues).subList(0, logCount).map {
        floatArrayOf(it.first.toFloat(), it.second.toFloat())
      }.toTypedArray()
      requireView().findViewById<CyclePeriodBarChartView>(R.id.period_chart).setData(periods, false)
    }

    val globalPeriodSize = menstrualStats.size
    // Turns each global entry into a weighted average with light=1, medium=2, heavy=3 and the
    // highest level=4. Counts of 2 light and 2 heavy give (2+6)/4 = 2.
    val globalPeriods = menstrualStats.mapValues {
      val keyCount = it.value.run { light + medium + heavy + crimeScene }
      val value = it.value.run { light * 1f + medium * 2f + heavy * 3f + crimeScene * 4f } / keyCount
      value
    }.toList().sortedBy { it.first }.subList(0, intArrayOf(globalPeriodSize, logCount, 8).minOrNull() ?: 0).map {
      floatArrayOf(it.second)
    }.toTypedArray()
    requireView().findViewById<CyclePeriodBarChartView>(R.id.global_period_chart).setData(globalPeriods, true)
  }

  private fun updatePmsViews() {
    // Empty here means no symptom was tallied across the recent cycles, whatever the cycle state.
    var forceEmpty = symptomCounts.isEmpty()
    var forceLocked = !isPremium

    if (this.forceEmpty) {
      forceEmpty = false
      forceLocked = false
    } else if (this.forceHidden) {
      forceEmpty = true
      forceLocked = false
    }

    val symptoms: LinkedHashMap<DailyLogItem, Int>
    val days: Int

    if (forceEmpty || forceLocked) {
      symptoms = createSampleSymptomCounts()
      // Samples use a divisor of 1, so the sample counts are shown as raw values.
      days = 1
    } else {
      symptoms = symptomCounts
      days = symptomCycleCount
    }

    with(requireView().findViewById<View>(R.id.section_pms)) {
      if (forceLocked) {
        findViewById<ConstraintLayout>(R.id.mask_empty_pms).visibility = View.GONE
        findViewById<View>(R.id.mask_premium_pms).visibility = View.VISIBLE
      } else if (forceEmpty) {
        findViewById<ConstraintLayout>(R.id.mask_empty_pms).visibility = View.VISIBLE
        findViewById<View>(R.id.mask_premium_pms).visibility = View.GONE
      } else {
        findViewById<ConstraintLayout>(R.id.mask_empty_pms).visibility = View.GONE
        findViewById<View>(R.id.mask_premium_pms).visibility = View.GONE
      }
    }

    val headline = buildCompareText(pmsCompareValue)

    requireView().findViewById<TextView>(R.id.compared_with_pms).text = headline
    // symptoms logged in the current cycle but not in the last one
    val newPmsList = if (forceEmpty || forceLocked) {
      createDefaultPmsItems()
    } else {
      if (lastCycle != null) {
        currentSymptoms.minus(lastSymptoms).toList()
      } else {
        mutableListOf()
      }
    }

    // Chooses between the no-new, single and plural wording by list size, joining the symptom
    // titles with commas.
    requireView().findViewById<TextView>(R.id.pms_exp).text =
        if (newPmsList.isEmpty()) getString(R.string.cycle_analysis_pms_exp_no_new) else
          getString(
              if (newPmsList.size > 1) R.string.cycle_analysis_pms_exp_news else R.string.cycle_analysis_pms_exp_new,
              newPmsList.joinToString { it.title }
          )

    // progress views
    val sortedSymptoms = symptoms.entries.sortedWith(compareBy({ -it.value }, { it.key.title })).filter { it.value > 0 }
    val sortedSymptomsMap = sortedSymptoms.associate { it.key to it.value }
    val sortedSymptomsList = sortedSymptoms.map { it.key }

    val topViews = arrayOf(
        requireView().findViewById<View>(R.id.section_pms).findViewById<PMSTopItem>(R.id.top_0),
        requireView().findViewById<View>(R.id.section_pms).findViewById<PMSTopItem>(R.id.top_1),
        requireView().findViewById<View>(R.id.section_pms).findViewById<PMSTopItem>(R.id.top_2)
    )
    val pmsCompareItems = arrayOf(
        requireView().findViewById<View>(R.id.section_pms).findViewById<PMSCompareItem>(R.id.compare_0),
        requireView().findViewById<View>(R.id.section_pms).findViewById<PMSCompareItem>(R.id.compare_1),
        requireView().findViewById<View>(R.id.section_pms).findViewById<PMSCompareItem>(R.id.compare_2)
    )

    // Fills the three top slots and their global comparison rows. value is count / days: a symptom
    // seen in 2 of 4 cycles shows 0.5, compared with pmsStats under its lowercase title.
    for (i in 0..2) {
      val topView = topViews[i]
      val symptom = sortedSymptomsList.getOrNull(i)
      if (symptom == null) {
        topView.visibility = View.GONE
        pmsCompareItems[i].visibility = View.GONE
        continue
      }

      topView.visibility = View.VISIBLE
      val value = sortedSymptomsMap[symptom]!! * 1f / days
      topView.bind(symptom, i + 1, value)
      pmsCompareItems[i].visibility = View.VISIBLE
      val avgValue = pmsStats[symptom.title.lowercase()] ?: 0f
      pmsCompareItems[i].bind(symptom, value, avgValue)
    }

    // Symptoms ranked beyond the top three go into a rebuilt list, capped at 8 extra rows and
    // numbered from 4. The container is cleared first, so repeated updates do not stack rows.
    if (sortedSymptomsList.size > 3) {
      requireView().findViewById<View>(R.id.section_pms).findViewById<LinearLayout>(R.id.other_pms_container).visibility = View.VISIBLE
      val count = min(sortedSymptomsList.size - 3, 8)

      requireView().findViewById<LinearLayout>(R.id.other_pms_container).removeAllViews()
      for (i in 0 until count) {
        requireView().findViewById<LinearLayout>(R.id.other_pms_container).addView(PMSItem(requireContext()).apply {
          layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
      }

      sortedSymptomsList.subList(3, 3 + count).forEachIndexed { index, symptom ->
        val itemView = requireView().findViewById<LinearLayout>(R.id.other_pms_container).getChildAt(index) as PMSItem
        itemView.bind(symptom, 4 + index, sortedSymptomsMap[symptom]!! * 1f / days)
      }
    } else {
      requireView().findViewById<LinearLayout>(R.id.other_pms_container).visibility = View.GONE
    }
  }

  private fun updateLogDataViews() {
    // Needs both cycles. Otherwise the previous logs and day values are kept, and the menstrual
    // section shows its empty mask.
    if (currentCycle == null || lastCycle == null) {
      return
    }

    val current = currentCycle!!
    val last = lastCycle!!
    // Inclusive period lengths, using the longer of the two. A 5-day and a 4-day period give 5
    // slots, and each slot starts as NO_DATA.
    val dayCount = max(
        current.periodEnd.daysSince(current.periodStart) + 1,
        last.periodEnd.daysSince(last.periodStart) + 1
    )

    var indexMap = LinkedHashMap<Int, Int>()
    indexMap.clear()
    // Maps each flow item's uuid to its 1-based position in the flow list, so the first flow
    // option becomes level 1. A value not in the list maps to NO_DATA.
    DailyLogItems.FLOW.items.forEachIndexed { index, protocol ->
      indexMap[Integer.valueOf(protocol.uuid)] = index + 1
    }

    fun getLevel(value: Int): Int {
      return indexMap[value] ?: CyclePeriodBarChartView.NO_DATA
    }

    cycleDayValues = MutableList(dayCount, { CyclePeriodBarChartView.NO_DATA })
    // Only logs of the flow category are kept. Each one is placed at its day offset from
    // periodStart, so a log on the first period day lands at index 0.
    currentCycleLogs = dataItemService.getDataItemsInRange(current.periodStart, current.periodEnd)
        .filter { it.type == DailyLogItems.flowCategory.id.toInt() }
    currentCycleLogs.forEach {
      val level = getLevel(it.value)
      cycleDayValues[SimpleDate.fromEpochSeconds(it.time).daysSince(current.periodStart)] = level
    }

    lastCycleDayValues = MutableList(dayCount, { CyclePeriodBarChartView.NO_DATA })
    lastCycleLogs = dataItemService.getDataItemsInRange(last.periodStart, last.periodEnd)
        .filter { it.type == DailyLogItems.flowCategory.id.toInt() }
    lastCycleLogs.forEach {
      val level = getLevel(it.value)
      lastCycleDayValues[SimpleDate.fromEpochSeconds(it.time).daysSince(last.periodStart)] = level
    }
  }

  private fun updateSummaryState(cycles: List<CycleSummary>) {
    // On first load the recent set is the newest up to 6 cycles. Otherwise up to 7 are taken and
    // the newest is dropped, leaving up to 6 earlier cycles.
    val recentCycles = if (isFirstLoad) {
      cycles.subList(0, min(6, cycles.size))
    } else {
      cycles.subList(0, min(7, cycles.size)).toMutableList().let {
        if (it.size > 1) it.subList(1, it.size) else mutableListOf()
      }
    }

    // currentSymptoms comes from the first recent cycle. lastSymptoms is updated only when there
    // is a second one and keeps its old value otherwise.
    if (recentCycles.size > 0) {
      currentSymptoms = buildSymptomCounts(listOf(recentCycles[0])).keys
    } else {
      currentSymptoms = setOf()
    }

    if (recentCycles.size >= 2) {
      lastSymptoms = buildSymptomCounts(listOf(recentCycles[1])).keys
    }

    symptomCounts = buildSymptomCounts(recentCycles)
    // The divisor matches the number of cycles tallied, so a symptom present in every one of them
    // shows 1.0.
    symptomCycleCount = recentCycles.size
  }

  private fun buildSymptomCounts(cycles: List<CycleSummary>): LinkedHashMap<DailyLogItem, Int> {
    val counts = LinkedHashMap<DailyLogItem, Int>()
    // Each cycle's window runs from periodStart through its last day, periodStart plus cycleNumber
    // - 1. Items that DailyLogItemUtil cannot match are dropped before distinct, and the per-cycle
    // lists are concatenated.
    val allItems = cycles.map {
      dataItemService.getCategoryDataItemsInRange(
          it.periodStart,
          it.periodStart.plusDays(it.cycleNumber - 1)
      ).mapNotNull {
        DailyLogItemUtil.findItem(it.type, it.value)
      }.distinct()
    }.fold(listOf<DailyLogItem>(), { acc, data -> acc + data })

    // distinct() counts each symptom once within each queried cycle, so the value is a
    // per-cycle tally: with the same symptom in three cycles the count is 3.
    allItems.forEach {
      counts.put(it, (counts.get(it) ?: 0) + 1)
    }

    return counts
  }

  private fun buildCompareText(value: Int): SpannableString {
    // Groups digits with commas in the default pattern, so 12345 becomes "12,345".
    val formatted = DecimalFormat("#,###,###").format(value)
    val text = SpannableString(
        getString(R.string.cycle_analysis_compare_with, formatted)
    )
    // The bold span starts at a fixed character offset in the resource string and covers as many
    // characters as the formatted number has.
    text.setSpan(StyleSpan(Typeface.BOLD), 14, 14 + formatted.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return text
  }

  /**
   * Fixed sample cycles shown behind the masks and used when the engine has no cycles. Both
   * include a fertile window, so the sample comparison rows are all filled.
   */
  private fun createSampleCurrentCycle(): CycleSummary {
    val currentStart = SimpleDate.parse("2019/09/11")!!
    return CycleSummary(
        31,
        currentStart,
        SimpleDate.parse("2019/09/15")!!,
        SimpleDate.parse("2019/09/26")!!,
        SimpleDate.parse("2019/09/25")!!,
        SimpleDate.parse("2019/09/30")!!,
        false,
        false
    )
  }

  private fun createSampleLastCycle(): CycleSummary {
    val lastStart = SimpleDate.parse("2019/08/15")!!
    return CycleSummary(
        27,
        lastStart,
        SimpleDate.parse("2019/08/18")!!,
        SimpleDate.parse("2019/08/28")!!,
        SimpleDate.parse("2019/08/26")!!,
        SimpleDate.parse("2019/08/29")!!,
        false,
        false
    )
  }

  /**
   * Sample tallies are inserted in a set order, but updatePmsViews re-sorts them by count.
   */
  private fun createSampleSymptomCounts(): LinkedHashMap<DailyLogItem, Int> {
    val counts = LinkedHashMap<DailyLogItem, Int>()
    counts.put(DailyLogItems.SYMPTOMS_CRAMPS, 2)
    counts.put(DailyLogItems.SYMPTOMS_HEADACHE, 2)
    counts.put(DailyLogItems.SYMPTOMS_BLOATING, 4)
    counts.put(DailyLogItems.SYMPTOMS_TENDER_BREASTS, 6)
    return counts
  }

  private fun createDefaultPmsItems(): List<DailyLogItem> {
    return listOf(DailyLogItems.SYMPTOMS_CRAMPS)
  }

  fun scrollToTop() {
    // Jumps straight to the top without animation.
    requireView().findViewById<NestedScrollView>(R.id.scroller).scrollY = 0
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only results from the daily log screens trigger a reload. Re-observing makes LiveData
    // deliver its latest value to the new observer, which reruns the whole update path.
    if (requestCode == this.requestCode) {
      predictionEngine.periodData.removeObservers(viewLifecycleOwner)
      observeCycles()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  fun applyScale(scale: Float) {
    // Scale changes before the fragment is started are ignored. The header keeps whatever sizes it
    // had.
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      return
    }

    // progress is 0 at scale 1 and 1 at scale 2. At scale 2 the rings are 1.6 times barWidth,
    // strokes are 1.25 times the base, and date text is 1.17 times the base.
    val progress = scale - 1
    val ringScale = 1.0 + progress * 0.6
    val thicknessScale = 1.0 + progress * 0.25
    setViewWidth(requireView().findViewById<CyclePhaseRing>(R.id.ring_period), (barWidth * ringScale).toInt())
    setViewWidth(requireView().findViewById<CyclePhaseRing>(R.id.ring_ovulation), (barWidth * ringScale).toInt())
    setViewWidth(requireView().findViewById<CyclePhaseRing>(R.id.ring_follicular), (barWidth * ringScale).toInt())
    setViewWidth(requireView().findViewById<CyclePhaseRing>(R.id.ring_luteal), (barWidth * ringScale).toInt())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_period).lengthView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (lengthTextSize * ringScale).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_ovulation).lengthView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (lengthTextSize * ringScale).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_follicular).lengthView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (lengthTextSize * ringScale).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_luteal).lengthView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (lengthTextSize * ringScale).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_period).dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dateTextSize * (1 + 0.17 * progress)).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_ovulation).dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dateTextSize * (1 + 0.17 * progress)).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_follicular).dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dateTextSize * (1 + 0.17 * progress)).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_luteal).dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (dateTextSize * (1 + 0.17 * progress)).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_period).findViewById<SausageRing>(R.id.sausageRing).setForegroundThickness((ringThickness * thicknessScale).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_ovulation).findViewById<SausageRing>(R.id.sausageRing).setForegroundThickness((ringThickness * thicknessScale).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_follicular).findViewById<SausageRing>(R.id.sausageRing).setForegroundThickness((ringThickness * thicknessScale).toFloat())
    requireView().findViewById<CyclePhaseRing>(R.id.ring_luteal).findViewById<SausageRing>(R.id.sausageRing).setForegroundThickness((ringThickness * thicknessScale).toFloat())

    // The status bar spacer grows from 0 to 24 dp as progress goes from 0 to 1.
    val spaceWidth = DisplayUtils.dpToPx(24)
    setViewHeight(requireView().findViewById<View>(R.id.status_bar_place_holder), (spaceWidth * progress).toInt())

    requireView().findViewById<RelativeLayout>(R.id.top).let {
      // Shifts the top bar horizontally in proportion to progress, using its half width minus 16
      // dp and half the debug button's width.
      it.x = (it.width / 2 - DisplayUtils.dpToPx(16) - requireView().findViewById<TextView>(R.id.debug_button).width / 2) * progress
    }
    // Cross-fade: at scale 1 the close button and cycle_date_2 are invisible and cycle_date is
    // fully shown, and at scale 2 the reverse holds.
    requireView().findViewById<ImageButton>(R.id.close_button).alpha = progress
    requireView().findViewById<TextView>(R.id.cycle_date).alpha = 2 - scale
    requireView().findViewById<TextView>(R.id.cycle_date_2).alpha = progress
    setViewHeight(requireView().findViewById<TextView>(R.id.cycle_date_2), (cycleDate2Height * progress).toInt())
  }

  private fun setViewHeight(view: View, height: Int) {
    // Reassigning the params, rather than only mutating them, makes the view request a new layout
    // with the new size.
    val params = view.layoutParams
    params.height = height
    view.layoutParams = params
  }

  private fun setViewWidth(view: View, width: Int) {
    val params = view.layoutParams
    params.width = width
    view.layoutParams = params
  }
}
