/*
 * Backs the cycle chart screen: it merges the prediction engine's confirmed cycles with an
 * optional extra cycle built from the latest data item into cycles, and turns the selected cycle's
 * stored data items into one DailyItems entry per cycle day. Changing selectedCycle triggers
 * loadDataFromDb, which runs the database reads in an Rx chain and publishes to dailyItems;
 * trendDailyItems then keeps only the days with log entries. Updates, deletes and bus events
 * received through Train all end in another loadDataFromDb. While building the daily items it also
 * stores side results, such as counts and the most frequent log item, in fields readable alongside
 * dailyItems. When nothing has been logged yet, a fixed demo cycle's items are shown instead.
 */
package com.weldetra.android.eve.ui.chart

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.weldetra.android.eve.db.model.DataItem
import com.weldetra.android.eve.db.model.Period
import com.weldetra.android.eve.db.service.DataItemService
import com.weldetra.android.eve.db.service.HealthProfileService
import com.weldetra.android.eve.event.NewDataItemSavedEvent
import com.weldetra.android.eve.event.SaveNoteEvent
import com.weldetra.android.eve.model.CycleInfo
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.ui.log.DailyLogItem
import com.weldetra.android.eve.ui.log.DailyLogItemUtil
import com.weldetra.android.eve.ui.log.DailyLogItems
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.trion.utils.RXUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Observable

class ChartViewModel(app: Application) : AndroidViewModel(app) {
  /**
   * Filled by Injection.inject in init, so the lateinit services here must not be read before that
   * call.
   */
  @Inject
  lateinit var predictionEngine: PredictionEngine

  @Inject
  lateinit var dataItemService: DataItemService

  @Inject
  lateinit var healthProfileService: HealthProfileService

  /**
   * Confirmed cycles from the prediction engine
   */
  private val confirmedCycles: LiveData<List<CycleInfo>>

  /**
   * Extra cycle from the latest data item up to the first period begin,
   * set when that data item is older than the first period begin
   */
  private val extraCycle: MutableLiveData<CycleInfo> = MutableLiveData()

  /**
   * Cycles to be displayed: the extra cycle followed by the confirmed cycles
   */
  val cycles = MediatorLiveData<ArrayList<CycleInfo>>()

  /**
   * Every new value posted here makes dailyItems reload through loadDataFromDb; it is set by
   * setSelectedCycle or selectTodayCycle.
   */
  val selectedCycle = MutableLiveData<CycleInfo>()

  /**
   * DailyItems for the selected Cycle, will be updated after cycle is changed
   * or with DataItem changes (delete, update, create)
   */
  val dailyItems: MediatorLiveData<List<DailyItems>> = MediatorLiveData()

  /**
   * dailyItems filtered to the days that have log entries
   */
  val trendDailyItems: LiveData<List<DailyItems>>

  /**
   * Taken from PremiumManager once at construction; this class only exposes it.
   */
  var premiumStatus = PremiumManager.getPremiumStatusLiveData()

  // last confirmed cycle, its end stretched up to today
  var lastCycle: CycleInfo? = null

  /**
   * Fixed in init from the engine's isBirthControlPredictable; buildDailyItems asks the engine
   * again for each day rather than reading this field.
   */
  var predictionEnabled = false
    private set

  /**
   * Size of the list passed to the most recent buildDailyItems call, which is either the selected
   * cycle's items or the demo list.
   */
  var dataItemCount = 0
    private set

  /**
   * Flag for if it's a birth control user
   */
  var birthControlEnabled = false
    /**
     * True only when the stored birth-control profile value equals 4; read once in init.
     */
    private set

  /**
   * Analyse dataItems, find out the most frequently used DailyLogItem
   */
  var mostFrequentItem: Map.Entry<DailyLogItem, Int>? = null
    /**
     * Null when no item in the last built list maps to a DailyLogItem; on a tie, maxByOrNull keeps
     * the first group it reaches.
     */
    private set

  /**
   * Number of data items in the cycle before the selected one,
   * -1 if there is no such cycle
   */
  var lastCycleItemCount: Int = 0
    /**
     * Starts at -1 from init and is rewritten by every buildDailyItems call, using a database
     * count rather than the passed list.
     */
    private set

