/*
 * Renders the forecast screen of the cycle section: prediction data, view-model card data, premium
 * status and an ad unit flow in through LiveData observers and an Rx subscription, and each show
 * method binds one card. onViewCreated must run setupViews before observeViewModels, because the
 * observers use the adapters and listeners that setupViews creates. The screen's premium state
 * drives every card, switching each between its real content and an unlock prompt that calls
 * launchPremiumFlow. Prediction updates are only flagged in needsRefresh and are redrawn either
 * when periodData emits or on the next onResume. Event handlers at the end save quick log answers,
 * open the calendar or start the premium flow.
 */
package com.weldetra.android.eve.ui.cycle

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.AdapterViewFlipper
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weldetra.android.ads.rest.DFPAdUnitIdResponse
import com.weldetra.android.eve.R
import com.weldetra.android.eve.db.model.DataItem
import com.weldetra.android.eve.db.service.DataItemService
import com.weldetra.android.eve.event.ViewCalendarClickEvent
import com.weldetra.android.eve.model.ForecastManager
import com.weldetra.android.eve.model.ForecastManager.ForecastResult
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.prediction.PredictionEngine.OnPredictionUpdateListener
import com.weldetra.android.eve.prediction.PredictionEngine.PeriodRelatedData
import com.weldetra.android.eve.pref.DailyPrefs
import com.weldetra.android.eve.ui.LexieBaseFragment
import com.weldetra.android.eve.ui.ads.CycleAdView
import com.weldetra.android.eve.ui.ads.DFPAdsManager
import com.weldetra.android.eve.ui.calendar.CalendarActivity
import com.weldetra.android.eve.ui.cycle.CycleViewModel.Next7DaysCardInfo
import com.weldetra.android.eve.ui.cycle.CycleViewModel.UpcomingCycleCardInfo
import com.weldetra.android.eve.ui.cycle.TodayTopsCardView.GoPremiumEvent
import com.weldetra.android.eve.ui.cycle.TodayTopsCardView.LogSaveEvent
import com.weldetra.android.eve.ui.cycle.TodayTopsCardView.TodayTopsItem
import com.weldetra.android.eve.ui.cycle.chart.BigCircleView
import com.weldetra.android.eve.ui.cycle.chart.LineChartView
import com.weldetra.android.eve.ui.cycle.chart.PregnancyChanceChart
import com.weldetra.android.eve.ui.cycle.chart.RadarView
import com.weldetra.android.eve.ui.widget.AnimCircleView
import com.weldetra.android.eve.ui.widget.FloatingButton
import com.weldetra.android.eve.ui.widget.TrackingScrollView
import com.weldetra.android.eve.ui.widget.WrapContentViewPager
import com.weldetra.android.eve.sync.SyncService
import com.weldetra.android.eve.util.PremiumUtil
import com.weldetra.android.prime.utils.RXUtils
import com.weldetra.android.swerve.util.PixelUtils
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.base.FragmentLifeCycleEvent
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.log.Blaster
import com.google.android.material.tabs.TabLayout

import dagger.android.support.AndroidSupportInjection

import org.joda.time.DateTime

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

import java.util.Stack
import java.util.UUID

import javax.inject.Inject

/**
 * Registers itself with predictionEngine in onViewCreated and unregisters in onDestroy, so
 * onPredictionUpdated can arrive while the fragment is paused.
 */
class ForecastFragment : LexieBaseFragment(), OnPredictionUpdateListener {
  /**
   * Scoped to this fragment through ViewModelProvider(this), so the view model outlives view
   * recreation and is created on first access.
   */
  private val cycleViewModel: CycleViewModel by lazy {
    ViewModelProvider(this).get(CycleViewModel::class.java)
  }

  /**
   * Assigned in setupFlipper and used by showPregChance, so pregnancy-chance data must not arrive
   * before setupViews has run.
   */
  private lateinit var textFlipperAdapter: TextFlipperAdapter
  private lateinit var todayTopsCardAdapter: VPCardAdapter

  /**
   * Last premium value applied to the views; the premium observer only touches views when a new
   * value differs from this one, so an initial false leaves the layout defaults untouched.
   */
  private var premiumState = false
  /**
   * Set by onPredictionUpdated and cleared once period data is redrawn, either by the periodData
   * observer or by onResume.
   */
  private var needsRefresh = false

