/*
 * Turns prediction and forecast results into card models for the cycle screen and publishes them
 * through the LiveData fields that a UI observes. loadCardData takes period-related prediction
 * data and fills the pregnancy-chance circle, the seven-day chance chart and the upcoming-cycle
 * list. loadForecastData takes a forecast result and fills the today-tops, next-seven-days and
 * upcoming-cycle cards. Some builders run on the io scheduler and post back on the main thread,
 * while the other loaders call setValue directly, so both entry points must be called on the main
 * thread. Item ids are split into a type (id / 1000) and a value (id % 1000) wherever a log item
 * is looked up.
 */
package com.weldetra.android.eve.ui.cycle

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.weldetra.android.eve.R
import com.weldetra.android.eve.db.service.DataItemService
import com.weldetra.android.eve.model.ForecastManager
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.pref.DailyPrefs
import com.weldetra.android.eve.ui.cycle.chart.ChartData
import com.weldetra.android.eve.ui.cycle.chart.PregnancyChanceChart
import com.weldetra.android.eve.ui.cycle.chart.RadarView
import com.weldetra.android.eve.ui.log.DailyLogItemUtil
import com.weldetra.android.trion.data.SimpleDate
import java.text.DecimalFormat
import java.text.NumberFormat
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CycleViewModel(app: Application) : AndroidViewModel(app) {

  private var application: Application = app

  /**
   * Model for the big circle: text lines, a color and drawable pair taken from one of the circle
   * styles, label-to-value rows, and the birth-control flag passed as isLimited.
   */
  class PregChanceCardInfo(
      val circleBigText: Array<String>, val circleColor: Int,
      val circleDrawable: Int, val cycleInfo: HashMap<String, String>,
      val isLimited: Boolean)

  class Next7DaysItem(
      val date: String, val daysLeft: Int, val name: String,
      val level: ForecastManager.Level, val possibility: String)

  class Next7DaysCardInfo(
      val data: List<Next7DaysItem>, val isLimited: Boolean)

  class UpcomingCycleCardInfo(
      val radarInfo: List<RadarView.SumData>, val chartInfo: List<ChartData>,
      val hasData: Boolean)

  val pregChanceCardInfo: MutableLiveData<PregChanceCardInfo> =
      MutableLiveData()
  val todayTopsItems:
      MutableLiveData<List<TodayTopsCardView.TodayTopsItem>> =
      MutableLiveData()
  val chanceCard: MutableLiveData<PregnancyChanceChart.ChanceCardData> =
      MutableLiveData()
  val cycleInfoItems: MutableLiveData<List<CycleInfoView.CycleInfoViewData>> =
      MutableLiveData()
  val next7DaysCardInfo: MutableLiveData<Next7DaysCardInfo> =
      MutableLiveData()
  val upcomingCycleCardInfo: MutableLiveData<UpcomingCycleCardInfo> =
      MutableLiveData()

  private val percentFormat = DecimalFormat("0.#")

  /**
   * Captured once when the ViewModel is created; the chance chart and the cycle info rows count
   * days from this date, whereas createPregChanceCardInfo reads the current date again on each
   * call.
   */
  private val today = SimpleDate.now()

  /**
   * Each style pairs an ARGB color with a circle drawable; the hex literals exceed Int's range and
   * so are Long, and toInt keeps the same 32 bits as a negative Int color.
   */
  private val defaultCircleStyle = Pair(0xFF5B62D2.toInt(),
      R.drawable.big_circle_purple)
  private val fertileCircleStyle = Pair(0xFF1EC493.toInt(),
      R.drawable.big_circle_green)
  private val pinkCircleStyle = Pair(0xFFEA4C89.toInt(),
      R.drawable.big_circle_pink)
  private val greyCircleStyle = Pair(0xFF788CB2.toInt(),
      R.drawable.big_circle_grey)

  /**
   * Thresholds are strict: a chance of exactly 20 yields the high text and exactly 7 yields the
   * low text.
   */
  private fun chanceLevelText(context: Context, chance: Float): String {
    return when {
      chance > 20 -> context.getString(
          R.string.cycle_view_chance_of_pregnancy_peak)
      chance > 7 -> context.getString(
          R.string.cycle_view_chance_of_pregnancy_high)
      else -> context.getString(R.string.cycle_view_chance_of_pregnancy_low)
    }
  }

  private fun buildCycleInfoMap(context: Context,
      data: PredictionEngine.PeriodRelatedData, percentText: String,
      chance: Float): HashMap<String, String> {

    val infoMap = hashMapOf<String, String>()
    infoMap[context.getString(R.string.risk_of_pregnancy_label)] = percentText
    // Uses a fixed key rather than a localized label, unlike the other two rows.
    infoMap["fertile_level"] = chanceLevelText(context, chance)
    val nextPeriodStart = data.getPeriodStartFor(today)
    // No row is added when no period start is found for today.
    nextPeriodStart?.let {
      val daysTill = it.daysSince(today)
      val label = context.getString(R.string.next_period_in_label)
      // The same day count selects the plural form and fills its number placeholder.
      val quantity = context.resources.getQuantityString(
          R.plurals.days_item, daysTill, daysTill)
      infoMap[label] = quantity
    }
    return infoMap
  }

  private fun createChanceCardData(
      data: PredictionEngine.PeriodRelatedData): PregnancyChanceChart.ChanceCardData {

    val context = getApplication<Application>()
    val chances = arrayListOf<Float>()
    val dateTexts = arrayListOf<String>()
    val levelTexts = arrayListOf<String>()
    val chanceNumTexts = arrayListOf<String>()

    // Checks today and the next six days; a day without a score is skipped entirely, so the lists
    // may hold fewer than seven entries but stay index-aligned with each other.
    for (i in 0..6) {
      val date = today.plusDays(i)
      if (data.hasScore(date)) {
        val score = data.getScore(date)
        chances.add(score)
        // The first slot is labeled today only when today itself has a score.
        if (i == 0) {
          dateTexts.add(context.getString(R.string.today).uppercase())
        } else {
          dateTexts.add(date.formatPattern("MMM dd"))
        }
        levelTexts.add(chanceLevelText(context, score))
        // Numeric labels are left empty for every bar.
        chanceNumTexts.add("")
      }
    }

    // Level texts longer than five characters are cut to their first three, so a seven-letter word
    // becomes three letters, while texts of five or fewer pass unchanged.
    val shortLevelTexts = levelTexts.map {
      if (it.length > 5) it.take(3) else it
    }

    val showLabels = data.isWithoutBirthControl
    return PregnancyChanceChart.ChanceCardData(
        chances, dateTexts, shortLevelTexts, chanceNumTexts, showLabels)
  }

  fun loadCardData(periodData: PredictionEngine.PeriodRelatedData) {

    // defer makes the build run on the io thread when subscribed rather than on the calling
    // thread, and the result is set on the main thread; the two streams run independently, so
    // either card may arrive first.
    Observable.defer { Observable.just(createPregChanceCardInfo(periodData)) }.
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          pregChanceCardInfo.setValue(it)
        }

    Observable.defer { Observable.just(createChanceCardData(periodData)) }.
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          chanceCard.setValue(it)
        }

    // Runs synchronously and calls setValue, which requires the main thread.
    loadCyclePredictions(periodData)
  }

  private fun loadCyclePredictions(data: PredictionEngine.PeriodRelatedData) {
    // Asks for three cycles, and take(3) caps the list in case more come back.
    val cycleInfoList = data.getUpcomingCycles(3)
        .take(3)  // keep at most 3 cycles
        .map {
          CycleInfoView.CycleInfoViewData(it.cycleBegin, it.cycleEnd,
              it.nextPeriodEnd)
        }
    // An empty result leaves any earlier list in place rather than clearing it.
    if (cycleInfoList.isNotEmpty()) {
      cycleInfoItems.setValue(cycleInfoList)
    }
  }

  private fun createTodayTopsItems(
      result: ForecastManager.ForecastResult, service: DataItemService,
      prefs: DailyPrefs): List<TodayTopsCardView.TodayTopsItem> {

    // A percent instance multiplies by 100, so 0.1234 with two fraction digits prints as 12.34%,
    // with separator and sign placement depending on the locale.
    val format = NumberFormat.getPercentInstance()
    format.minimumFractionDigits = 2
    val topList = result.getTodayTops()
    // An empty top list falls through to the empty result below.
    if (topList.isNotEmpty()) {
      val loggedItems = service.todayDataItems
      return topList.map {
        // An id such as 2005 splits into type 2 and value 5 for the item lookup; a missing item
        // gives an empty title.
        val source = DailyLogItemUtil.findItem(
            it.id / 1000, it.id % 1000)
        val chipIcons = DailyLogItemUtil.getAnimationNames(
            it.id / 1000, it.id % 1000, application.resources)

        val possibilityText = format.format(it.possibility)
        // Rounds crowd times ten, so 0.46 gives 4.6 and then 5.
        @Suppress("FloatingPointLiteralPrecision") val vol100 = Math.round(
            it.crowd * 10).toInt()
        format.minimumFractionDigits = 1
        val crowdPercentText = format.format(it.crowd)

        // Counts as logged when any of today's entries matches both the type and the value part of
        // the id.
        val isLogged = loggedItems.any { log ->
          log.type == it.id / 1000 &&
              log.value == it.id % 1000
        }
        val isDismissed = prefs.isNoLogged(it.id)

        TodayTopsCardView.TodayTopsItem(
            it.id, source?.title
            ?: "",
            chipIcons, possibilityText, vol100, crowdPercentText,
            isLogged, isDismissed, result.getTodayTopsFromCrowd())
      }
    }
    return emptyList()
  }

  /**
   * Builds the today-tops list off the main thread, then fills the next-seven-days and
   * upcoming-cycle cards synchronously.
   */
  fun loadForecastData(forecastData: ForecastManager.ForecastResult,
      dataItemService: DataItemService,
      dailyPrefs: DailyPrefs) {

    Observable.defer {
      Observable.just(createTodayTopsItems(forecastData, dataItemService,
          dailyPrefs))
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          todayTopsItems.setValue(it)
        }

    loadNext7Days(forecastData)
    loadUpcomingCycle(forecastData)
  }

  private fun loadNext7Days(result: ForecastManager.ForecastResult) {
    val format = NumberFormat.getPercentInstance()
    format.minimumFractionDigits = 2

    val next7Days = result.formatNext7Days()
    // The card is published only when there is at least one day; otherwise the previous value
    // stays.
    if (next7Days.isNotEmpty()) {
      val items = mutableListOf<Next7DaysItem>()
      for (data in next7Days) {
        val foreItem = DailyLogItemUtil.findItem(data.id / 1000,
            data.id % 1000)
        // Level 2 maps to MED and 3 to HIGH; every other value, including 0 and 1, falls back to
        // LOW.
        val foreLevel = when (data.level) {
          2 -> ForecastManager.Level.MED
          3 -> ForecastManager.Level.HIGH
          else -> ForecastManager.Level.LOW
        }
        // A missing item gives icon resource 0 and an empty title.
        items.add(
            Next7DaysItem(data.date,
                foreItem?.iconRes
                ?: 0, foreItem?.title ?: "", foreLevel,
                format.format(data.possibility)))
      }
      val topsFromCrowd = result.getNext7DaysFromCrowd()
      next7DaysCardInfo.setValue(Next7DaysCardInfo(items, topsFromCrowd))
    }
  }

  private fun loadUpcomingCycle(result: ForecastManager.ForecastResult) {
    val upcomingRadar = result.getUpcomingRadar()
    val chanceAlongLine = result.getPossibilityAlongCycles()
    // The card is built when either source has data, so one of its two lists may be empty.
    if (upcomingRadar.isNotEmpty() || chanceAlongLine.isNotEmpty()) {
      val radarItems = upcomingRadar.map {
        RadarView.SumData.of(
            DailyLogItemUtil.findItem(it.id / 1000, it.id % 1000)?.title
                ?: "",
            it.possibility.toFloat())
      }
      // Each inner list is one item's series: its title comes from the first element, its values
      // are the possibilities, and points with level 3 are flagged true.
      val chartItems = chanceAlongLine.map {
        ChartData(DailyLogItemUtil.findItem(
            it[0].id / 1000, it[0].id % 1000)?.title ?: "",
            it.map { it.possibility.toFloat() },
            it.map { it.level == 3 })
      }
      // True when either part came from crowd data.
      val isLimited =
          result.getUpcomingRadarFromCrowd() || result.getPossibilityAlongCyclesFromCrowd()
      val upcomingCycle = UpcomingCycleCardInfo(radarItems,
          chartItems, isLimited)
      upcomingCycleCardInfo.setValue(upcomingCycle)
    }
  }

  /**
   * Setting a LiveData to its current value still dispatches it, so active observers redraw these
   * three cards with unchanged data; must be called on the main thread.
   */
  fun refreshLiveData() {
    next7DaysCardInfo.setValue(next7DaysCardInfo.value)
    upcomingCycleCardInfo.setValue(upcomingCycleCardInfo.value)
    todayTopsItems.setValue(todayTopsItems.value)
  }

  private fun createPregChanceCardInfo(
      data: PredictionEngine.PeriodRelatedData): PregChanceCardInfo {

    val context = getApplication<Application>()
    // Reads the date at call time, so the circle follows the current day, while the info rows
    // built below still count from the date captured at construction.
    val today = SimpleDate.now()
    val todayChance = data.getScore(today)
    val bigText: Array<String>
    val pregInfo: HashMap<String, String>
    // Each branch assigns both vals and ends in a style pair that is destructured into color and
    // drawable.
    val (color: Int, drawable: Int) = if (data.isWithoutBirthControl) {
      bigText = arrayOf(
          context.getString(R.string.forecast_no_pregnancy_prediction))
      pregInfo = hashMapOf()
      greyCircleStyle
    } else {
      // Prints the score with at most one decimal, so 12.34 becomes 12.3% and 12.0 becomes 12%.
      val percentText = percentFormat.format(todayChance) + "%"
      bigText = arrayOf(chanceLevelText(context, todayChance))
      pregInfo = buildCycleInfoMap(context, data, percentText, todayChance)
      val currentDay = SimpleDate.now()
      val weHavePrediction = data.findCycle(currentDay)
      // The period check comes before the fertile check, so a day in both gets the pink style;
      // when no cycle is found the default style is used.
      @Suppress("IfThenToElvis") if (weHavePrediction == null)
        defaultCircleStyle
      else if (weHavePrediction.isDateInPeriod(currentDay))
        pinkCircleStyle
      else if (weHavePrediction.isInFertileWindow(currentDay))
        fertileCircleStyle
      else
        defaultCircleStyle
    }
    return PregChanceCardInfo(bigText, color, drawable,
        pregInfo, data.isWithoutBirthControl)
  }
}