  /**
   * Fixed sample cycle paired with demoDailyItems; its period is set both as dates and as a Period
   * object.
   */
  val demoCycleInfo: CycleInfo by lazy {
    CycleInfo().apply {
      cycleBegin = SimpleDate.parse("2019/01/15")
      cycleEnd = SimpleDate.parse("2019/02/12")
      periodBegin = SimpleDate.parse("2019/01/15")
      periodEnd = SimpleDate.parse("2019/01/18")
      nextPeriodEnd = SimpleDate.parse("2019/01/29")

      val period = Period().apply {
        setPb("2019/01/15")
        setPe("2019/01/18")
      }
      this.period = period
    }
  }

  /**
   * Built once, on first access, from a fixed JSON list. That buildDailyItems call also overwrites
   * dataItemCount and mostFrequentItem, and sets lastCycleItemCount to -1 because no previous
   * cycle is passed. Later reads return the cached list without touching those fields again.
   */
  val demoDailyItems: List<DailyItems> by lazy {
    val json = """[{"time":1547544258,"timeModifiedMS":0,"type":3,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1547544258,"timeModifiedMS":0,"type":10,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":3},{"time":1547544258,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":7},{"time":1547544258,"timeModifiedMS":0,"type":2,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1547544258,"timeModifiedMS":0,"type":2,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1547544258,"timeModifiedMS":0,"type":2,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":3},{"time":1547544258,"timeModifiedMS":0,"type":2,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":6},{"time":1547544258,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1547544258,"timeModifiedMS":0,"type":8,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":3},{"time":1547656998,"timeModifiedMS":0,"type":10,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":3},{"time":1547656998,"timeModifiedMS":0,"type":8,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":3},{"time":1547656998,"timeModifiedMS":0,"type":3,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1547656998,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1547818458,"timeModifiedMS":0,"type":10,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":3},{"time":1547818458,"timeModifiedMS":0,"type":8,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":4},{"time":1547818458,"timeModifiedMS":0,"type":3,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1547818458,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1548102798,"timeModifiedMS":0,"type":3,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1548102798,"timeModifiedMS":0,"type":4,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1548102798,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1548102798,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1548102798,"timeModifiedMS":0,"type":5,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1548102798,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1548102798,"timeModifiedMS":0,"type":10,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":3},{"time":1548102798,"timeModifiedMS":0,"type":11,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1548509358,"timeModifiedMS":0,"type":10,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1548509358,"timeModifiedMS":0,"type":4,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1548509358,"timeModifiedMS":0,"type":3,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1548509358,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":12},{"time":1548686898,"timeModifiedMS":0,"type":11,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1548686898,"timeModifiedMS":0,"type":3,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1548686898,"timeModifiedMS":0,"type":4,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1548686898,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1548686898,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":4},{"time":1548686898,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1548686898,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1548686898,"timeModifiedMS":0,"type":5,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1548686898,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1548686898,"timeModifiedMS":0,"type":10,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1548854058,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1548854058,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1548854058,"timeModifiedMS":0,"type":5,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1548854058,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1548854058,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":12},{"time":1548854058,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1548854058,"timeModifiedMS":0,"type":10,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1548854058,"timeModifiedMS":0,"type":11,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1548854058,"timeModifiedMS":0,"type":3,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":4},{"time":1548854058,"timeModifiedMS":0,"type":4,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1549053198,"timeModifiedMS":0,"type":3,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":4},{"time":1549053198,"timeModifiedMS":0,"type":11,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1549053198,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1549053198,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1549378098,"timeModifiedMS":0,"type":3,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":1},{"time":1549378098,"timeModifiedMS":0,"type":5,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":2},{"time":1549378098,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1549901658,"timeModifiedMS":0,"type":10,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":3},{"time":1549901658,"timeModifiedMS":0,"type":1,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1549901658,"timeModifiedMS":0,"type":3,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1549901658,"timeModifiedMS":0,"type":9,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":7},{"time":1549901658,"timeModifiedMS":0,"type":2,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":5},{"time":1549901658,"timeModifiedMS":0,"type":2,"uuid":"9C59ED86-CDAD-4508-BA46-95CAF1D4385B","value":6}]"""
    // The anonymous TypeToken subclass keeps the List<DataItem> element type at runtime, which
    // Gson needs to build DataItem objects instead of generic maps.
    val dataItemList = Gson().fromJson<List<DataItem>>(json, object : TypeToken<List<DataItem>>() {

    }.type)
    buildDailyItems(dataItemList, demoCycleInfo, null)
  }

