/*
 * Loads gem lists per date from the user service and publishes them through LiveData.
 * buildRequestJson gathers cycle data from the prediction engine; loadGems keeps that JSON per
 * date as a staleness token, flags the date as loading, and stores valid replies in gemsByDate.
 * The posted map feeds a date-ordered flat list and, from it, a list of distinct closeable gems.
 * Replies whose JSON no longer matches the token are dropped, and a successful settings save
 * reloads every cached date.
 */
package com.weldetra.android.eve.gems

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.weldetra.android.eve.api.user.UserClient
import com.weldetra.android.eve.model.CycleInfo
import com.weldetra.android.eve.model.gems.Gems
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.exception.ResponseCodeError
import com.weldetra.android.trion.rest.JsonResponse
import com.weldetra.android.trion.rx.WebFailAction
import com.weldetra.android.trion.rx.WebSuccessAction
import com.weldetra.android.trion.utils.RXUtils
import com.google.gson.JsonObject
import rx.Observable
import timber.log.Timber

/**
 * Gem Manager 负责管理 gems
 */
class NewGemManager @SuppressLint("CheckResult")
constructor(val predictionEngine: PredictionEngine,
            val userClient: UserClient,
            val applicationContext: Context) {

  val datePattern = "yyyy/MM/dd"

  // 每个日期最后一次发送的 requestJson，gems 和具体的预测结果绑定，用它来判断请求是否过期
  val requestJsonByDate: HashMap<SimpleDate, JsonObject> = HashMap()

  // 每个日期是否正在加载的标记位
  val loadingByDate: HashMap<SimpleDate, Boolean> = HashMap()

  // 保存最终的每天的每个 gem topic 缓存在这个 map 里
  val gemsByDate: MutableMap<SimpleDate, List<Gems>> = mutableMapOf()

  // gems by date 的 live data
  val gemsByDateLiveData = MutableLiveData<Map<SimpleDate, List<Gems>>>(gemsByDate)

  // gems sorted list by date live data
  val gemsListLiveData: LiveData<List<Gems>> =
      gemsByDateLiveData.map { map ->
        val results = mutableListOf<Gems>()
        // Keys sort ascending, so the flat list runs from the earliest date to the latest, with
        // each day's gems in stored order.
        map.keys.sorted().forEach {
          val gems = map[it]
          if (gems != null) {
            results.addAll(gems)
          }
        }
        results
      }

  /**
   * 产生一个 sorted gems liveData 去判断是否显示gem 设置
   */
  val gemSettingListLiveData: LiveData<List<Gems>> =
      gemsListLiveData.map { allGems ->

        val desiredGemList = mutableListOf<Gems>()
        val alreadyContainsGemIdList = hashSetOf<Int>()

        // 去除不可关闭的 gem
        allGems.forEach { gem ->
          if (gem.gemId in alreadyContainsGemIdList) {
            return@forEach
          } else if (gem.gemType in GemType.CLOSEABLE_GEM_TYPES) {
            // Only gem types in GemType.CLOSEABLE_GEM_TYPES pass, in their original order.
            desiredGemList.add(gem)
          }
        }

        // gem 重新去重
        val distinctById = hashSetOf<Int>()
        val distinctList = mutableListOf<Gems>()

        desiredGemList.forEach { gem ->
          val gemId = gem.gemId
          if (gemId in distinctById) {
          } else {
            // The first copy of each gemId wins, which, given the ordered input, is the one from
            // the earliest date: closeable gems [A id 3 day 1, B id 3 day 2, C id 5] give [A, C].
            distinctById.add(gemId)
            distinctList.add(gem)
          }
        }

        distinctList
      }

  /**
   * 清空缓存逻辑
   */
  fun clearCache() {
    loadingByDate.clear()
    // This also makes any reply still in flight stale, since its JSON no longer equals the now
    // missing entry for its date.
    requestJsonByDate.clear()
    gemsByDate.clear()
    gemsByDateLiveData.postValue(gemsByDate)
  }

  /**
   * build requestJson
   */
  fun buildRequestJson(date: SimpleDate): JsonObject {

    // Falls back to the newest cycle, or to a default CycleInfo, if no cycle covers the date.
    val cycleForDate = findCycleForDate(date)
    val daysFromToday = date.daysSince(SimpleDate.now())
    val isToday = daysFromToday == 0
    val lastConfirmedPb = getLastConfirmedPb()

    val (lastCycle, currentCycle, nextCycle) = findAdjacentCycles(date)

    // The whole object is loadGems' staleness token, so a change in any field, such as is_today or
    // a prediction, invalidates earlier replies for the date.
    val requestJson = JsonObject()

    requestJson.addProperty("date", date.formatPattern(datePattern))
    // A missing value is sent as JSON null here, while string templates such as next_pb and the
    // prediction fields send the text "null" instead.
    requestJson.addProperty("pb", cycleForDate.periodBegin?.toString())
    requestJson.addProperty("pe", cycleForDate.periodEnd?.toString())
    requestJson.addProperty("fb", cycleForDate.fertileBegin?.toString())
    requestJson.addProperty("fe", cycleForDate.fertileEnd?.toString())
    requestJson.addProperty("next_pb", "${cycleForDate.cycleEnd?.plusDays(1)}")
    requestJson.addProperty("is_today", "$isToday")
    requestJson.addProperty("last_confirmed_pb", lastConfirmedPb)

    val predictions = JsonObject()

    // Indexes 0 to 2 become last_cycle, current_cycle and next_cycle; a null neighbour still
    // yields five fields holding the text "null".
    for ((index, cycle) in arrayOf(lastCycle, currentCycle, nextCycle).withIndex()) {
      var focusCycleJson = JsonObject()
      focusCycleJson.addProperty("pb", "${cycle?.periodBegin}")
      focusCycleJson.addProperty("pe", "${cycle?.periodEnd}")
      focusCycleJson.addProperty("fb", "${cycle?.fertileBegin}")
      focusCycleJson.addProperty("fe", "${cycle?.fertileEnd}")
      focusCycleJson.addProperty("ce", "${cycle?.cycleEnd}")

      when (index) {
        0 -> predictions.add("last_cycle", focusCycleJson)
        1 -> predictions.add("current_cycle", focusCycleJson)
        2 -> predictions.add("next_cycle", focusCycleJson)
      }
    }

    requestJson.add("predictions", predictions)

    return requestJson
  }

  /**
   * Find gems by gemId
   */
  fun findGemById(gemId: Long): Gems? {
    // Reads the derived list's current value and treats null as empty, so the first match comes
    // from the earliest loaded date.
    return (gemsListLiveData.value ?: listOf()).firstOrNull { gems ->
      gems.gemId.toLong() == gemId
    }
  }

  /**
   * 根据 SimpleDate 获取符合条件的 CycleInfo
   */
  fun findCycleForDate(date: SimpleDate): CycleInfo {
    // The engine lists cycles oldest first; this walks them newest first.
    val newestFirst = predictionEngine.getCyclesWithPredictions(0).toList().asReversed()

    // Walking newest first, the search stops at a cycle whose last day (periodBegin + cycleLength
    // - 1) is before the date, and returns one starting on or before it: with cycles from day 1
    // (length 28) and day 29 (length 30), day 40 gives the second, day 10 gives the first and day
    // 70 takes the fallback.
    for (cycle in newestFirst) {
      val pb = cycle.periodBegin
      if (date.isAfter(cycle.periodBegin.plusDays(cycle.cycleLength - 1))) {
        break
      } else if (!date.isBefore(pb)) {
        return cycle
      }
    }

    return if (newestFirst.isNotEmpty()) newestFirst[0] else CycleInfo()
  }

  /**
   * 获取最后一次的 pb
   *
   * 上一次经期的开始时间
   */
  fun getLastConfirmedPb(): String {
    val cycles = predictionEngine.getCyclesWithPredictions(0).toList()
    // The latest cycle with a logged period (the engine lists cycles oldest first), else "".
    return cycles.lastOrNull { it.period != null }?.period?.pb ?: ""
  }

  /**
   * 找到包含 date 的周期
   *
   * 上次经期，现在经期，下次经期
   */
  fun findAdjacentCycles(date: SimpleDate): Array<CycleInfo?> {
    val cycles = predictionEngine.getAllCycles().toList()

    // Both bounds are inclusive and the first covering cycle wins; because forEachIndexed is
    // inline, this return leaves findAdjacentCycles itself.
    cycles.forEachIndexed { index, cycle ->
      if (date.compareTo(cycle.periodBegin) >= 0 &&
          date.compareTo(cycle.cycleEnd) <= 0) {
        val last = if (index > 0) cycles[index - 1] else null
        val current = cycle
        val next = if (index + 1 <= cycles.size - 1) cycles[index + 1] else null
        return arrayOf(last, current, next)
      }
    }

    // With no covering cycle, all three prediction objects carry "null" text fields.
    return arrayOf(null, null, null)
  }

// -----------------------------------------
// network data action
// -----------------------------------------

  /**
   * 对外的加载 gems 接口。相同 requestJson 的请求正在加载时不重复请求，
   * requestJson 已经过期的响应会被丢弃
   */
  fun loadGems(date: SimpleDate = SimpleDate.now()) {
    // first should update the requestJson map.
    val requestJson = buildRequestJson(date)
    val hasLoading = loadingByDate[date]
    // A request is skipped only while the same JSON is still loading; a finished load is sent
    // again, and a different JSON replaces the token so the older reply is dropped.
    if (hasLoading == true && requestJson == requestJsonByDate[date]) {
      // 说明已经构造过相同的 request json 并且发送了请求，
      // 这个时候不需要重复请求
      return
    }

    requestJsonByDate[date] = requestJson

    loadingByDate[date] = true

    // Stale replies map to an empty list; a nonzero rc, or null data caught by checkNotNull,
    // throws into the error handler below; otherwise only types in SUPPORTED_GEMS_FROM_SERVER_SET
    // are kept.
    userClient.getDailyGems(requestJson)
        .flatMap { jsonDataResponse ->
          if (requestJson != requestJsonByDate[date]) {
            Observable.just(listOf())
          } else if (jsonDataResponse.rc != 0) {
            throw ResponseCodeError(jsonDataResponse.message)
          } else {
            Timber.i("load Gems from Server. ResponseCode: %s", jsonDataResponse.rc)

            val filteredGems = checkNotNull(jsonDataResponse.data)
            Timber.i("updated gems from server. size: %d", filteredGems.size)
            Observable.just(filteredGems.filter { gem ->
              gem.gemType in GemType.SUPPORTED_GEMS_FROM_SERVER_SET
            })
          }
        }
        .compose(RXUtils.applySchedulers())
        .subscribe({ list ->

          if (requestJson != requestJsonByDate[date]) {
            // Checked again because another loadGems for this date may have replaced the token
            // since the flatMap ran.
            Timber.i("query out of date")
          } else if (list.isEmpty()) {
            // An empty list leaves any earlier list for the date untouched.
            Timber.w("find empty gems on date: $date")
          }
          else {
            gemsByDate[date] = list
            gemsByDateLiveData.postValue(gemsByDate)
          }

        }, { throwable ->
          Timber.w(throwable.message)
          if (requestJson == requestJsonByDate[date]) {
            // Only the request that still owns the token clears the flag, here and on completion,
            // so a superseded request that ends does not clear a newer one's flag.
            loadingByDate[date] = false
          }
        }, {
          if (requestJson == requestJsonByDate[date]) {
            loadingByDate[date] = false
          }
        })

  }

  /**
   * 向前加载 gems
   */
  fun loadGemsBefore() {

    val loadDate: SimpleDate

    // With nothing cached this loads today; otherwise it loads the day before the earliest cached
    // date, so cached days 10 and 12 load day 9, and since an empty reply stores no key, that day
    // is requested again next time.
    if (gemsByDate.keys.isEmpty()) {
      loadGems()
      return
    } else {
      // Uses the earliest loaded date.
      loadDate = gemsByDate.keys.sorted()[0].plusDays(-1)
    }
    loadGems(loadDate)
  }

  /**
   * 只加载一天的 gems
   */
  fun loadTodayGemsIfEmpty() {
    if (gemsByDate.isEmpty()) {
      loadGems()
    }
  }

  /**
   * reload 逻辑, 重新加载所有设置过的 gems
   */
  fun reloadGems() {
    if (gemsByDate.isEmpty()) {
      loadGems()
    } else {
      // Each loadGems rebuilds its JSON, so a date whose JSON is unchanged and still loading is
      // skipped.
      gemsByDate.keys.forEach { date ->
        loadGems(date)
      }
    }
  }

  /**
   * 保存设置逻辑
   */
  fun saveGemSetting(gemSetting: Gems, callback: SaveGemSettingsCallback?) {
    val gemList = mutableListOf<Gems>()
    gemList.add(gemSetting)
    saveGemSettings(gemList, callback)
  }

  /**
   * 保存设置逻辑，接口提供设置保存结束时的回调
   */
  fun saveGemSettings(gemsList: List<Gems>, callback: SaveGemSettingsCallback?) {
    // The callback runs only from onSuccess, after reloadGems has issued the reloads, and is not
    // passed to WebFailAction.
    userClient.updateGemsSetting(gemsList)
        .compose(RXUtils.applySchedulers())
        .subscribe(object : WebSuccessAction<JsonResponse>() {
          override fun onSuccess(extendedResponse: JsonResponse) {
            reloadGems()
            callback?.onSuccess()
          }
        }, WebFailAction(applicationContext))
  }

  // -----------------------------------------------
  // interface 设置
  // -----------------------------------------------

  interface SaveGemSettingsCallback {
    fun onSuccess()
  }

}
