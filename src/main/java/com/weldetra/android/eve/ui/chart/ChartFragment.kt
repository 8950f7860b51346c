/*
 * Shows a cycle chart with a bottom analysis card and a selected-date card, driven by an
 * activity-scoped ChartViewModel whose dailyItems LiveData triggers each full rebind. On each
 * emission the observer switches between premium and locked views and picks the real or demo
 * cycle. A coroutine then blurs log icons for non-premium users and hands everything to ChartView.
 * Taps on chart dates bind that day's DailyItems into the selected-date card, while FAB,
 * card-slide and scroll callbacks keep the FABs, card positions and the chart's bottom padding in
 * step. As a DailyLogTimeFragment callback target, the fragment keeps the DataItem given to
 * bindDataItem and later saves or deletes it.
 */
package com.weldetra.android.eve.ui.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.weldetra.android.eve.R
import com.weldetra.android.eve.databinding.FragmentChartBinding
import com.weldetra.android.eve.db.model.DataItem
import com.weldetra.android.eve.ui.LexieBaseFragment
import com.weldetra.android.eve.ui.log.DailyLogActivity
import com.weldetra.android.eve.ui.log.DailyLogItems
import com.weldetra.android.eve.ui.widget.DailyLogTimeFragment
import com.weldetra.android.eve.util.LoggingUtil
import com.weldetra.android.eve.util.PremiumUtil
import com.weldetra.android.prime.ui.widget.OnSingleClickListener
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.log.Blaster
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * onDelete and onSave force-unwrap the item stored by bindDataItem, so bindDataItem must run with
 * a non-null item before either of those callbacks fires.
 */