  init {
    // Must come first: every lateinit service is filled here, and reading one earlier throws
    // UninitializedPropertyAccessException.
    Injection.inject(app, this)
    // Registers the onEvent handlers with the event bus; onCleared unregisters them, so the
    // cleared model stops reacting to events.
    Train.getInstance().register(this)

    predictionEnabled = predictionEngine.isBirthControlPredictable

    birthControlEnabled =
      healthProfileService.getProfileInt(HealthProfileService.HealthProfileKey.BIRTH_CONTROL) == 4

    // Runs on each new list from the engine. It mutates the last CycleInfo in place so it ends no
    // earlier than today, and records it in lastCycle. An empty list passes through unchanged and
    // leaves lastCycle as it was.
    confirmedCycles = predictionEngine.getCyclesLiveData(0).map {
      // stretch the last cycle up to today
      if (it.isNotEmpty()) {
        val last = it.last()
        val today = SimpleDate.now()
        if (last.cycleEnd.isBefore(today)) {
          last.cycleEnd = today
        }
        lastCycle = last
        it[it.size - 1] = last
      }

      return@map it
    }

    // Publishes the merged list at once, then looks for an extra cycle that ends the day before
    // it[0]'s period begin. With no confirmed cycles, tomorrow is the bound, so the extra cycle is
    // built from the latest item whenever that item falls before tomorrow, and it ends today.
    cycles.addSource(confirmedCycles) {
      publishCycles()
      val nextPeriodBegin = if (it.isNotEmpty()) it[0].periodBegin else SimpleDate.now().plusDays(1)
      fetchExtraCycle(nextPeriodBegin)
    }

    // Needed because fetchExtraCycle sets extraCycle asynchronously, after the first publish
    // triggered by confirmedCycles.
    cycles.addSource(extraCycle) {
      publishCycles()
    }

    // rebuild dailyItems after selected cycle changes
    dailyItems.addSource(selectedCycle) {
      // The emitted value is ignored: loadDataFromDb reads selectedCycle.value itself and later
      // assigns dailyItems directly.
      loadDataFromDb()
    }

    // The filter reruns on every dailyItems change, but only while trendDailyItems has an active
    // observer.
    trendDailyItems = dailyItems.map { input ->
      input.filter { it.logItems.isNotEmpty() }
    }
    lastCycleItemCount = -1
  }

  /**
   * Loads the data items of the selected cycle (or the demo items when nothing
   * was logged yet) and publishes them to [dailyItems].
   */
  fun loadDataFromDb() {
    // Both cycles are read here, before the deferred work; a null selection makes the whole call
    // do nothing.
    val currentCycle = selectedCycle.value
    val previousCycle = findSelectedCycle()
    if (currentCycle != null) {
      val cycleBegin: SimpleDate = currentCycle.cycleBegin
      val cycleEnd: SimpleDate = currentCycle.cycleEnd

      // defer postpones the database reads until subscription, so they run on the schedulers
      // applied by RXUtils.applySchedulers rather than inside this call.
      Observable.defer {
        // Checks the whole table, not the cycle range, so a cycle with no items still gets real,
        // empty days once anything has ever been logged.
        hasDataItem = dataItemService.getLatestDataItem() != null
        val list = if (!hasDataItem) demoDailyItems else {
          val items = dataItemService.getDataItemsInRange(cycleBegin, cycleEnd)
          buildDailyItems(items, currentCycle, previousCycle)
        }
        Observable.just(list)
      }
        .compose(RXUtils.applySchedulers())
        .subscribe({
          dailyItems.value = it
        }, {
          // rethrow instead of swallowing the error
          throw it
        })
    }
  }

