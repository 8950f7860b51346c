/*
 * Turns the forecast JSON string into a ForecastResult, publishes it through resultLiveData and
 * records in AppPrefs when the forecast last changed. setResult reads four lists and four crowd
 * flags by fixed keys with Gson, builds the result and posts it. ForecastResult holds these and
 * exposes them through getters, with formatNext7Days reshaping the next-7-days entries for
 * display. Both data classes compare every field in equals, and setResult relies on this to tell
 * whether a new result differs from the previous one.
 */
package com.weldetra.android.eve.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.weldetra.android.eve.R
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.data.UnStripable
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class ForecastManager(private val context: Context) {


    private val prefs = AppPrefs(context)

    val resultLiveData = MutableLiveData<ForecastResult>()

    data class ForecastResult(private val todayTops: List<ForecastData>,
                              private val todayTopsFromCrowd: Boolean,
                              private val next7Days: List<ForecastData>,
                              private val next7DaysFromCrowd: Boolean,
                              private val upcomingRadar: List<ForecastData>,
                              private val upcomingRadarFromCrowd: Boolean,
                              private val possibilityAlongCycles: List<List<ForecastData>>,
                              private val possibilityAlongCyclesFromCrowd: Boolean
    ) {
        fun getNext7DaysFromCrowd() = next7DaysFromCrowd

        // Consecutive entries with the same date keep only the first date label, formatted "MMM
        // dd"; the rest get "". Dates A, A, B give labels for A, then "", then B. A date that
        // reappears after a different one gets its label again, and a date SimpleDate.parse cannot
        // read throws at the !! assertion.
        fun formatNext7Days(): List<ForecastData> {
            var firstParam = ""
            val mutableList = mutableListOf<ForecastData>()
            for(i in next7Days.indices) {
                val intensity = next7Days[i]
                if(firstParam != intensity.date) {
                    firstParam = intensity?.date.orEmpty()
                    mutableList.add(ForecastData(SimpleDate.parse(intensity.date)!!.formatPattern("MMM dd"),
                      id = intensity.id, possibility = intensity.possibility, level = intensity.level))
                } else {
                    mutableList.add(ForecastData("", id = intensity.id, possibility = intensity.possibility, level = intensity.level))
                }
            }
            return mutableList.toList()

        }

        fun getPossibilityAlongCycles(): List<List<ForecastData>> {
            return possibilityAlongCycles
        }

        fun getPossibilityAlongCyclesFromCrowd() = possibilityAlongCyclesFromCrowd

        fun getTodayTops() = todayTops

        fun getTodayTopsFromCrowd() = todayTopsFromCrowd

        fun getUpcomingRadar() = upcomingRadar

        fun getUpcomingRadarFromCrowd() = upcomingRadarFromCrowd

        // Compares all four lists and all four flags, so a change in any of them makes setResult
        // treat the forecast as updated.
        override fun equals(other: Any?): Boolean {
            return (other is ForecastResult) &&
              todayTops.equals(other.todayTops) &&
              todayTopsFromCrowd == other.todayTopsFromCrowd &&
              next7Days.equals(other.next7Days) &&
              next7DaysFromCrowd == other.next7DaysFromCrowd &&
              upcomingRadar.equals(other.upcomingRadar) &&
              upcomingRadarFromCrowd == other.upcomingRadarFromCrowd &&
              possibilityAlongCycles.equals(other.possibilityAlongCycles) &&
              possibilityAlongCyclesFromCrowd == other.possibilityAlongCyclesFromCrowd
        }
    }

    /**
     * Every parameter has a default, so a no-argument constructor exists and fields absent from
     * the JSON keep these values when Gson builds entries.
     */
    data class ForecastData(val date: String = "",
                            val id: Int = 0,
                            val possibility: Double = 0.0,
                            val crowd: Double = 0.0,
                            val level: Int = 0): UnStripable() {
        override fun equals(other: Any?): Boolean {
            return (other is ForecastData) && date.equals(other.date) &&
              id == other.id &&
              possibility == other.possibility &&
              crowd == other.crowd &&
              level == other.level
        }
    }

    enum class Level(var label: String, var color: Int) {
        LOW("LOW", R.color.text_low_level),
        MED("MED", R.color.text_med_level),
        HIGH("HIGH", R.color.text_high_level),
    }
    enum class ForecastSpecialStatus {
        STATE_PREGNANT, STATE_PREDICTION_OFF, STATE_MALE_PARTNER
    }

    fun setResult(result: String) {
        // result must be a JSON object; a missing flag key makes get return null, and asBoolean on
        // it throws.
        val dataJsonObj = JsonParser().parse(result).asJsonObject
        // The TypeToken keeps the generic element type so Gson builds ForecastData entries rather
        // than maps.
        val type = object: TypeToken<ArrayList<ForecastData>>() {}.type
        val todayTopsFromCrowd = GsonBuilder().create().fromJson<List<ForecastData>>(
          dataJsonObj.get("today_tops"), type)
        val todayTopsFromCrowdFlag = dataJsonObj.get("today_tops_from_crowd").asBoolean

        val next7DaysFromCrowd = GsonBuilder().create().fromJson<List<ForecastData>>(
          dataJsonObj.get("next_7days"), type)
        val next7DaysFlag = dataJsonObj.get("next_7days_from_crowd").asBoolean
        val upcomingRadar = GsonBuilder().create().fromJson<List<ForecastData>>(
          dataJsonObj.get("upcoming_radar"), type)
        val upcomingRadarFlag = dataJsonObj.get("upcoming_radar_from_crowd").asBoolean
        // possibility_along_cycles is a list of lists, so it needs its own nested type token.
        val topList = object: TypeToken<ArrayList<ArrayList<ForecastData>>>() {}.type
        val possibilityAlongCycles: List<List<ForecastData>> = GsonBuilder().create().fromJson<List<List<ForecastData>>>(
          dataJsonObj.get("possibility_along_cycles"), topList)
        val possibilityAlongCyclesFlag = dataJsonObj.get("possibility_along_cycles_from_crowd").asBoolean

        val tmpResult = ForecastResult(
          todayTopsFromCrowd, todayTopsFromCrowdFlag,
          next7DaysFromCrowd, next7DaysFlag,
          upcomingRadar, upcomingRadarFlag,
          possibilityAlongCycles, possibilityAlongCyclesFlag)

        // The previous value is read before posting, and postValue applies asynchronously, so the
        // comparison below uses the earlier result.
        val latestResult = resultLiveData.value
        resultLiveData.postValue(tmpResult)

        // The timestamp is stamped when it was never set (0) or when the previous result differs.
        // With no previous value, latestResult?.equals yields null rather than false, so only the
        // 0 case stamps.
        if (prefs.lastForecastUpdatedMs == 0L || (latestResult?.equals(tmpResult) == false)) {
            Timber.d("@@@ update forecast ${System.currentTimeMillis()}")
            prefs.setLastForecastUpdatedMs(System.currentTimeMillis())

        }
    }
}