  /**
   * Last scroll direction seen while the go-premium button was visible; the button is hidden or
   * shown only when the direction flips, not on every scroll event.
   */
  private var scrolledDown = false

  @Inject
  lateinit var applicationContext: Context

  @Inject
  lateinit var dfpAdsManager: DFPAdsManager

  @Inject
  lateinit var predictionEngine: PredictionEngine

  @Inject
  lateinit var premiumManager: PremiumManager

  @Inject
  lateinit var forecastManager: ForecastManager

  @Inject
  lateinit var dataItemService: DataItemService

  @Inject
  lateinit var dailyPrefs: DailyPrefs

  @Inject
  lateinit var premiumUtil: PremiumUtil

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so that every @Inject field is set before any later
    // lifecycle callback reads it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  /**
   * Pages of today's top items, reusing TodayTopsCardView instances from a stack instead of
   * creating a new view for every page.
   */
  class VPCardAdapter(private val activity: BaseActivity) : PagerAdapter() {
    /**
     * Holds views that destroyItem removed from the pager; instantiateItem pops from here before
     * it creates a new card.
     */
    private val cardPool = Stack<TodayTopsCardView>()
    private var cardData: List<TodayTopsItem> = emptyList()

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = cardData.size

    override fun destroyItem(
      container: ViewGroup,
      position: Int,
      obj: Any
    ) {
      // The removed card is pooled for reuse by the next instantiateItem and is rebound with fresh
      // data there.
      cardPool.push(obj as TodayTopsCardView)
      container.removeView(obj)
    }

    override fun instantiateItem(
      container: ViewGroup,
      position: Int
    ): Any {
      // A fresh card is created only when the pool is empty, so the number of views stays close to
      // the number of pages visible at once.
      val cardView = if (cardPool.isEmpty()) {
        TodayTopsCardView(activity)
      } else {
        cardPool.pop()
      }

      val todayTopsItem = cardData[position]
      // Premium flags are read from PremiumManager at bind time, so cards pick up a premium change
      // only when they are re-instantiated.
      cardView.setData(todayTopsItem, PremiumManager.isPremium, PremiumManager.hasPlanItems())
      container.addView(cardView)

      return cardView
    }

    fun updateCards(newCardData: List<TodayTopsItem>) {
      cardData = newCardData
      // Because getItemPosition returns POSITION_NONE, this destroys every current page and
      // rebuilds it from the new list, sending the old views back to the pool.
      notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int {
      // Makes the pager treat every page as gone after notifyDataSetChanged, which is what lets
      // updateCards rebind all visible cards.
      return POSITION_NONE
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_forecast, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Must come before observeViewModels: the observers write into todayTopsCardAdapter and
    // textFlipperAdapter, which setupViews creates.
    setupViews(applicationContext)
    observeViewModels()
    predictionEngine.addListener(this)
    loadAds()
    // When scrolling stops, the ad card's animation is started again.
    requireView().findViewById<TrackingScrollView>(R.id.scrollView).setOnScrollStopListener(object : TrackingScrollView.OnScrollingStopListener {
      override fun onScrollingStopped() {
      requireView().findViewById<CycleAdView>(R.id.cycleAdView).startAnimation()
    }})
  }

  /**
   * The subscription is bound to PAUSE, so a response that arrives after onPause is dropped.
   * Errors are ignored, which leaves the ad view without data.
   */
  private fun loadAds() {
    dfpAdsManager.fetchAdUnitId(DFPAdsManager.AdUnit.CYCLE_PAGE.adName)
      .compose(RXUtils.schedulersTransformer())
      .compose(bindUntilEvent<DFPAdUnitIdResponse>(FragmentLifeCycleEvent.PAUSE))
      .subscribe(Action1<DFPAdUnitIdResponse> { result ->
        val adUnitId = result.adUnitId
        if (adUnitId != null) {
          // The request id joins a prefix, the ad unit id and a random UUID, so every load gets a
          // unique id.
          val adRequestConfig = result.createAdRequestConfig(
            "forecast_" + adUnitId + "_" + UUID.randomUUID(), true
          )
          requireView().findViewById<CycleAdView>(R.id.cycleAdView).setData(adRequestConfig)
        }
      }, Action1<Throwable> { })
  }

  private fun setupViews(context: Context) {
    // Start circle rotating animation
    requireView().findViewById<AnimCircleView>(R.id.animCircle).startRotation()

    // The adapter needs the hosting BaseActivity to build its card views, so the fragment must be
    // attached to one.
    todayTopsCardAdapter = VPCardAdapter(activity as BaseActivity)
    requireView().findViewById<WrapContentViewPager>(R.id.cardVP).adapter = todayTopsCardAdapter

    requireView().findViewById<View>(R.id.upgradePremiumCard).setOnClickListener {
      launchPremiumFlow("forecast premium card")
    }

    requireView().findViewById<FloatingButton>(R.id.buttonGoPremium).setOnClickListener {
      launchPremiumFlow("forecast go premium")
    }

    // Hides the go-premium button while the user scrolls down and shows it again on scrolling up.
    // Nothing happens while the button is gone, for example for premium users.
    requireView().findViewById<TrackingScrollView>(R.id.scrollView)
      .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX,
                                                                           scrollY,
                                                                           oldScrollX,
                                                                           oldScrollY ->
        val isFabVisible = requireView().findViewById<FloatingButton>(R.id.buttonGoPremium).visibility == View.VISIBLE
        if (!isFabVisible) {
          return@OnScrollChangeListener
        }

        // Example: scrollY 400 after oldScrollY 350 means scrolling down; if scrolledDown was
        // false it becomes true and the button hides.
        val isScrollingDown = scrollY > oldScrollY
        if (isScrollingDown != scrolledDown) {
          scrolledDown = isScrollingDown
          if (scrolledDown) {
            requireView().findViewById<FloatingButton>(R.id.buttonGoPremium).hide()
          } else {
            requireView().findViewById<FloatingButton>(R.id.buttonGoPremium).show()
          }
        }
      })