  /**
   *
   * Parses and create list of [DailyItems] consisting of [DailyItem] from [DataItem]'s
   */
  fun buildDailyItems(
    dataItemList: List<DataItem>,
    currentCycle: CycleInfo,
    previousCycle: CycleInfo?
  ): List<DailyItems> {
    // count the data items of the previous cycle
    lastCycleItemCount = if (previousCycle != null) {
      // A separate range query over the previous cycle, so this counts stored items even when
      // dataItemList is the demo list.
      dataItemService.countDataItemsInRange(previousCycle.cycleBegin, previousCycle.cycleEnd)
    } else {
      -1
    }

    dataItemCount = dataItemList.size

    // Items whose type/value pair has no DailyLogItem are dropped first; the rest are grouped
    // under a "type_value" key, so type 2 with value 5 becomes "2_5".
    val mapByTypeValue = dataItemList
      .filter { DailyLogItemUtil.findItem(it.type, it.value) != null }
      .groupBy { "${it.type}_${it.value}" }

    mostFrequentItem = mapByTypeValue
      // create dailyLogItem as key
      .mapKeys {
        // Splitting "2_5" gives back type 2 and value 5; this works because Int.toString never
        // contains an underscore.
        val parts = it.key.split("_")
        val type = parts[0].toInt()
        val value = parts[1].toInt()
        // The key is split back into type and value; pairs with no DailyLogItem were left out above.
        DailyLogItemUtil.findItem(type, value)!!
      }
      // count size as value
      .mapValues { it.value.size }
      // find out the most frequently key
      .maxByOrNull { it.value }

    // Days are built last-to-first: for a cycleLength of 28, the offsets run from 27 down to 0, so
    // items[0] is cycle day 28 and the last entry is day 1.
    val items = ArrayList<DailyItems>()

    (currentCycle.cycleLength - 1 downTo 0).forEach {
      val date = currentCycle.cycleBegin.plusDays(it)
      val cycleDay = it + 1
      // -1 stands for "no score" when the engine cannot predict.
      var fertilityScore = -1F
      if (predictionEngine.isBirthControlPredictable) {
        fertilityScore = predictionEngine.getFertilityScore(date)
      }

      var cycleStage: TrendEntryFragment.CycleStage
      // The first matching branch wins: a day inside the period is PERIOD even if it is also in
      // the fertile window, and a cycle without periodBegin marks every day NONE.
      when {
        currentCycle.periodBegin == null -> cycleStage = TrendEntryFragment.CycleStage.NONE
        currentCycle.isDateInPeriod(date) -> cycleStage = TrendEntryFragment.CycleStage.PERIOD
        currentCycle.isInFertileWindow(date) -> cycleStage = TrendEntryFragment.CycleStage.OVULATION
        else -> cycleStage = TrendEntryFragment.CycleStage.NORMAL
      }

      val ovulation: Boolean
      // Marks only the single day equal to nextPeriodEnd, and only when the engine can predict.
      if (currentCycle.nextPeriodEnd == date && predictionEngine.isBirthControlPredictable) {
        ovulation = true
      } else {
        ovulation = false
      }
      val startOfDayUnixTime = date.startOfDayUnixTime
      // The window for this day in epoch seconds runs from the start of day to 86400 seconds
      // later, matched with the `in` range below.
      val end = startOfDayUnixTime + 86400

      val itemsOnDate = dataItemList.filter { it.time in startOfDayUnixTime..end }


      // The item type is turned into a string to compare it with the category id.
      val caregory = DailyLogItems.flowCategory.id
      val flows = itemsOnDate
        .filter { it.type.toString() == caregory }
        .sortedByDescending { it.time }
      // The newest flow entry of the day sets the level: values 1 and 2 map to Heavy, 3 to Medium
      // and 4 to Light, and any other value leaves it null.
      var flowLevel: ChartView.Level? = null
      if (!flows.isEmpty()) {
        when (flows[0].value) {
          1, 2 -> flowLevel = ChartView.Level.Heavy
          3 -> flowLevel = ChartView.Level.Medium
          4 -> flowLevel = ChartView.Level.Light
        }
      }

      // Future days get no items even when stored items fall in their window, while their flow
      // level, stage and score are still computed.
      val finalItems: List<DailyItem> = if (date.isAfterToday) {
        // days after today show no items
        emptyList()
      } else {
        // newest items first
        if (itemsOnDate.isEmpty()) emptyList() else itemsOnDate
          .mapNotNull { item ->
            val logItem = DailyLogItemUtil.findItem(item.type, item.value)
            if (logItem != null) {
              // Keeps the source DataItem, which is what updateDataItem and deleteDataItem take.
              DailyItem(logItem.iconRes, logItem.title, item.time, item.note, item)
            } else {
              null
            }
          }
          .sortedByDescending { it.time }
      }

      items.add(DailyItems(finalItems, date, cycleDay, fertilityScore, cycleStage, ovulation,
        flowLevel))
    }
    return items
  }

  /**
   * Rebuilds the list from scratch, extra cycle first, so cycles[0] is the extra cycle whenever
   * one exists; a source that is still null is skipped.
   */
  private fun publishCycles() {
    val cycles = ArrayList<CycleInfo>()
    extraCycle.value.apply {
      if (this != null) {
        cycles.add(this)
      }
    }

    confirmedCycles.value.apply {
      if (this != null) {
        cycles.addAll(this)
      }
    }

    this.cycles.value = cycles
  }

  fun updateDataItem(data: DataItem) {
    // Reloads only after the async update emits, so dailyItems shows the saved change.
    dataItemService.updateDataItemAsync(data).subscribe { loadDataFromDb() }
  }

