/*
 * Shows stored insights as a frameless dialog list of date headers and cards, with the insights
 * that opened the popup merged into their date and highlighted. Period data observed in
 * onViewCreated builds the cycle ranges used for each header's cycle day, then calls loadInsights.
 * loadInsights joins the stored insights with an optional ad configuration and passes them through
 * orderInsights, which builds the flat list the adapter shows. The popup's insight ids arrive in
 * the KEY_POP_INSIGHTS argument set by showWithInsights, and dismissing the dialog posts a
 * HomePopupClosedEvent.
 */
package com.weldetra.android.eve.ui.insight

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.ads.rest.DFPAdUnitIdResponse
import com.weldetra.android.eve.R
import com.weldetra.android.eve.api.sync.DbTableOperationResult
import com.weldetra.android.eve.api.user.UserClient
import com.weldetra.android.eve.databinding.ActivityInsightPopupBinding
import com.weldetra.android.eve.db.model.Insight
import com.weldetra.android.eve.db.service.InsightService
import com.weldetra.android.eve.event.HomePopupClosedEvent
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.eve.ui.ads.BaseAdView
import com.weldetra.android.eve.ui.ads.DFPAdsManager
import com.weldetra.android.eve.ui.insight.InsightAdapter.DateItem
import com.weldetra.android.eve.ui.insight.InsightAdapter.InsightContentItem
import com.weldetra.android.eve.ui.insight.InsightAdapter.InsightItem
import com.weldetra.android.eve.ui.log.DailyLogActivity
import com.weldetra.android.trion.base.BaseDialogFragment
import com.weldetra.android.trion.base.FragmentLifeCycleEvent
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.utils.RXUtils
import com.google.common.collect.Range
import com.google.common.collect.RangeSet
import com.google.common.collect.TreeRangeSet
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.nativo.sdk.NativoSDK
import rx.Observable
import timber.log.Timber

class InsightPopupFragment : BaseDialogFragment() {

  private lateinit var binding: ActivityInsightPopupBinding
  private lateinit var insightAdapter: InsightAdapter

  @Inject lateinit var userClient: UserClient
  @Inject lateinit var insightService: InsightService
  @Inject lateinit var predictionEngine: PredictionEngine
  @Inject lateinit var adManager: DFPAdsManager
  @Inject lateinit var application: Application

  /**
   * Stays null until the first period data arrives; it is rebuilt from scratch on every emission
   * before insights are loaded, so headers never see a half-filled set.
   */
  private var cycleRanges: RangeSet<SimpleDate>? = null
  /**
   * The DateItem for selectedDate, set while orderInsights builds the list and read later to
   * scroll the list to that header.
   */
  private var currentDateItem: InsightItem? = null
  private lateinit var appPrefs: AppPrefs
  /**
   * Starts as today and is replaced by the date of the first popup insight when there is one, so
   * without popup insights today's header is the scroll target.
   */
  private var selectedDate: SimpleDate = SimpleDate.now()
  /**
   * Looked up on each access, so it may only be used while the fragment has a view.
   */
  private val emptyStatusContainer: View get() = requireView().findViewById(R.id.emptyStatusContainer)

  /**
   * Groups insights by their icon and sorts each group. Groups with several insights come
   * first, newest first; single-insight groups come last, ordered by premium value.
   */
  private fun gatherTopInsights(insights: List<Insight>): List<List<Insight>> {
    if (insights.isEmpty()) return emptyList()

    // Group by icon
    val grouped = insights.groupBy { it.icon }

    // Sort each group
    val sortedGroups = grouped.values.map { group ->
      group.sortedWith(InsightService.InsightComparator())
    }

    // Sort groups by top insight
    return sortedGroups.sortedWith(Comparator { group1, group2 ->
      compareTopInsights(group1, group2)
    })
  }

  /**
   * Single-item groups sort after any multi-item group and among themselves ascend by premium;
   * multi-item groups descend by their first insight's timeCreated. For example, sizes 1 and 3
   * give 1, putting the single group after the other.
   */
  private fun compareTopInsights(group1: List<Insight>, group2: List<Insight>): Int {
    if (group1.size == 1) {
      return if (group2.size == 1) {
        // Both are single items, compare by premium value
        group1[0].premium.compareTo(group2[0].premium)
      } else {
        // Single items go after groups with several items
        1
      }
    } else if (group2.size == 1) {
      // group1 (multiple items) comes before single items
      return -1
    }

    // If both are groups with multiple items, sort descending by timeCreated
    return when {
      group2[0].timeCreated < group1[0].timeCreated -> -1
      group2[0].timeCreated == group1[0].timeCreated -> 0
      else -> 1
    }
  }