    // When scrolling stops after a downward scroll, the button comes back and scrolledDown is
    // reset, so the next downward scroll hides it again.
    requireView().findViewById<TrackingScrollView>(R.id.scrollView).setOnScrollStopListener(object : TrackingScrollView.OnScrollingStopListener {
      override fun onScrollingStopped() {
      val isFabVisible = requireView().findViewById<FloatingButton>(R.id.buttonGoPremium).visibility == View.VISIBLE
      if (isFabVisible) {
        if (scrolledDown) {
          scrolledDown = false
          requireView().findViewById<FloatingButton>(R.id.buttonGoPremium).show()
        }
      }
    }})

    requireView().findViewById<TextView>(R.id.morePrivileges).setOnClickListener {
      launchPremiumFlow("forecast more privileges")
    }

    setupFlipper(context)

    // With plan items the label includes the plan count; without them it offers a free trial.
    requireView().findViewById<FloatingButton>(R.id.buttonGoPremium).setText(if (premiumManager.hasPlanItems()) {
      getString(R.string.try_premium_with_discount, premiumManager.planCount)
    } else {
      getString(R.string.try_premium_free)
    })
  }

  private fun setupFlipper(context: Context) {
    val inflater = LayoutInflater.from(context)
    // The flipper item height is 140dp converted to pixels for the current screen density.
    val height = PixelUtils.dpToPixels(140, resources).toInt()
    textFlipperAdapter = TextFlipperAdapter(inflater, height)
    requireView().findViewById<AdapterViewFlipper>(R.id.pregnancyChanceFlipper).adapter = textFlipperAdapter
    requireView().findViewById<AdapterViewFlipper>(R.id.pregnancyChanceFlipper)
      .setInAnimation(context, R.animator.fade_in)
    // Each text stays 3000 ms before the flipper moves on; flipping itself is started in onResume
    // and stopped in onPause.
    requireView().findViewById<AdapterViewFlipper>(R.id.pregnancyChanceFlipper).setFlipInterval(3000)
  }