class ChartFragment : LexieBaseFragment(), DailyLogTimeFragment.OnDeleteListener,
  DailyLogTimeFragment.OnSaveListener, DailyLogTimeFragment.DataItemEditable {

  @Inject
  lateinit var premiumUtil: PremiumUtil

  private lateinit var chartViewModel: ChartViewModel
  /**
   * Captured in onAttach and used for Picasso loading, RenderScript blurring and drawable lookups,
   * including the blur work that runs on a background dispatcher.
   */
  private lateinit var applicationContext: Context

  /**
   * Set to true when the analysis card reports a slide-down, and back to false when analysisFAB is
   * tapped. While it is false, tapping an empty date or sliding the date card down also hides the
   * analysis card.
   */
  private var cardShown = false
  /**
   * Holds the item currently being edited. It is written only by bindDataItem and read by onDelete
   * and onSave.
   */
  private var dataItem: DataItem? = null

  /**
   * Cache of blurred drawables keyed by icon resource id. It is filled only with ids not already
   * present, cleared when the user is premium, and passed as-is to ChartView.setCycleData.
   */
  private val blurredIcons = ConcurrentHashMap<Int, Drawable>()
  /**
   * Lets only one coroutine at a time do the filter-then-fill on blurredIcons, so overlapping
   * emissions do not blur the same ids twice.
   */
  private val iconMutex = Mutex()
  /**
   * Jobs launched in the view model's scope, which lives longer than this view. Completed jobs
   * stay in the list until onDestroyView cancels and clears them all.
   */
  private val blurJobs = mutableListOf<Job>()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    applicationContext = context.applicationContext
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    AndroidSupportInjection.inject(this)
    // The model is scoped to the host activity, so any other consumer in the same activity gets
    // this same ChartViewModel. The !! throws if the fragment has no activity at this point.
    chartViewModel = activity?.let { ViewModelProvider(it)[ChartViewModel::class.java] }!!
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_chart, container, false
    ) as FragmentChartBinding
    // This lets LiveData bindings in the layout follow the view's lifecycle rather than the
    // fragment's.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    Blaster.logEvent("page_impression_log_chart")
  }

  override fun onDestroyView() {
    // The jobs call requireView(), which throws once the view is gone. They are cancelled before
    // super so no job can resume against a destroyed view.
    blurJobs.forEach { it.cancel() }
    blurJobs.clear()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The try-free button and the premium mask open the same premium page and differ only in the
    // page_source value they log.
    requireView().findViewById<Button>(R.id.tryFreeButton).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View) {
        context?.let {
          premiumUtil.showPremiumPage(it, "cycle_chart", "chart")
          Blaster.logEvent("button_click_log_chart_unlock", "page_source", "try_free_button")
        }
      }
    })
    requireView().findViewById<FrameLayout>(R.id.premiumMask).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View) {
        context?.let {
          premiumUtil.showPremiumPage(it, "cycle_chart", "chart")
          Blaster.logEvent("button_click_log_chart_unlock", "page_source", "empty_space")
        }
      }
    })

    // Registering any listener makes the mask clickable, so taps on the empty-state mask end here
    // instead of reaching the chart beneath it.
    requireView().findViewById<ConstraintLayout>(R.id.premiumEmptyMask).setOnClickListener(
      object : OnSingleClickListener() {
      override fun onSingleClick(v: View) {
        // consume the click event
      }
    })

    // Cycles are compared by periodBegin. If both sides are null they count as equal, so the chart
    // just scrolls to today.
    requireView().findViewById<FrameLayout>(R.id.backToTodayFAB).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View?) {
        Blaster.logEvent("button_click_log_chart_back_to_today")
        // don't scroll the view if it's showing the previous cycle
        if (chartViewModel.lastCycle?.periodBegin != chartViewModel.selectedCycle.value?.periodBegin) {
          // switch to the current cycle
          chartViewModel.selectTodayCycle()
        } else {
          // directly scroll to today's date
          requireView().findViewById<ChartView>(R.id.chartView).scrollToToday(true)
        }
      }
    })

    // Opens the daily log without a date. addLogBtn below passes the chart's selected date
    // instead.
    requireView().findViewById<FrameLayout>(R.id.addLogFAB).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View?) {
        Blaster.logEvent("button_click_log_chart_add_log")
        context?.let {
          it.startActivity(DailyLogActivity.createIntent(it, "log_chart"))
        }
      }
    })

    requireView().findViewById<Button>(R.id.addLogBtn).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View?) {
        Blaster.logEvent("button_click_log_chart_add_log")
        context?.let {
          it.startActivity(
            DailyLogActivity.createIntentWithDate(it, "log_chart", requireView().findViewById<ChartView>(R.id.chartView).selectedDate)
          )
        }
      }
    })

    // The card is hidden and the FAB shrunk first. refreshCardPadding posts its work, so the
    // padding reads the card height after the next layout pass.
    requireView().findViewById<ConstraintLayout>(R.id.analysisFAB).setOnClickListener(
      object : OnSingleClickListener() {
      override fun onSingleClick(view: View?) {
        requireView().findViewById<BottomCard>(R.id.analysisCard).hide()
        hideFab()
        refreshCardPadding()
        cardShown = false
      }
    })
    // When the analysis card slides down, the chart's bottom padding switches from the card height
    // to the FAB container height.
    requireView().findViewById<BottomCard>(R.id.analysisCard).setOnSlideDownListener(object : BottomCard.OnSlideDownListener {
      override fun onSlideDown() {
        showFab()
        refreshFabPadding()
        cardShown = true
      }
    })
    // Sliding the date card down always clears the chart selection. It also hides the analysis
    // card only if that card has not reported its own slide-down.
    requireView().findViewById<BottomCard>(R.id.selectedDateCard).setOnSlideDownListener(object : BottomCard.OnSlideDownListener {
      override fun onSlideDown() {
        if (!cardShown) {
          getView()?.findViewById<BottomCard>(R.id.analysisCard)?.hide()
        }
        getView()?.findViewById<ChartView>(R.id.chartView)?.clearSelection()
      }
    })

    // ChartView reports a zero-based cycleDay, while DailyItems.cycleDay is one-based. For
    // example, a tap on index 4 looks up cycleDay 5, and only the first matching entry is bound to
    // the card.
    requireView().findViewById<ChartView>(R.id.chartView).onDateSelectedListener = (object : ChartView.OnDateSelectedListener {
      override fun onDateSelected(cycleDay: Int, date: SimpleDate?) {
        // a negative cycleDay means we have clicked on an empty date
        if (cycleDay < 0) {
          hideCard()
          if (!cardShown) {
            requireView().findViewById<BottomCard>(R.id.analysisCard).hide()
          }
        } else {
          // cycle day index starts from 0
          val targetDailyItems = chartViewModel.dailyItems.value?.filter { it.cycleDay == cycleDay + 1 }
          if (targetDailyItems.isNullOrEmpty()) {
            Timber.e("no dailyItems found for cycle day ${cycleDay + 1}")
          } else {
            // pass the single day's entries to the card view
            bindDailyItems(targetDailyItems[0])
            showCard()
            requireView().findViewById<BottomCard>(R.id.analysisCard).show()
          }
        }
      }
    })

    // The back-to-today FAB is visible only while the flag is false; a value of true hides it.
    requireView().findViewById<ChartView>(R.id.chartView).onDateScrolledListener = (object : ChartView.OnDateScrolledListener {
      override fun onDateScrolled(scrolled: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.backToTodayFAB).visibility = if (scrolled) View.GONE else View.VISIBLE
      }
    })

    // initializations
    requireView().findViewById<BottomCard>(R.id.selectedDateCard).setNestedScrollView(requireView().findViewById<NestedScrollView>(R.id.highlightCardScrollView))
    // Duration 0 puts the analysis card, FAB and date card in their starting positions at once,
    // without animation.
    requireView().findViewById<BottomCard>(R.id.analysisCard).show(0)
    refreshCardPadding()
    hideFab(0)

    // initially not shown until the chart data is loaded
    hideCard(0)

    // A premium status that is null or false counts as non-premium, so the tap opens the premium
    // page. Only a status of true makes the tap do nothing.
    requireView().findViewById<BottomCard>(R.id.analysisCard).setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View) {
        if (chartViewModel.premiumStatus.value == true) return
        context?.let {
          premiumUtil.showPremiumPage(it, "cycle_chart", "chart")
          Blaster.logEvent("button_click_log_chart_unlock", "page_source", "analysis_card")
        }
      }
    })

    // The layout stays invisible while the views are rebound and becomes visible again at the end
    // of this callback. The chart itself is filled later, by the launched coroutine, after this
    // callback has returned.
    chartViewModel.dailyItems.observe(viewLifecycleOwner, { dailyItems ->
      requireView().findViewById<View>(R.id.coordinatorLayout).visibility = View.INVISIBLE
      // Premium state is read once per emission. A status still null at that moment is treated as
      // non-premium for this whole rebind.
      val isPremium = chartViewModel.premiumStatus.value == true
      val hasEntries = chartViewModel.hasDataItem

      if (isPremium) {
        requireView().findViewById<ConstraintLayout>(R.id.premiumEmptyMask).visibility = if (hasEntries) View.GONE else View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.premiumMask).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.data_count_logs).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.data_count_logs_lock).visibility = View.GONE
        requireView().findViewById<View>(R.id.data_count_logs_lock_mask).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.data_count_compare_number).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.part1).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.part2).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.part3).visibility = View.GONE
      } else {
        // mask prompting to unlock premium
        requireView().findViewById<FrameLayout>(R.id.premiumMask).visibility = View.VISIBLE
        // empty state mask for premium users
        requireView().findViewById<ConstraintLayout>(R.id.premiumEmptyMask).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.data_count_logs).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.data_count_logs_lock).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.data_count_logs_lock_mask).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.data_count_compare_number).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.part1).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.part2).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.part3).visibility = View.VISIBLE
      }

      // The cycle currently drawn is captured before setCycleData replaces it, so the coroutine
      // can tell whether the displayed cycle changed.
      val currentCycleInfo = requireView().findViewById<ChartView>(R.id.chartView).cycleInfo

      // Without entries the demo cycle is drawn. With entries, selectedCycle must already hold a
      // value, or the !! throws.
      val cycle = if (hasEntries) {
        chartViewModel.selectedCycle.value!!
      } else {
        chartViewModel.demoCycleInfo
      }
      requireView().findViewById<TextView>(R.id.data_cl).text = cycle.cycleLength.toString()

      // The coroutine runs on Main, so the chart update stays on the UI thread; the blurring
      // inside it switches dispatchers through prepareBlurredIcons.
      blurJobs += chartViewModel.viewModelScope.launch(Dispatchers.Main) {
        if (!isPremium) {
          // load the blurred drawables of all the entries
          val logDrawableIds = dailyItems.map { it.logItems.map { it.icon }.distinct() }.flatten().distinct()

          // The filter runs inside the lock, so a second coroutine waiting here sees ids the first
          // one already added and skips them.
          iconMutex.withLock {
            val blurredIds = logDrawableIds.filter {
              !blurredIcons.keys.contains(it)
            }
            blurredIcons.putAll(prepareBlurredIcons(blurredIds))
          }
        } else {
          // clear previously blurred icons
          blurredIcons.clear()
        }

        // draw chart ui on the main thread
        if (isActive) {
          // This runs only if the job was not cancelled during blurring. The chart receives the
          // live cache map itself.
          requireView().findViewById<ChartView>(R.id.chartView).setCycleData(
            cycle, dailyItems,
            chartViewModel.predictionEnabled,
            chartViewModel.birthControlEnabled,
            blurredIcons,
            isPremium
          )

          // A value of true here means the demo cycle is shown, which always hides the FAB.
          // Otherwise the FAB is shown when the drawn cycle differs and today is off screen. When
          // the drawn cycle differs and today is visible, the chart first scrolls to 0,0 and then
          // sets the FAB from isTodayVisible.
          val cycleChanged = cycle == chartViewModel.demoCycleInfo
          if (cycleChanged) {
            requireView().findViewById<FrameLayout>(R.id.backToTodayFAB).visibility = View.GONE
          } else if (currentCycleInfo != cycle && !requireView().findViewById<ChartView>(R.id.chartView).isTodayVisible) {
            requireView().findViewById<FrameLayout>(R.id.backToTodayFAB).visibility = if (!requireView().findViewById<ChartView>(R.id.chartView).isTodayVisible) {
              View.VISIBLE
            } else {
              View.GONE
            }
          } else {
            if (currentCycleInfo != cycle) {
              requireView().findViewById<ChartView>(R.id.chartView).scrollTo(0, 0)
            }
            requireView().findViewById<FrameLayout>(R.id.backToTodayFAB).visibility = if (!requireView().findViewById<ChartView>(R.id.chartView).isTodayVisible) {
              View.VISIBLE
            } else {
              View.GONE
            }
          }

          // update the card ui for the selected date
          val selectedDate = requireView().findViewById<ChartView>(R.id.chartView).selectedDate

          // The first match is indexed directly, so a non-null selectedDate must still be present
          // in the new dailyItems.
          if (selectedDate != null) {
            dailyItems.filter { it.date == selectedDate }.let {
              bindDailyItems(it[0])
            }
          }
        }
      }

      // Real statistics appear only for premium users who have entries. Non-premium users with
      // entries see the demo values without the demo label, and users without entries see the demo
      // values with the label.
      if (hasEntries) {
        requireView().findViewById<TextView>(R.id.labelDemoData).visibility = View.GONE

        if (isPremium) {
          val visibility = View.VISIBLE
          chartViewModel.mostFrequentItem?.let {
            // The entry key supplies the icon and title, and the value is the count. A count of 7
            // is shown as "7x".
            val logDrawableRes = it.key.iconRes
            requireView().findViewById<TextView>(R.id.data_most_logged_icon_no).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.data_most_logged_icon).visibility = visibility
            requireView().findViewById<TextView>(R.id.data_most_logged_count).visibility = visibility
            requireView().findViewById<TextView>(R.id.suffix_most_logged).visibility = visibility

            // show the item with the highest frequency
            requireView().findViewById<ImageView>(R.id.data_most_logged_icon).setImageDrawable(ContextCompat.getDrawable(applicationContext, logDrawableRes))
            requireView().findViewById<TextView>(R.id.data_most_logged_count).text = "${it.value}x"
            requireView().findViewById<TextView>(R.id.suffix_most_logged).text = it.key.title
          } ?: run {
            requireView().findViewById<TextView>(R.id.data_most_logged_icon_no).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.data_most_logged_icon).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.data_most_logged_count).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.suffix_most_logged).visibility = View.INVISIBLE
          }

          // show the summary of the current and previous cycle
          bindLogCount(chartViewModel.dataItemCount, chartViewModel.lastCycleItemCount)
        } else {
          // show demo data
          bindDemoData()
        }
      } else {
        requireView().findViewById<TextView>(R.id.labelDemoData).visibility = View.VISIBLE
        // show demo data
        bindDemoData()
      }
      requireView().findViewById<View>(R.id.coordinatorLayout).visibility = View.VISIBLE
    })
  }

  /**
   * Posting delays the read until fabContainer has been laid out with a real height. Views are
   * looked up again inside the post because the view may have been destroyed by then.
   */
  private fun refreshFabPadding() {
    requireView().findViewById<LinearLayout>(R.id.fabContainer).post {
      view?.findViewById<LinearLayout>(R.id.fabContainer)?.let { fabContainer ->
        view?.findViewById<ChartView>(R.id.chartView)?.let { chart ->
          chart.setPadding(
            chart.paddingLeft, chart.paddingTop, chart.paddingRight,
            fabContainer.height
          )
        }
        view?.findViewById<ChartView>(R.id.chartView)?.invalidate()
      }
    }
  }

  /**
   * This works like refreshFabPadding but uses the analysis card height, so the bottom rows of the
   * chart stay clear of the card.
   */
  private fun refreshCardPadding() {
    requireView().findViewById<BottomCard>(R.id.analysisCard).post {
      view?.findViewById<BottomCard>(R.id.analysisCard)?.let { analysisCard ->
        view?.findViewById<ChartView>(R.id.chartView)?.let { chart ->
          chart.setPadding(
            chart.paddingLeft, chart.paddingTop, chart.paddingRight,
            analysisCard.height
          )
        }
        view?.findViewById<ChartView>(R.id.chartView)?.invalidate()
      }
    }
  }

  /**
   * The FAB is scaled back to full size and the container slides back to translationX 0, which
   * undoes hideFab.
   */
  private fun showFab(duration: Long = 500) {
    view?.findViewById<LinearLayout>(R.id.fabContainer)?.post {
      view?.findViewById<LinearLayout>(R.id.fabContainer)?.let {
        it.findViewById<ConstraintLayout>(R.id.analysisFAB)
          .animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
        it.animate().translationX(0f).setDuration(duration).start()
      }
    }
  }

  /**
   * The container is shifted right by its width minus the FAB's x. For example, width 300 and x
   * 200 give a shift of 100 px, while the FAB itself scales down to zero.
   */
  private fun hideFab(duration: Long = 500) {
    view?.findViewById<LinearLayout>(R.id.fabContainer)?.post {
      view?.findViewById<LinearLayout>(R.id.fabContainer)?.let {
        it.findViewById<ConstraintLayout>(R.id.analysisFAB)
          .animate().scaleX(0f).scaleY(0f).setDuration(duration).start()
        it.animate().translationX(it.width.toFloat() - it.findViewById<ConstraintLayout>(R.id.analysisFAB).x)
          .setDuration(duration).start()
      }
    }
  }

  /**
   * The show call is posted, so it runs after layout and is skipped if the view was destroyed in
   * the meantime.
   */
  private fun showCard(duration: Long = 500) {
    view?.findViewById<BottomCard>(R.id.selectedDateCard)?.post {
      if (view?.findViewById<BottomCard>(R.id.selectedDateCard) != null) {
        requireView().findViewById<BottomCard>(R.id.selectedDateCard).show(duration)
      }
    }
  }

  /**
   * The card is moved down by its own height with a translation animation rather than
   * BottomCard.hide. With duration 0, as in the initial setup, it is simply placed off screen.
   */
  private fun hideCard(duration: Long = 500) {
    view?.findViewById<BottomCard>(R.id.selectedDateCard)?.post {
      view?.findViewById<BottomCard>(R.id.selectedDateCard)?.let {
        it.animate().translationY(it.height.toFloat()).setDuration(duration).start()
      }
    }
  }

  /**
   * @return map of icon resource id to its blurred drawable
   */
  suspend fun prepareBlurredIcons(icons: List<Int>): Map<Int, Drawable> = withContext(Dispatchers.Default) {
    // Picasso's get() loads synchronously and rejects calls on the main thread, which is why this
    // runs on Dispatchers.Default. An empty list returns straight away. Otherwise each id is
    // loaded, blurred with radius 24 and wrapped as a BitmapDrawable, and any duplicate ids
    // collapse into a single map key.
    if (icons.isEmpty()) {
      return@withContext emptyMap<Int, Drawable>()
    } else {
      icons.map { icon ->
        val drawable = Picasso.with(applicationContext).load(icon)
          .transform(BlurTransformation(applicationContext, 24))
          .get()
        icon to BitmapDrawable(applicationContext.resources, drawable)
      }.toMap()
    }
  }

  /**
   * A previous count of -1 shows "-" with no percent sign. A previous count of 0 shows "-" when
   * the current count is also 0, or up 100% otherwise. Any other previous count against a current
   * count of 0 shows down 100%.
   */
  private fun bindLogCount(logCount: Int, prevLogCount: Int) {
    // just show the current cycle's log count, no matter premium or not
    requireView().findViewById<TextView>(R.id.data_count_logs).text = logCount.toString()

    when (prevLogCount) {
      -1 -> {
        // no prev data
        requireView().findViewById<TextView>(R.id.data_count_compare_number).text = "-"
        requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = ""
      }
      0 -> {
        if (logCount == 0) {
          // prev is 0, logCount is 0
          requireView().findViewById<TextView>(R.id.data_count_compare_number).text = "-"
          requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = ""
        } else {
          // prev is 0, logCount is not 0
          requireView().findViewById<TextView>(R.id.data_count_compare_number).text = getString(R.string.arrow_up) + "100"
          requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = "%"
        }
      }
      else -> {
        // the current cycle may have no logs
        if (logCount == 0) {
          requireView().findViewById<TextView>(R.id.data_count_compare_number).text = getString(R.string.arrow_down) + "100"
          requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = "%"
        } else {
          // both logCount and prevLogCount are not 0
          val percentage = ((logCount - prevLogCount).toFloat() / prevLogCount * 100).roundToInt()
          val absPercentage = abs(percentage)
          requireView().findViewById<TextView>(R.id.data_count_compare_number).text = when {
            percentage < -100 -> getString(R.string.arrow_down) + "100+"
            percentage > 100 -> getString(R.string.arrow_up) + "100+"
            percentage > 0 -> getString(R.string.arrow_up) + absPercentage
            percentage < 0 -> getString(R.string.arrow_down) + absPercentage
            else -> absPercentage.toString()
          }
          requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = "%"
        }
      }
    }
  }

  /**
   * Sample values are filled in for locked or empty states. The stressed icon loads asynchronously
   * through Picasso with the same blur, and the suffix text is set but left invisible.
   */
  private fun bindDemoData() {
    Picasso.with(context).load(R.drawable.log_stressed)
      .transform(BlurTransformation(applicationContext, 24))
      .into(requireView().findViewById<ImageView>(R.id.data_most_logged_icon))
    requireView().findViewById<TextView>(R.id.data_most_logged_count).text = "7x"
    requireView().findViewById<TextView>(R.id.suffix_most_logged).text = DailyLogItems.EMOTIONS_STRESSED.title
    requireView().findViewById<TextView>(R.id.data_most_logged_icon_no).visibility = View.INVISIBLE
    requireView().findViewById<ImageView>(R.id.data_most_logged_icon).visibility = View.VISIBLE
    requireView().findViewById<TextView>(R.id.data_most_logged_count).visibility = View.VISIBLE
    requireView().findViewById<TextView>(R.id.suffix_most_logged).visibility = View.INVISIBLE
    requireView().findViewById<TextView>(R.id.data_count_logs).text = "32"
    requireView().findViewById<TextView>(R.id.data_count_compare_percent_mark).text = "%"
    requireView().findViewById<TextView>(R.id.data_count_compare_number).text = getString(R.string.arrow_up) + "25"
  }

  /**
   * A day without logs gets a header with its date, cycle day, stage colour and ovulation marker,
   * plus an add button for dates up to today. A day with logs is rendered by the trend entry card
   * holder. Either way, the scroll area is then resized after layout.
   */
  private fun bindDailyItems(item: ChartViewModel.DailyItems) {
    if (item.logItems.isEmpty()) {
      // hide the add button for the future dates
      if (item.date.isAfterToday) {
        requireView().findViewById<Button>(R.id.addLogBtn).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.addLogFuture).visibility = View.VISIBLE
      } else {
        requireView().findViewById<Button>(R.id.addLogBtn).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.addLogFuture).visibility = View.GONE
      }

      // clear all the views in the log view container when there are no logs
      requireView().findViewById<LinearLayout>(R.id.itemsListView).removeAllViews()

      val cycleDay = item.cycleDay
      // Today's date shows the localized "today" string; any other date uses the "MMM dd" pattern.
      val date = if (item.date == SimpleDate.now()) resources.getString(R.string.today) else item.date.formatPattern("MMM dd")

      // no log entries for this date, we update the date and cycle day info
      requireView().findViewById<TextView>(R.id.dateText).text = resources.getString(R.string._and_, date, resources.getString(R.string.trend_cycle_bar_title, cycleDay))
      // context!! throws if the fragment is detached when this runs.
      requireView().findViewById<TextView>(R.id.dateText).setTextColor(ContextCompat.getColor(context!!, item.cycleStage.colorRes))

      if (item.isOV) {
        requireView().findViewById<TextView>(R.id.ovDayText).visibility = View.VISIBLE
      } else {
        requireView().findViewById<TextView>(R.id.ovDayText).visibility = View.GONE
      }
    } else {
      // log entries available, reuse the trend entry card
      requireView().findViewById<Button>(R.id.addLogBtn).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.addLogFuture).visibility = View.GONE

      // update the logs
      TrendEntryFragment.TrendEntryCardViewHolder(requireView().findViewById<ConstraintLayout>(R.id.dailyItemsContainer)).bind(TrendEntryFragment.Item(item, false, false, false), this)
      // The container background is set again after the holder binds, so this card keeps the
      // bg_mid_white background.
      requireView().findViewById<ConstraintLayout>(R.id.dailyItemsContainer).setBackgroundResource(R.drawable.bg_mid_white)
    }

    requireView().findViewById<LinearLayout>(R.id.itemsListView).post {
      view?.findViewById<BottomCard>(R.id.selectedDateCard)?.let { card ->
        view?.findViewById<NestedScrollView>(R.id.highlightCardScrollView)?.let { scrollView ->
          view?.findViewById<LinearLayout>(R.id.itemsListView)?.let { logView ->
            view?.findViewById<ChartView>(R.id.chartView)?.let { chartView ->
              val maxHeight = card.height - scrollView.top -
                requireView().findViewById<ConstraintLayout>(R.id.dailyItemsContainer).paddingBottom -
                chartView.getStickyRowHeaderHeight() - chartView.paddingTop
              // The scroll view grows only as tall as its content, capped by the room left in the
              // card. For example, a card of 900 with top 120, padding 24, header 60 and chart top
              // padding 16 gives a cap of 680, so a list of 400 gets 400.
              val scrollViewHeight = min(maxHeight, logView.height)
              val lp = scrollView.layoutParams
              lp.height = scrollViewHeight
              scrollView.layoutParams = lp
            }
          }
        }
      }
    }
  }

  /**
   * A Picasso transformation that blurs with RenderScript. key() returns the same string for every
   * radius, so Picasso's cache key does not tell different radii apart.
   */
  class BlurTransformation(private val context: Context, private val radius: Int) :
    Transformation {
    /**
     * gaussian blur using RenderScript
     */
    @Suppress("DEPRECATION")
    fun blur(image: Bitmap, radius: Int, context: Context): Bitmap {
      // The blurred pixels are copied into the bitmap returned by createBitmap(image). If
      // RenderScript.create throws, the original image is returned unblurred, and transform
      // detects this by comparing identity.
      return Bitmap.createBitmap(image).let {
        val rs = try {
          RenderScript.create(context)
        } catch (e: Exception) {
          e.printStackTrace()
          return image
        }
        val input = Allocation.createFromBitmap(
          rs,
          image, Allocation.MipmapControl.MIPMAP_FULL,
          Allocation.USAGE_SCRIPT
        )
        val output = Allocation.createTyped(rs, input.type)
        // U8_4 matches 8-bit RGBA pixels. ScriptIntrinsicBlur accepts radii up to 25, and 24 is
        // what the callers in this file pass.
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setInput(input)
        script.setRadius(radius.toFloat())
        script.forEach(output)
        output.copyTo(it)
        it
      }
    }

    override fun transform(source: Bitmap): Bitmap {
      val blurredBitmap = blur(source, radius, context)

      // The source is recycled only when a different bitmap came back. Recycling it when blur
      // fell back to returning the source would hand Picasso a recycled bitmap.
      if (blurredBitmap != source) {
        source.recycle()
      }

      return blurredBitmap
    }

    override fun key(): String {
      return "blur()"
    }
  }

  /**
   * The event logs the bound item's type and value before the view model deletes that same item.
   */
  override fun onDelete() {
    Blaster.logEvent(
      "button_click_log_update_delete",
      LoggingUtil.buildParams("data_type", dataItem!!.type.toString(), "data_value", dataItem!!.value.toString())
    )
    chartViewModel.deleteDataItem(dataItem!!)
  }

  /**
   * a callback method when the user presses the save button, we should update the
   * datetime based on the user selected datetime
   * @param dateTime the datetime selected by the user
   */
  override fun onSave(dateTime: DateTime?) {
    // A null dateTime skips both the log event and the update. The time is stored in whole
    // seconds, so for example 90,500 ms becomes 90.
    dateTime?.let {
      Blaster.logEvent(
        "button_click_log_update_save",
        LoggingUtil.buildParams("data_type", dataItem!!.type.toString(), "data_value", dataItem!!.value.toString())
      )
      dataItem?.time = it.millis / 1000
      chartViewModel.updateDataItem(dataItem!!)
    }
  }

  /**
   * keeps the data item that is being edited
   * @param dataItem the data needed to be edited
   */
  override fun bindDataItem(dataItem: DataItem?) {
    // Only the reference is kept. onSave later changes the time on this same object before passing
    // it to updateDataItem.
    this.dataItem = dataItem
  }

  companion object
}