  fun setSelectedCycle(cycleInfo: CycleInfo) {
    selectedCycle.value = cycleInfo
  }

  fun selectTodayCycle() {
    val today = SimpleDate.now()
    val cycles = cycles.value ?: return
    // Both ends are inclusive and the first match in cycles wins; with no match or no published
    // list, the selection stays as it was.
    val todaysCycle = cycles.firstOrNull {
      !today.isBefore(it.cycleBegin) && !today.isAfter(it.cycleEnd)
    }
    if (todaysCycle != null) {
      selectedCycle.value = todaysCycle
    }
  }

  override fun onCleared() {
    super.onCleared()
    Train.getInstance().unregister(this)
  }

  fun deleteDataItem(data: DataItem) {
    // Deletes by uuid, then reloads the selected cycle the same way updateDataItem does.
    dataItemService.deleteDataItemAsync(data.uuid).subscribe { loadDataFromDb() }
  }

  fun formatCycleRange(cycle: CycleInfo): String {
    val cycleBegin: SimpleDate = cycle.cycleBegin
    val cycleEnd: SimpleDate = cycle.cycleEnd
    val sameYear = cycleBegin.year == cycleEnd.year
    val sameMonth = cycleBegin.zeroBasedMonth == cycleEnd.zeroBasedMonth

    // With periodBegin null the start part is a single space. Otherwise the start drops the year
    // when both ends share a year, and the end drops its month when both months match, giving "MMM
    // d" + " - " + "d, yyyy".
    var text = if (cycle.periodBegin == null) {
      " "
    } else {
      cycleBegin.formatPattern(if (sameYear) "MMM d" else "MMM d, yyyy")
    }
    text += " - "
    text += cycleEnd.formatPattern(if (sameMonth) "d, yyyy" else "MMM d, yyyy")
    return text
  }

  /**
   * Bus handler: the note's DataItem is written through updateDataItem, which then reloads.
   */
  fun onEvent(evt: SaveNoteEvent) {
    updateDataItem(evt.dataItem)
  }

  /**
   * Bus handler: any newly saved item reloads the selected cycle.
   */
  fun onEvent(evt: NewDataItemSavedEvent) {
    loadDataFromDb()
  }

  private fun fetchExtraCycle(firstPeriodBegin: SimpleDate) {
    // The latest item is read on Dispatchers.IO, then extraCycle is set back on viewModelScope's
    // main dispatcher, where LiveData.setValue must be called.
    viewModelScope.launch {
      val latestDataItem = withContext(Dispatchers.IO) {
        dataItemService.latestDataItem
      }
      // An extra cycle is set only when the newest item comes before the first period's start of
      // day; it runs from that item's date to the day before the period begins. Otherwise
      // extraCycle keeps any earlier value.
      if (latestDataItem != null && latestDataItem.time < firstPeriodBegin.startOfDaySeconds) {
        val item = latestDataItem
        val beginDate = SimpleDate.fromEpochSeconds(item.time)
        val endDate = firstPeriodBegin.plusDays(-1)
        val cycle = CycleInfo()
        cycle.cycleBegin = beginDate
        cycle.cycleEnd = endDate
        extraCycle.value = cycle
      }
    }
  }

  /**
   * Scans the published cycles from the end and returns the first one that begins before the
   * selected cycle. Returns null if nothing is selected, nothing has been published, or no cycle
   * begins earlier.
   */
  fun findSelectedCycle(): CycleInfo? {
    val selectedCycle = selectedCycle.value ?: return null
    val cycles = cycles.value ?: return null
    for (cycle in cycles.reversed()) {
      if (cycle.cycleBegin.isBefore(selectedCycle.cycleBegin)) {
        return cycle
      }
    }
    return null
  }

  /**
   * Set inside loadDataFromDb's deferred work; false until the first load reaches that point.
   */
  var hasDataItem = false
    private set

  /**
   * One log entry for a day: the icon and title come from the matching DailyLogItem, and the time
   * and note come from the DataItem.
   */
  data class DailyItem(
    val icon: Int,
    val name: String,
    val time: Long,
    val note: String?,
    val data: DataItem
  )

  /**
   * One day of a cycle; fertileScore is -1 without prediction, and flowLevel is null when no
   * recognized flow value was logged.
   */
  data class DailyItems(
    val logItems: List<DailyItem>,
    val date: SimpleDate,
    val cycleDay: Int,
    val fertileScore: Float,
    val cycleStage: TrendEntryFragment.CycleStage,
    val isOV: Boolean,
    val flowLevel: ChartView.Level?
  )
}