  private fun observeViewModels() {
    // Reacts only to non-null values that differ from premiumState. It asks the view model to
    // refresh so every card rebinds under the new state, then swaps the premium-only section for
    // the upgrade card and floating button, or the reverse.
    premiumManager.getPremiumStatusLiveData().observe(viewLifecycleOwner, Observer<Boolean> {
      if (it != null && premiumState != it) {
        cycleViewModel.refreshLiveData()
        if (it) {
          requireView().findViewById<ViewGroup>(R.id.containerPremiumOnly).visibility = View.VISIBLE
          requireView().findViewById<TextView>(R.id.morePrivileges).setOnClickListener {
            launchPremiumFlow("forecast more privileges")
          }
          requireView().findViewById<View>(R.id.upgradePremiumCard).visibility = View.GONE
          requireView().findViewById<LinearLayout>(R.id.buttonGoPremium).visibility = View.GONE
        } else {
          requireView().findViewById<ViewGroup>(R.id.containerPremiumOnly).visibility = View.GONE
          requireView().findViewById<View>(R.id.upgradePremiumCard).visibility = View.VISIBLE
          requireView().findViewById<LinearLayout>(R.id.buttonGoPremium).visibility = View.VISIBLE
        }
        premiumState = it
      }
    })

    // Any emission counts as a redraw, so needsRefresh is cleared before the cards are reloaded
    // from this data.
    predictionEngine.periodData.observe(viewLifecycleOwner, Observer<PeriodRelatedData> {
      if (it == null) {
        return@Observer
      }
      needsRefresh = false
      showPeriodData(it)
    })

    cycleViewModel.pregChanceCardInfo.observe(viewLifecycleOwner, Observer<CycleViewModel.PregChanceCardInfo> {
      if (it == null) {
        return@Observer
      }
      showPregChance(it)
    })

    cycleViewModel.chanceCard.observe(viewLifecycleOwner, Observer<PregnancyChanceChart.ChanceCardData> {
      if (it == null) {
        return@Observer
      }
      showChanceCard(it)
    })

    cycleViewModel.cycleInfoItems.observe(viewLifecycleOwner, Observer<List<CycleInfoView.CycleInfoViewData>> {
      if (it == null) {
        return@Observer
      }
      showCycleInfoCards(it, applicationContext)
    })

    // A new forecast result is not shown directly; it is handed to the view model, which builds
    // the card data that the observers below then show.
    forecastManager.resultLiveData.observe(viewLifecycleOwner, Observer<ForecastResult> {
      if (it == null) {
        return@Observer
      }
      cycleViewModel.loadForecastData(
        it,
        dataItemService,
        dailyPrefs
      )
    })

    cycleViewModel.todayTopsItems.observe(viewLifecycleOwner, Observer<List<TodayTopsItem>?> {
      if (it == null) {
        return@Observer
      }
      showTodayTops(it)
    })

    cycleViewModel.next7DaysCardInfo.observe(viewLifecycleOwner, Observer<Next7DaysCardInfo?> {
      if (it == null) {
        return@Observer
      }
      showNext7Days(it)
    })

    cycleViewModel.upcomingCycleCardInfo.observe(viewLifecycleOwner, Observer<UpcomingCycleCardInfo?> {
      if (it == null) {
        return@Observer
      }
      showUpcomingCycle(it)
    })
  }

  /**
   * Premium users get the radar and line chart; others get a sample image with an unlock overlay
   * whose button label depends on whether plan items exist.
   */
  private fun showUpcomingCycle(info: UpcomingCycleCardInfo) {
    val overlay = requireView().findViewById<View>(R.id.upcomingCycleCard)
      .findViewById<View>(R.id.overlayContainer)
    if (PremiumManager.isPremium) {
      requireView().findViewById<ImageView>(R.id.sampleUpcomingCycle).visibility = View.GONE
      overlay.visibility = View.GONE
      requireView().findViewById<TextView>(R.id.upcomingLogMoreTip).visibility =
        if (info.hasData) View.VISIBLE else View.GONE
      requireView().findViewById<RadarView>(R.id.radarView).setDataList(info.radarInfo)

      val lineChartView = requireView().findViewById<LineChartView>(R.id.lineChart)
      lineChartView.setData(info.chartInfo)
      // The window size is the number of points in the first chart series, so chartInfo must hold
      // at least one series here.
      val windowSize = info.chartInfo[0].data.size
      // Each time this method runs with premium on, another periodData observer is added; each one
      // rebuilds the chart's date window from today, covering windowSize days.
      predictionEngine.periodData.observe(viewLifecycleOwner, Observer<PeriodRelatedData> { data ->
        if (data == null) return@Observer
        val today = SimpleDate.now()
        val dateRanges = data.buildCalendarRanges(today, windowSize)
        lineChartView.setWindow(dateRanges)
      })
      lineChartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

      val unlockText = requireView().findViewById<LinearLayout>(R.id.upcomingCycleCardContainer)
      unlockText.visibility = View.VISIBLE
    } else {
      requireView().findViewById<LinearLayout>(R.id.upcomingCycleCardContainer).visibility = View.GONE
      requireView().findViewById<ImageView>(R.id.sampleUpcomingCycle).visibility = View.VISIBLE
      overlay.visibility = View.VISIBLE
      val button = requireView().findViewById<Button>(R.id.goPremiumBtn2)
      button.text = getString(
        if (premiumManager.hasPlanItems()) {
          R.string.unlock
        } else {
          R.string.unlock_for_free
        }
      )
      requireView().findViewById<Button>(R.id.goPremiumBtn2).setOnClickListener {
        launchPremiumFlow("upcoming cycle")
      }
    }
  }