  private fun loadInsights(showOnlyPremium: Boolean) {
    // The popup ids are read from the arguments on each emission, and insights are split into
    // those ids (recent) and the rest (older).
    val oldInsights = insightService.getInsightsAsync()
        .map { insights ->
          val popupInsightIds = arguments?.getLongArray(KEY_POP_INSIGHTS)?.toList() ?: emptyList()

          val groupedInsights = insights
              .groupBy { popupInsightIds.contains(it.id) }

          orderInsights(groupedInsights[true] ?: emptyList(), groupedInsights[false] ?: emptyList())
        }

    // Premium users get no ad configuration, so the combined result below falls back to the plain
    // insight list.
    val adConfigs = if (showOnlyPremium) {
      Observable.just<DFPAdUnitIdResponse>(null)
    } else {
      adManager.fetchAdUnitId(DFPAdsManager.AdUnit.INSIGHTS.adName)
    }

    // combineLatest re-emits whenever either source does, and each ad item gets a tag built from
    // its position and unit id, such as insight_3_ followed by the unit id.
    Observable.combineLatest(oldInsights, adConfigs) { insights, adConfigs ->
      adConfigs?.generateNewListWithAds(insights) { adConfig, position ->
        InsightAdapter.AdItem(adConfig.createAdRequestConfig(
            "insight_${position}_${adConfig.adUnitId}", false))
      } ?: insights
    }
        .compose(RXUtils.mainThread())
        .compose(bindUntilEvent(FragmentLifeCycleEvent.PAUSE))
        .subscribe({ placeHolders ->
          // Show the empty status when there is nothing to list, otherwise fill the list
          // and scroll to the selected date
          if (placeHolders.isEmpty()) {
            emptyStatusContainer.visibility = View.VISIBLE
          } else {
            emptyStatusContainer.visibility = View.GONE
            insightAdapter.setItems(placeHolders)

            // Posting waits for the new items to be laid out; offset 0 puts the selected date
            // header at the top of the list.
            binding.recyclerView.post {
              currentDateItem?.let { dateItem ->
                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    insightAdapter.indexOf(dateItem), 0)
              }
            }
          }
        }, { error: Throwable ->
          Timber.e(error.toString())
        })
  }

  /**
   * Returns each date header followed by its cards, newest date first, and sets selectedDate and
   * currentDateItem as side effects.
   */
  private fun orderInsights(
      recentInsights: List<Insight>,
      olderInsights: List<Insight>,
  ): List<InsightItem> {
    // Process recent insights (new insights shown in popup)
    val recentInsightsGrouped = recentInsights.let { gatherTopInsights(it) }

    // Process older insights
    val isPremium = PremiumManager.isPremium
    // Insights whose date fails to parse are filed under today.
    val insightsByDate = olderInsights.groupBy {
      SimpleDate.parse(it.date) ?: SimpleDate.now()
    }

    val dailyInsights = insightsByDate.mapValues { (date, insights) ->
      DailyInsights(date, insights, isPremium)
    }.values.sortedByDescending { it.date }.toMutableList()

    // Merge recent insights if they exist
    if (recentInsightsGrouped.isNotEmpty()) {
      // Every recent insight is listed under the first one's date, whatever its own date is, and
      // recent insights skip the premium and lock filter in DailyInsights.
      val selectedSimpleDate = SimpleDate.parse(recentInsights[0].date) ?: SimpleDate.now()

      selectedDate = selectedSimpleDate

      // find current selectedDate in older insights
      val selectedDateInsights = dailyInsights.firstOrNull {
        it.date == selectedDate
      }

      if (selectedDateInsights != null) {
        // If current date exists in list, prepend recent insights groups
        selectedDateInsights.groups = (recentInsightsGrouped union selectedDateInsights.groups).toList()
        selectedDateInsights.itemCount = selectedDateInsights.groups.sumBy { it.size }
      } else {
        // If current date doesn't exist, create new DailyInsights
        val newDailyInsights = DailyInsights(selectedDate, emptyList(), isPremium).apply {
          groups = recentInsightsGrouped
          itemCount = recentInsightsGrouped.sumBy { it.size }
        }
        dailyInsights.add(newDailyInsights)
        if (dailyInsights.size > 1)
          dailyInsights.sortByDescending { it.date }
      }
    }

    // Generate final flat list for adapter
    return mutableListOf<InsightItem>().apply {
      dailyInsights.forEach { dailyInsight ->
        add(DateItem(dailyInsight.label, dailyInsight.cycleDay, dailyInsight.itemCount))
        if (dailyInsight.date == selectedDate) {
          // last() is the DateItem just added for this date.
          currentDateItem = last()
        }

        dailyInsight.groups.forEach { group ->
          group.forEachIndexed { index, insight ->
            val isHighlighted = dailyInsight.date == selectedDate &&
                recentInsights.contains(insight)
            add(InsightContentItem(insight, getCardPosition(index, group.size), isHighlighted))
          }
        }
      }
    }
  }

  /**
   * Represents a group of insights for a specific date
   */
  private inner class DailyInsights(
      val date: SimpleDate,
      insights: List<Insight>,
      isPremium: Boolean,
  ) {
    val label: String = formatDateLabel(date)
    val cycleDay: Int = computeCycleDay(date)

    var groups: List<List<Insight>> = emptyList()
    var itemCount: Int = 0

    init {
      // Only locked premium insights on past days are dropped, and only for non-premium users.
      val filteredInsights = insights.filter { insight ->
        isPremium ||
            date == SimpleDate.now() ||
            !insight.isPremium() ||
            !insight.isLocked()
      }

      // Groups are ordered newest first by the timeCreated of each group's first insight after
      // InsightComparator sorting.
      groups = filteredInsights
          .groupBy { it.icon }
          .mapValues { it.value.sortedWith(InsightService.InsightComparator()) }
          .values
          .sortedByDescending { it[0].timeCreated }

      itemCount = groups.sumBy { it.size }
    }

    private fun computeCycleDay(date: SimpleDate): Int {
      // cycleRanges merges overlapping closed ranges, so rangeContaining returns the start of the
      // merged range; the +1 numbers the day that daysSince measures as zero as day 1. Dates
      // outside any cycle, or before period data loads, get 0.
      return if (cycleRanges?.contains(date) == true) {
        val cycleBegin = cycleRanges?.rangeContaining(date)?.lowerEndpoint()
        date.daysSince(cycleBegin) + 1
      } else {
        0
      }
    }

    private fun formatDateLabel(date: SimpleDate): String {
      return if (date == SimpleDate.now()) {
        "TODAY"
      } else {
        // Past and future dates use the month abbreviation, two-digit day and year.
        date.formatPattern("MMM dd, yyyy")
      }
    }
  }

  // Card position in its group: 0 first, 1 middle, 2 last, 3 only card
  private fun getCardPosition(index: Int, groupSize: Int): Int {
    // For a group of three the cards get 0, 1 and 2; a group of one gets 3.
    return when {
      groupSize == 1 -> 3
      index == 0 -> 0
      index == groupSize - 1 -> 2
      else -> 1
    }
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so the injected fields are ready before any later
    // lifecycle step uses them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)

    appPrefs = AppPrefs(context.applicationContext)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    NativoSDK.c().g(newConfig)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Frameless style with a transparent theme, so the layout's own container fills the dialog and
    // catches background taps.
    setStyle(STYLE_NO_FRAME, R.style.AppTheme_Transparent)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.activity_insight_popup, container, false)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    // Posted on every dismissal, whether from a tap or the action button.
    Train.getInstance().post(HomePopupClosedEvent())
  }

  override fun onPause() {
    super.onPause()
    NativoSDK.c().h()
  }

  override fun onResume() {
    super.onResume()
    NativoSDK.c().i()

    // Stores the wall-clock time in milliseconds each time the popup comes to the foreground.
    appPrefs.setLastOpenInsightMs(System.currentTimeMillis())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The layout is inflated in onCreateView, so binding only attaches to the existing view here.
    binding = DataBindingUtil.bind(view)!!

    binding.container.setOnClickListener {
      // Allowing state loss avoids an exception if the tap lands after the state has been saved.
      dismissAllowingStateLoss()
    }

    binding.icon.setOnClickListener {
      dismissAllowingStateLoss()
    }

    val linearLayoutManager = LinearLayoutManager(activity!!)
    binding.recyclerView.layoutManager = linearLayoutManager

    binding.actionButton.setOnClickListener {
      val intent = Intent(context, DailyLogActivity::class.java)
      // CLEAR_TOP removes activities above an existing DailyLogActivity in the task instead of
      // stacking a second one.
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      startActivity(intent)
      dismissAllowingStateLoss()
    }

    insightAdapter = InsightAdapter(activity!!, userClient, binding.recyclerView)
    binding.recyclerView.adapter = insightAdapter

    // Tied to the view lifecycle, so each new period data emission rebuilds the ranges from cycles
    // that have a period and reloads the list.
    predictionEngine.observePeriodData().observe(viewLifecycleOwner) {
      it?.let { periodRelatedData ->
        cycleRanges = TreeRangeSet.create()

        periodRelatedData.cycles.filter { it.period != null }.forEach {
          cycleRanges?.add(Range.closed(it.cycleBegin, it.cycleEnd))
        }
        loadInsights(PremiumManager.isPremium)
      }
    }

    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
          // Once scrolling stops, each ad view currently attached to the list restarts its
          // animation.
          RecyclerView.SCROLL_STATE_IDLE -> {
            (0 until linearLayoutManager.getChildCount()).forEach { viewIndex ->
              val view = linearLayoutManager.getChildAt(viewIndex)
              if (view is BaseAdView) {
                view.startAnimation()
              }
            }
          }
        }
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {

    const val KEY_POP_INSIGHTS = "key.pop_insights"

    fun show(fragmentManager: FragmentManager) {
      // An empty operation result gives no popup ids, so nothing is highlighted and the list
      // scrolls to today.
      showWithInsights(fragmentManager, DbTableOperationResult())
    }

    fun showWithInsights(
        fragmentManager: FragmentManager,
        popInsights: DbTableOperationResult<Insight>,
    ) {
      val fragment = InsightPopupFragment()
      // Only insights in the result's updated list become popup insights.
      val ids = popInsights.updated.map { it.id }
      val arg = Bundle().apply { putLongArray(KEY_POP_INSIGHTS, ids.toLongArray()) }
      fragment.arguments = arg
      fragmentManager
          .beginTransaction()
          .add(fragment, "insight pop up")
          .commitAllowingStateLoss()
    }
  }

}