  /**
   * The card is built lazily: while the scroll view has no next_7_days view, the ViewStub is
   * inflated once and its result is used.
   */
  private fun showNext7Days(info: Next7DaysCardInfo) {
    val next7DaysContainer = requireView().findViewById<TrackingScrollView>(R.id.scrollView).findViewById<View>(
      R.id.next_7_days
    )
    val container = next7DaysContainer
      ?: requireView().findViewById<ViewStub>(R.id.next7DaysStub).inflate()
    val premiumHint = container.findViewById<View>(R.id.premiumHint)
    val premiumHintContent = container.findViewById<View>(R.id.premiumHintContent)
    val premiumText = container.findViewById<View>(R.id.premiumText)
    if (PremiumManager.isPremium) {
      premiumHintContent.visibility = View.GONE
      premiumHint.visibility = View.GONE
      val limitedIcon = container.findViewById<View>(R.id.limitedIcon)
      limitedIcon.visibility = if (info.isLimited) View.VISIBLE else View.GONE
      val nextContainer = container.findViewById<LinearLayout>(R.id.listContent)
      // Rows are rebuilt only when their count differs from the data; otherwise the existing rows
      // are rebound in place.
      if (nextContainer.childCount != info.data.size) {
        nextContainer.removeAllViews()
        for (i in info.data) {
          // With attachToRoot true, each inflate appends one row to nextContainer, so after the
          // loop the child count equals info.data.size.
          layoutInflater.inflate(R.layout.next_7_days_item, nextContainer, true)
        }
      }
      for ((i, itemView) in info.data.withIndex()) {
        val itemContainer = nextContainer.getChildAt(i)
        // The first row, and any row with an empty date, has its top divider hidden; nothing here
        // sets it visible again.
        if (i == 0 || itemView.date.isEmpty()) {
          itemContainer.findViewById<View>(R.id.topDivider).visibility = View.GONE
        }
        itemContainer.findViewById<TextView>(R.id.date).text = itemView.date
        // daysLeft is used as a drawable resource id for the row icon.
        itemContainer.findViewById<ImageView>(R.id.icon).setImageResource(itemView.daysLeft)
        itemContainer.findViewById<TextView>(R.id.name).text = itemView.name
        itemContainer.findViewById<TextView>(R.id.level).text = itemView.level.label
        itemContainer.findViewById<TextView>(R.id.possibility).text = itemView.possibility
        val period = itemContainer.findViewById<TextView>(R.id.level)
        // The level text color comes from the level: LOW, MED and HIGH each map to their own color
        // resource.
        period.setTextColor(
          when (itemView.level) {
            ForecastManager.Level.LOW -> getColorCompat(R.color.text_low_level)
            ForecastManager.Level.MED -> getColorCompat(R.color.text_med_level)
            ForecastManager.Level.HIGH -> getColorCompat(R.color.text_high_level)
          }
        )
      }
      premiumText.visibility = View.VISIBLE
    } else {
      premiumText.visibility = View.GONE
      premiumHint.visibility = View.VISIBLE
      premiumHintContent.visibility = View.VISIBLE
      val unlockButton = premiumHint.findViewById<Button>(R.id.unlock)
      unlockButton.text =
        if (premiumManager.hasPlanItems()) {
          getString(R.string.unlock)
        } else {
          getString(R.string.unlock_for_free)
        }
      unlockButton.setOnClickListener {
        launchPremiumFlow("next 7 days")
      }
    }
  }

  /**
   * From API 23 (M) on, the overload taking a theme is used with a null theme; older versions use
   * the one-argument call.
   */
  private fun getColorCompat(colorRes: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      resources.getColor(colorRes, null)
    } else {
      resources.getColor(colorRes)
    }
  }

  /**
   * The flipper texts and circle are always updated; isLimited then chooses between the
   * explanation text and the chance and next-period values.
   */
  private fun showPregChance(info: CycleViewModel.PregChanceCardInfo) {
    textFlipperAdapter.setTexts(info.circleBigText)
    requireView().findViewById<AnimCircleView>(R.id.animCircle)
      .setColorAndImage(
        info.circleColor,
        info.circleDrawable
      )
    if (info.isLimited) {
      requireView().findViewById<LinearLayout>(R.id.pregChanceLayout).visibility = View.INVISIBLE
      requireView().findViewById<TextView>(R.id.noPredictionExplanation).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.pregnancyChanceText).visibility = View.GONE
    } else {
      requireView().findViewById<LinearLayout>(R.id.pregChanceLayout).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.noPredictionExplanation).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.pregnancyChanceText).visibility = View.VISIBLE
      // cycleInfo is keyed by the literal "fertile_level" for the chance and by the localized
      // next_period_in_label string for the next period, so both keys must match what the view
      // model puts in.
      requireView().findViewById<TextView>(R.id.pregChanceText).text = info.cycleInfo["fertile_level"]
      requireView().findViewById<TextView>(R.id.nextPeriodText).text =
        info.cycleInfo[getString(R.string.next_period_in_label)]
    }
  }

  private fun showCycleInfoCards(
    list: List<CycleInfoView.CycleInfoViewData>,
    context: Context
  ) {
    // An empty list hides the whole card and returns before the container is touched.
    if (list.isEmpty()) {
      // don't show an empty card section if list is empty
      requireView().findViewById<View>(R.id.cycleInfoCard).visibility = View.GONE
      return
    }
    val childContainer = requireView().findViewById<LinearLayout>(R.id.cycleInfoCardContainer)
    if (childContainer.childCount != list.size) {
      // recreate child view only when the size doesn't match, otherwise updating the data set is
      // probably enough
      childContainer.removeAllViews()
      for (item in list) {
        val cycleInfoView = CycleInfoView(context)
        cycleInfoView.setData(item)
        childContainer.addView(cycleInfoView)
      }
    } else {
      for ((index, item) in list.withIndex()) {
        (childContainer.getChildAt(index) as CycleInfoView).setData(item)
      }
    }
    requireView().findViewById<View>(R.id.cycleInfoCard).visibility = View.VISIBLE
  }

  /**
   * Like the next-7-days card, the chart stub is inflated on first use. Highlighted data hides the
   * container; other data shows and binds the chart.
   */
  private fun showChanceCard(data: PregnancyChanceChart.ChanceCardData) {
    val chanceContainer = requireView().findViewById<TrackingScrollView>(R.id.scrollView).findViewById<View>(
      R.id.chanceContainer
    )
    val container = chanceContainer ?: requireView().findViewById<ViewStub>(R.id.chanceChartStub).inflate()
    val chart = container.findViewById<PregnancyChanceChart>(R.id.chart)
    if (data.highlighted) {
      container.visibility = View.GONE
    } else {
      container.visibility = View.VISIBLE
      chart.visibility = View.VISIBLE
      chart.setData(data)
    }
  }

  /**
   * Reads the first item's premium flag, so the list must not be empty. The log-more tip shows
   * only when that item is premium and the user is premium too.
   */
  private fun showTodayTops(todayTopsItems: List<TodayTopsItem>) {
    if (todayTopsItems[0].premium && !premiumManager.isPremium) {
      requireView().findViewById<TextView>(R.id.todayTopsLogMoreTip).visibility = View.GONE
    } else if (todayTopsItems[0].premium) {
      requireView().findViewById<TextView>(R.id.todayTopsLogMoreTip).visibility = View.VISIBLE
    } else {
      requireView().findViewById<TextView>(R.id.todayTopsLogMoreTip).visibility = View.GONE
    }
    todayTopsCardAdapter.updateCards(todayTopsItems)
    // Linking the dot tabs again after each update keeps the dot count equal to the new number of
    // cards; the pager then goes back to the first card.
    requireView().findViewById<TabLayout>(R.id.dotTab)
      .setupWithViewPager(requireView().findViewById<WrapContentViewPager>(R.id.cardVP), true)
    requireView().findViewById<ViewPager>(R.id.cardVP).currentItem = 0

    requireView().findViewById<View>(R.id.todayTopsCard).visibility = View.VISIBLE
    requireView().findViewById<TabLayout>(R.id.dotTab).visibility = View.VISIBLE
  }

  /**
   * Card data is rebuilt through the view model, while the big circle is bound directly with the
   * engine's cycles and predictions.
   */
  private fun showPeriodData(data: PeriodRelatedData) {
    cycleViewModel.loadCardData(data)
    requireView().findViewById<BigCircleView>(R.id.bigCircle).bindCycles(
      predictionEngine.getCyclesWithPredictions(1)
    )
  }

  override fun onDestroy() {
    predictionEngine.removeListener(this)
    super.onDestroy()
  }

  @SuppressWarnings("UnusedDeclaration")
  fun onEventMainThread(logSaveEvent: LogSaveEvent) {
    val time = logSaveEvent.time
    if (time != null) {
      addDataItem(logSaveEvent.id, time)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          SyncService.startSync()
        }
    } else {
      dailyPrefs.addLogNo(logSaveEvent.id)
    }
  }

  @SuppressWarnings("UnusedDeclaration")
  fun onEventMainThread(viewCalendarClickEvent: ViewCalendarClickEvent) {
    activity?.startActivity(Intent(activity, CalendarActivity::class.java))
  }

  @SuppressWarnings("UnusedDeclaration")
  fun onEventMainThread(todayTopsCardViewGoPremiumEvent: GoPremiumEvent) {
    launchPremiumFlow("today tops")
  }

  /**
   * Returns without logging when the fragment is detached; otherwise it logs the click with its
   * page source and then starts the premium flow from the host activity.
   */
  private fun launchPremiumFlow(pageSource: String) {
    val activity = activity ?: return

    Blaster.logEvent(
      "button_click_cycle_view_unlock_for_free",
      "page_source",
      pageSource,
      "hashtag",
      "forecast"
    )
    premiumUtil.startPremium(activity, "forecast", pageSource)
  }

  override fun onPause() {
    super.onPause()
    // Pauses the circle animation and text flipping and clears the scroll-stop listener; onResume
    // restarts the first two.
    requireView().findViewById<AnimCircleView>(R.id.animCircle).pauseAnimation()
    requireView().findViewById<AdapterViewFlipper>(R.id.pregnancyChanceFlipper).stopFlipping()
    requireView().findViewById<TrackingScrollView>(R.id.scrollView).setOnScrollStopListener(null)
  }

  override fun onResume() {
    super.onResume()
    requireView().findViewById<AnimCircleView>(R.id.animCircle).resumeAnimation()
    requireView().findViewById<AdapterViewFlipper>(R.id.pregnancyChanceFlipper).startFlipping()

    premiumManager.isPremium
    // Covers predictions that changed while the fragment was paused: cards are redrawn from the
    // cached periodData value without running the prediction again, and nothing happens if no
    // value exists yet.
    if (needsRefresh) {
      // refresh the UI, but NOT re-calc prediction
      predictionEngine.periodData.value?.let {
        needsRefresh = false
        showPeriodData(it)
      }
    }
  }

  override fun onPredictionUpdated() {
    // Only marks the view as stale; drawing waits for the next periodData emission or onResume.
    needsRefresh = true
  }

  /**
   * Packs the question id as type times 1000 plus value: for example id 12034 gives type 12 and
   * value 34. The time is stored in whole seconds and the modification time in milliseconds.
   */
  private fun addDataItem(
    questionId: Int,
    time: DateTime
  ): Observable<Void> {
    val anchorValue = DataItem()
    anchorValue.type = questionId / 1000
    anchorValue.value = questionId % 1000
    anchorValue.time = time.millis / 1000
    anchorValue.timeModifiedMS = System.currentTimeMillis()
    return dataItemService.createDataItemsAsync(anchorValue)
  }

  companion object {
    fun newInstance() = ForecastFragment()
  }
}
